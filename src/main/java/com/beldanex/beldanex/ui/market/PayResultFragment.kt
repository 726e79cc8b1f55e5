/*
 * Shows the outcome of exchanging points for a blind box and lets the user open the box, retry or
 * go back home. lazyLoadData sends the exchange request for the id taken from the arguments. On
 * success it stores the returned record and sets isSuccess; on error it clears isSuccess. Either
 * way initUIState then picks the success or failure panel. The click handlers in initView read
 * this shared state, so opening the box needs a stored record, while showSuccessDialog separately
 * shows a record in a full-screen popup.
 */
package com.beldanex.beldanex.ui.market

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentPayResultBinding

import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

class PayResultFragment : BaseFragment<MarketViewModel, FragmentPayResultBinding>() {

    companion object {
        fun newInstance(): PayResultFragment {
            val args = Bundle()
            val fragment = PayResultFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override val title: String = "支付结果页"
    override val showTitle:Boolean = false
    private var blindBoxDetails: BlindRecord? = null
    /**
     * Read once on first use; without an "id" argument, as with newInstance whose Bundle is empty,
     * it becomes an empty string.
     */
    private val id: String by lazy { arguments?.getString("id") ?: "" }

    private var goodsName = ""

    private var points = 0

    private var isSuccess = false

    override fun initView(savedInstanceState: Bundle?) {
        with(mBind) {

            mBind.ivBack.clickNoRepeat {
                nav().navigateUp()
            }
            // Passes the id of the record stored by the last successful exchange to the detail
            // screen.
            btnOpenBox.clickNoRepeat {
                nav().navigate(
                    PayResultFragmentDirections.toBlindRecordDetailFragment(blindBoxDetails!!.id)
                )
            }
            btnRetry.clickNoRepeat{
                // Resends the exchange request with the same id and redraws whichever panel
                // results.
                lazyLoadData()
            }
            // 返回主页
            btnBackHome.clickNoRepeat {
                // false keeps mainFragment on the stack and removes everything above it.
                nav().popBackStack(R.id.mainFragment, false)
            }

        }
    }

    /**
     * Only one of the two panels is visible at a time, and the success texts come from the stored
     * record when there is one.
     */
    private fun initUIState(){
        if(isSuccess){
            mBind.llSuccess.visibility = View.VISIBLE
            mBind.llFailure.visibility = View.GONE
            blindBoxDetails?.let {
               mBind.tvSuccessPoints.text = "消耗积分"+it.pointsPrice
               mBind.tvSuccessGoods.text = it.blindBoxName
            }
        }else{
            mBind.llSuccess.visibility = View.GONE
            mBind.llFailure.visibility = View.VISIBLE
        }
    }

    override fun lazyLoadData() {
        mViewModel.exchangeBlindBox(id).obs(this){
            onSuccess {
                // A null result changes nothing, so the panels keep their previous visibility.
                if(it != null){
                    blindBoxDetails = it
                    isSuccess = true
                    mBind.tvSuccessGoods.text = goodsName
                    mBind.tvSuccessPoints.text = "消耗积分 "+points
                    // This runs after the two lines above and rewrites both texts from the record
                    // just stored.
                    initUIState()
                }
            }
            onError {
                isSuccess = false
                initUIState()
            }
        }
    }

    fun showSuccessDialog(it: BlindRecord){
        // 1. 创建弹窗视图
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.popup_blind, null)

        // 2. 创建 PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true // 可获取焦点
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        // Taps outside do not dismiss it; the handlers below close it.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true

        // 3. 绑定内容与点击事件
        popupView.findViewById<TextView>(R.id.tvBlindName).text = it.blindBoxName
        popupView.findViewById<ImageView>(R.id.ivBlind).load(it.coverImage)

        // The ?. call skips the handler if the inflated layout has no such view.
        popupView.findViewById<TextView>(R.id.btnPhone)?.clickNoRepeat {
            // 执行操作并关闭弹窗
            popupWindow.dismiss()
        }

        popupView.findViewById<LinearLayout>(R.id.llMain)?.clickNoRepeat {
            popupWindow.dismiss()
        }

        // Anchored on the fragment root for its window; Gravity.CENTER with zero offsets centres
        // the popup.
        popupWindow.showAtLocation(
            mBind.root,      // 父视图（任意已初始化的 View），用于定位窗口
            Gravity.CENTER,          // 居中显示
            0, 0                    // X/Y 偏移量（相对于屏幕中心）
        )

    }

}
