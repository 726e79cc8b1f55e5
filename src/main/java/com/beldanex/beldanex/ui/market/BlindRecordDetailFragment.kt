/*
 * Shows one blind box exchange record and lets the user open the box or view its prize.
 * lazyLoadData fetches the record by id through MarketViewModel, and initData fills the views and
 * keeps the record in blindBoxDetails, which the copy button and reward lookups read later. A
 * record in state 0 gets an open button: a successful open reloads the record and fetches the
 * reward. Any other state gets a button that only fetches the reward. Rewards appear in a
 * full-screen popup whose button navigates to the ware detail screen.
 */
package com.beldanex.beldanex.ui.market

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.formatTime
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentBlindRecordDetailsBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.toast

class BlindRecordDetailFragment:
    BaseFragment<MarketViewModel, FragmentBlindRecordDetailsBinding>() {
    override val title = "盲盒详情"
    override val showTitle: Boolean = false
    /**
     * Read once, on first access, from the "id" argument; missing arguments or a missing key give
     * an empty string.
     */
    private val id: String by lazy {
        arguments?.getString("id")?:""
    }
    companion object{
        /**
         * The bundle gets no "id" entry, so a fragment built here resolves id to "" unless its
         * arguments are filled in elsewhere.
         */
        fun newInstance(): BlindRecordDetailFragment {
            val bundle = Bundle()
            val fragment = BlindRecordDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Stays null until the first successful detail load; until then the copy button copies "" and
     * the reward buttons do nothing.
     */
    private var blindBoxDetails:BlindRecord? = null
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.tvCopy.clickNoRepeat {
            val content = blindBoxDetails?.exchangeSerialNumber?:""
            val clipboard = requireActivity().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, content)
            clipboard.setPrimaryClip(clip)
            toast("复制成功")
        }
    }


    /**
     * Also called again after a successful open, so the status texts and the button handler are
     * rebuilt from the new state.
     */
    override fun lazyLoadData() {
        mViewModel.getExchangeDetail(id).obs(this){
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun initData(detail: BlindRecord) {
        blindBoxDetails = detail
        mBind.tvOrderName.text = detail.blindBoxName
        // The same pointsPrice value fills both tvCost and tvPrice.
        mBind.tvCost.text = detail.pointsPrice.toString()
        mBind.tvOrderId.text = detail.exchangeSerialNumber
        mBind.tvTime.formatTime(detail.createTime)
        mBind.tvPrice.text = detail.pointsPrice.toString()
        mBind.ivBlind.loadRound(detail.coverImage)
        // Only state 0 counts as unopened; every other value takes the opened branch.
        if(detail.state == 0) {//未开启
            mBind.btnPhone.text = "开启盲盒"
            mBind.tvStatus.text = "待开启"
            mBind.tvTips.text = "本赛季结束前将自动开启~"
            mBind.btnPhone.clickNoRepeat {
                // Opening uses the fragment's id argument, while the reward lookup below uses the
                // id field of the loaded record.
                mViewModel.openBlindBox(id).obs(this){
                    onSuccess {
                        lazyLoadData()
                        // The reload started just above is asynchronous, so this still reads the
                        // record loaded before the open.
                        blindBoxDetails?.let {
                            mViewModel.getBlindBoxReward(it.id).obs(this@BlindRecordDetailFragment) {
                                onSuccess {
                                    //展示弹窗
                                    showSuccessDialog(it)
                                }
                                onError {
                                    showMessage(it.msg)
                                }
                            }
                        }
                    }
                    onError {
                        showMessage(it.msg)
                    }
                }
            }
        }else {//已开启
            mBind.btnPhone.text = "查看奖品"
            mBind.tvStatus.text = "已开启"
            mBind.tvTips.text = "看看盲盒里有啥吧~"
            mBind.btnPhone.clickNoRepeat {
                blindBoxDetails?.let {
                    mViewModel.getBlindBoxReward(it.id).obs(this){
                        onSuccess {
                            //展示弹窗
                            showSuccessDialog(it)
                        }
                        onError {
                            showMessage(it.msg)
                        }
                    }
                }
            }
        }
    }
        @SuppressLint("RestrictedApi")
        fun showSuccessDialog(record: BlindRecord){
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_blind,null)
            // The popup fills the screen, and the final true makes it focusable so it takes input.
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true)
            // The translucent black background dims the fragment behind the popup.
            popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.parseColor("#60000000")))
            // Touches outside do not dismiss it; a click on llMain dismisses it instead.
            popupWindow.isOutsideTouchable = false
            popupWindow.isFocusable = true
            view.findViewById<TextView>(R.id.tvBlindName).text = record.name
            view.findViewById<ImageView>(R.id.ivBlind).load(record.coverImage)
            // The safe call skips the click binding if the layout has no btnPhone.
            view.findViewById<TextView>(R.id.btnPhone)?.clickNoRepeat {
                //跳转商品详情
                nav().navigate(BlindRecordDetailFragmentDirections.toWareDetailFragment())
                popupWindow.dismiss()
            }
            view.findViewById<LinearLayout>(R.id.llMain)?.clickNoRepeat {
                popupWindow.dismiss()
            }
            // Anchored to this fragment's root view and centred with no offset.
            popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
        }
}
