/*
 * Shows up to four camp rows for one camp. lazyLoadData asks TopicViewModel for all camp info of
 * the camp id taken from the arguments. On success, initData writes each entry into the next row
 * of title, tip, member count and icon views. The back arrow goes up one step, while the next
 * button pops the back stack down to the destination passed as returnId.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentCampSituationBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

class CampSituationFragment : BaseFragment<TopicViewModel, FragmentCampSituationBinding>(){
    /**
     * Falls back to an empty id when there are no arguments or no "id" key, as happens with
     * newInstance.
     */
    private val campId by lazy {
        arguments?.getString("id") ?: ""
    }
    private val returnId by lazy {
        // With no arguments or no "returnId" key, the question detail destination becomes the pop
        // target.
        arguments?.getInt("returnId", R.id.questionDetailFragment) ?: R.id.questionDetailFragment
    }

    override val showTitle: Boolean
        get() {
            return false
        }
    override val title: String
        get() {
            return "首页"
        }

    override fun lazyLoadData() {
        mViewModel.allCampInfo(campId).obs(this) {
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBind
            .ivBack
            .setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white))
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.btnNext.clickNoRepeat {
            // Passing false keeps the returnId destination on the stack and removes only the
            // entries above it.
            nav().popBackStack(returnId,false)
        }
    }


    fun initData(campInfos: ArrayList<CampInfo>) {
        var i = 0
        val titles = listOf(mBind.tvTitle0, mBind.tvTitle1, mBind.tvTitle2, mBind.tvTitle3)
        val tips = listOf(mBind.tvTip0, mBind.tvTip1, mBind.tvTip2, mBind.tvTip3)
        val images = listOf(mBind.iv0, mBind.iv1, mBind.iv2, mBind.iv3)
        val numbers = listOf(mBind.tvNum0, mBind.tvNum1, mBind.tvNum2, mBind.tvNum3)
        // Entry i fills row i, so the list order sets the row order; for example, the second entry
        // goes to tvTitle1, tvTip1, iv1 and tvNum1.
        campInfos.forEach { info ->
            titles[i].text = info.userCampName
            tips[i].text = info.campName
                // A member count of 12 shows as "12人".
                numbers[i].text = "${info.campMemberCount}人"
            // The current camp gets the light icon, all others the dark one
            images[i].load(if (info.id != campId) info.iconDark else info.iconLight)
            i++
        }
    }

    companion object {
        /**
         * The Bundle is empty, so campId becomes "" and returnId takes its default.
         */
        fun newInstance(): CampSituationFragment {
            val args = Bundle()
            val fragment = CampSituationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
