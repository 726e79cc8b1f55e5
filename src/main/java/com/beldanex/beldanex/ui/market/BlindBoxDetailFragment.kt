/*
 * Shows one blind box, looked up by the string "id" argument. When BaseFragment triggers its lazy
 * load, the fragment asks MarketViewModel for the details and watches the result for its own
 * lifecycle. A success goes to initData, which fills the text, the HTML sections and the banner,
 * then enables or disables exchanging. An error only shows its message. showSuccessDialog is a
 * separate entry point that shows a full-screen popup for a BlindRecord.
 */
package com.beldanex.beldanex.ui.market

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.BlindBoxDetails
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentBlindBoxDetailBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

class BlindBoxDetailFragment : BaseFragment<MarketViewModel, FragmentBlindBoxDetailBinding>() {
    companion object {
        fun newInstance() = BlindBoxDetailFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Read from the arguments the first time it is used, then kept. Falls back to an empty string
     * when there are no arguments or no "id" key.
     */
    private val id by lazy { arguments?.getString("id") ?: "" }

    /**
     * Holds the most recent successful result; initData stores it before filling the views.
     */
    private var blindBoxDetails: BlindBoxDetails? = null
    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "盲盒详情"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun lazyLoadData() {
        // Every call to lazyLoadData starts a new request, and its callbacks run only while this
        // fragment is a live lifecycle owner.
        mViewModel.getBlindBoxDetail(id).obs(this) {
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Each call rebinds every view from scratch, including a new banner adapter.
     */
    private fun initData(it: BlindBoxDetails) {
        blindBoxDetails = it
        it.apply {
            mBind.tvRedeemed.text = "已兑换${redeemed}件"
            mBind.tvProductName.text = name
            mBind.ivBlindBoxTop.load(coverImage)
            // The description and exchange instructions arrive as HTML; compact mode keeps fewer
            // blank lines between blocks.
            mBind.tvProductDesc.text =
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            mBind.tvExchangeNotice.text =
                Html.fromHtml(exchangeInstructions, Html.FROM_HTML_MODE_COMPACT)
            val adapter = BlindBoxBannerAdapter()
            // Registering the fragment's lifecycle ties the banner's paging to the fragment's own
            // start and stop; create hands it the item list.
            mBind.bvp.setAdapter(adapter)
                .registerLifecycleObserver(this@BlindBoxDetailFragment.lifecycle)
                .create(blindBoxItemVos)
            // Quality and season are taken from the first item only; with no items these labels
            // keep whatever text the layout gives them.
            if (blindBoxItemVos.isNotEmpty()) {
                mBind.tvQualityName.text = blindBoxItemVos[0].qualityName
                mBind.tvSeasonName.text = blindBoxItemVos[0].seasonName

            }
            mBind.tvPoints.text = "${requiredPoint}"

            // With usedQuantity 3 and personLimitCount 3, the button reads as the limit, gets the
            // unselected background and no click handler. With usedQuantity 2, a tap navigates to
            // the pay result screen.
            if (usedQuantity >= personLimitCount) {
                mBind.btnExchange.text = "兑换上限"
                mBind.btnExchange.background = ViewShapeConfig.loginButtonUnChoose
            } else {
                mBind.btnExchange.clickNoRepeat {
                    nav().navigate(
                        BlindBoxDetailFragmentDirections.toPayResultFragment(
                            this@BlindBoxDetailFragment.id
                        )
                    )
                }
            }

        }
    }

    /**
     * Fills the window with a focusable popup on a translucent background. The popup can be closed
     * only through btnPhone or llMain, because outside touches are turned off.
     */
    fun showSuccessDialog(it: BlindRecord) {
        // 1. 加载弹窗布局
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_blind, null)

        // 2. 创建 PopupWindow
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true // 获取焦点
        )
        // 半透明背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true

        // 3. 初始化控件
        val tvTitle = view.findViewById<TextView>(R.id.tvBlindName)
        val ivBlind = view.findViewById<ImageView>(R.id.ivBlind)
        val btnPhone = view.findViewById<TextView>(R.id.btnPhone)
        // A tap on the llMain layout dismisses the popup just like the button.
        val llMain = view.findViewById<LinearLayout>(R.id.llMain)
        // --------------------
        // 这里可以动态设置内容
        // --------------------
        tvTitle.text = it.blindBoxName
        ivBlind.load(it.coverImage)

        // 确认按钮点击
        btnPhone?.clickNoRepeat(action = {
            popupWindow.dismiss()
        })

        // 点击弹窗主体区域关闭
        llMain?.clickNoRepeat(action = {
            popupWindow.dismiss()
        })

        // 4. 显示在屏幕中间
        popupWindow.showAtLocation(
            mBind.root,
            Gravity.CENTER,
            0,
            0
        )
    }

}
