/*
 * Shows the outcome of a camp. It reads a camp id and a return destination from its arguments,
 * then fetches the camp through TopicViewModel. It fills the title, date, image and three
 * heading/body pairs parsed from the camp's HTML description. A second request refreshes the
 * member data in CacheConfig. One button opens the camp screen with both arguments, and the other
 * pops the back stack to the return destination.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentResultBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

class ResultFragment : BaseFragment<TopicViewModel, FragmentResultBinding>() {

    /**
     * newInstance attaches an empty Bundle, so a fragment made this way reads an empty campId and
     * a returnId of 0.
     */
    companion object {
        fun newInstance(): ResultFragment {
            val args = Bundle()
            val fragment = ResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val title: String
        get() = "首页"

    override val showTitle: Boolean
        get() = false

    private val campId: String by lazy { arguments?.getString("id") ?: "" }
    /**
     * Bundle.getInt yields 0 when the key is absent, so the questionDetailFragment fallback
     * applies only when arguments itself is null.
     */
    private val returnId: Int by lazy { arguments?.getInt("returnId") ?: R.id.questionDetailFragment }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.setColorFilter(
            ContextCompat.getColor(
                requireContext(), android.R.color.white
            )
        )
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        // Turning off the light status bar appearance makes the system icons draw light, matching
        // the white-tinted back icon.
        WindowInsetsControllerCompat(
            requireActivity().window, requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false

        mBind.btnLast.clickNoRepeat {
            // campId and returnId are forwarded so the camp screen can return to the same pop
            // target.
            nav().navigate(ResultFragmentDirections.toCampFragment(campId, returnId))
        }

        mBind.btnNext.clickNoRepeat {
            // Pops every destination above returnId and keeps returnId itself on screen, because
            // inclusive is false.
            nav().popBackStack(returnId, false)
        }

    }

    override fun lazyLoadData() {
        mViewModel.campInfo(campId).obs(this) {
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }

        // Runs independently of campInfo. On success it replaces the cached member record and
        // phone, and a null sysMember leaves the cache as it was.
        mViewModel.memberInfo().obs(this) {
            onSuccess {
                it.sysMember?.let {
                    CacheConfig.memberInfo = it
                    CacheConfig.phone = it.phone
                }
            }
        }
    }

    fun initData(it: CampInfo) {
        mBind.tvTitle.text = it.campName
        mBind.tvResultName.text = it.userCampName
        // Keeps only the part before the first space and swaps dashes for dots, so "YYYY-MM-DD
        // hh:mm" shows as "YYYY.MM.DD" followed by the suffix.
        mBind.tvCreateTime.text =
            "${it.createTime.split(" ")[0].replace("-", ".")}获得"
        mBind.ivResult.load(it.backgroundImage)

        val stringResult = Html.fromHtml(it.descInfo, Html.FROM_HTML_MODE_COMPACT).toString()
            .replace("\r", "").trim()


        // 动态提取加粗标题（不固定数量）
        val boldTitles = mutableListOf<String>()
        // Titles come from the raw HTML, while the split below runs on the plain text. This relies
        // on each tag's text appearing unchanged after Html.fromHtml.
        Regex("<strong>(.*?)</strong>").findAll(it.descInfo)
            .forEach { match ->
                val title = match.groupValues[1].trim()
                if (title.isNotEmpty()) {
                    boldTitles.add(title)
                }
            }

        // 安全获取标题（避免越界）
        val title1 = boldTitles.getOrNull(0) ?: ""
        val title2 = boldTitles.getOrNull(1) ?: ""
        val title3 = boldTitles.getOrNull(2) ?: ""

        // 使用提取的标题作为分隔符
        val splitTitles = stringResult.split(
            *listOf(title1, title2, title3).filter { t -> t.isNotEmpty() }.toTypedArray()
        )

        // 安全获取内容（索引超出返回空字符串）
        val content1 = splitTitles.getOrNull(1)?.trim() ?: ""
        val content2 = splitTitles.getOrNull(2)?.trim() ?: ""
        val content3 = splitTitles.getOrNull(3)?.trim() ?: ""

        // 设置文本
        mBind.tvResultTitle1.text = title1
        mBind.tvResultTitle2.text = title2
        mBind.tvResultTitle3.text = title3

        mBind.tvResultContent1.text = content1
        mBind.tvResultContent2.text = content2
        mBind.tvResultContent3.text = content3


    }
}
