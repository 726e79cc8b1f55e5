/*
 * Shows a points balance and a list of point records that the user can filter with three tabs: all
 * (empty code), "1" and "2". lazyLoadData subscribes to the balance, sets up the list adapter,
 * then loads the unfiltered list after a short delay. Each tab click goes through refreshData,
 * which stores the chosen code in currentType, restyles the tabs and requests the matching
 * records. A response is shown only if its code still equals currentType, so a slow reply cannot
 * overwrite a newer tab's list.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.formatTime
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.ScoreInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentScoreBinding
import com.beldanex.beldanex.databinding.ItemScoreBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt

class ScoreFragment : BaseFragment<MarketViewModel, FragmentScoreBinding>() {
    override val showTitle: Boolean = false
    override val title: String = "首页"
    /**
     * Last filter code passed to refreshData; the empty string selects the unfiltered list through
     * the else branch.
     */
    private var currentType: String = ""

    companion object {
        /**
         * Arguments bundle is empty; nothing in this fragment reads it.
         */
        fun newInstance(): ScoreFragment {
            val args = Bundle()
            val fragment = ScoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat { nav().navigateUp() }
        mBind.tvAll.clickNoRepeat {
            refreshData("")
        }
        mBind.tvGet.clickNoRepeat {
            refreshData("1")
        }
        mBind.tvUse.clickNoRepeat {
            refreshData("2")
        }
    }

    override fun lazyLoadData() {
        // On success the balance is shown as plain text; errors go to showMessage.
        mViewModel.points.obs(this) {
            onSuccess {
                mBind.tvScore.text = it.toString()
            }
            onError { showMessage(it.msg) }
        }
        // Must run before refreshData, because the success path assigns
        // rvScore.bindingAdapter.models, which depends on this setup.
        initRecycleView()
        // Launched in lifecycleScope, so the delayed first load is cancelled if the lifecycle ends
        // during the 200 ms wait.
        lifecycleScope.launch {
            delay(200)
            refreshData("")
        }
    }

    private fun initRecycleView() {
        mBind.rvScore.linear().setup { //配置布局
            addType<ScoreInfo>(R.layout.item_score)
            onBind {
                getModel<ScoreInfo>().apply {
                    getBindingOrNull<ItemScoreBinding>()?.apply {
                        tvTitle.text = reason
                        tvTime.formatTime(createTime)
                        // Type 1 gets "+", any other type gets "-": pointValue 5 shows "+5" for
                        // type 1 and "-5" for type 2.
                        tvChange.text = (if (1 == type) "+" else "-") + pointValue
                    }
                }
            }
        }
    }

    private fun refreshData(type: String) {
        currentType = type
        // Only the selected tab gets black text and a visible underline view; any code other than
        // "1" or "2" highlights the all tab.
        when (type) {
            "1" -> {
                mBind.tvAll.setTextColor(getColorExt(R.color.font_grey))
                mBind.tvGet.setTextColor(getColorExt(R.color.font_black))
                mBind.tvUse.setTextColor(getColorExt(R.color.font_grey))
                mBind.vAll.toGone()
                mBind.vGet.toVisible()
                mBind.vUse.toGone()
            }

            "2" -> {
                mBind.tvAll.setTextColor(getColorExt(R.color.font_grey))
                mBind.tvGet.setTextColor(getColorExt(R.color.font_grey))
                mBind.tvUse.setTextColor(getColorExt(R.color.font_black))
                mBind.vAll.toGone()
                mBind.vGet.toGone()
                mBind.vUse.toVisible()
            }

            else -> {
                mBind.tvAll.setTextColor(getColorExt(R.color.font_black))
                mBind.tvGet.setTextColor(getColorExt(R.color.font_grey))
                mBind.tvUse.setTextColor(getColorExt(R.color.font_grey))
                mBind.vAll.toVisible()
                mBind.vGet.toGone()
                mBind.vUse.toGone()
            }
        }
        // Each call starts a new request with its own observer, so quick tab switches can leave
        // several requests in flight.
        mViewModel.getPointsDetail(type).obs(this) {
            onSuccess {
                // If the user picked "1" and then "2" before the first reply arrived, the "1"
                // result is dropped here.
                if (type != currentType) return@onSuccess
                // An empty list swaps in the noData view and leaves the adapter's old models in
                // place.
                if (it.isEmpty()) {
                    mBind.noData.toVisible()
                    mBind.rvScore.toGone()
                } else {
                    mBind.noData.toGone()
                    mBind.rvScore.toVisible()
                    mBind.rvScore.bindingAdapter.models = it
                }
            }
            // Errors are shown even for a stale filter code.
            onError { showMessage(it.msg) }
        }
    }

}
