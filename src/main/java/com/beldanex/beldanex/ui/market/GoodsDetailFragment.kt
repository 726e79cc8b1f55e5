/*
 * Shows one goods item's detail and starts a chat with its seller. lazyLoadData fetches the item
 * by the id argument, and initData stores the result in goodsInfo and fills the views. Tapping
 * either seller view runs toChat, which needs goodsInfo to be set. It looks up the seller's user
 * info, prepares a chat through MessageViewModel inside a coroutine, then navigates to the chat
 * screen. showSuccessDialog separately shows a full-screen popup for a BlindRecord.
 */
package com.beldanex.beldanex.ui.market

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.setPrice
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentGoodsDetailBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound

class GoodsDetailFragment : BaseFragment<MarketViewModel, FragmentGoodsDetailBinding>() {

    companion object {
        fun newInstance() = GoodsDetailFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to this fragment through viewModels(), and used only by toChat to prepare the chat
     * member.
     */
    val mMessageViewModel: MessageViewModel by viewModels()
    /**
     * Read lazily from the "id" argument on first access, which is in lazyLoadData, and becomes an
     * empty string when the argument is absent.
     */
    private val id: String by lazy {
        arguments?.getString("id").orEmpty()
    }
    override val title: String = "盲盒详情"
    /**
     * Written only by initData and read by toChat, so the chat action depends on the detail
     * request having succeeded.
     */
    private var goodsInfo: GoodsInfo? = null

    override val showTitle: Boolean = false

    /**
     * ivRedeemed and tvRedeemed share the same toChat action, and clickNoRepeat wraps each
     * listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.ivRedeemed.clickNoRepeat {
            toChat()
        }
        mBind.tvRedeemed.clickNoRepeat {
            toChat()
        }
    }
    fun toChat(){
        // Only valid after initData has stored the detail; until then goodsInfo is null and
        // the call returns without doing anything.
        val details = goodsInfo ?: return
        // The seller's user info is fetched first, because prepareChat needs its sysMember fields.
        // Missing username or avatar become an empty string, and a missing gender becomes 0. If
        // prepareChat yields null, no navigation happens.
        mViewModel.userInfo(details.sellerId).obs(this) {
            onSuccess {
                lifecycleScope.launch {
                    mMessageViewModel.prepareChat(
                        it.sysMember?.id,
                        it.sysMember?.username ?: "",
                        it.sysMember?.avatar ?: "",
                        it.sysMember?.gender ?: 0
                    )?.let { chatMember ->
                        nav().navigate(
                            GoodsDetailFragmentDirections.toChatFragment(
                                details.sellerId,
                                chatMember.id,
                                chatMember.isFriend,
                                "0"
                            )
                        )
                    }
                }
            }
            // A failed seller lookup shows its message and opens no chat.
            onError {
                showMessage(it.msg)
            }
        }

    }

    /**
     * On success the detail goes to initData, and on failure only its message is shown.
     */
    override fun lazyLoadData() {
        // 加载盲盒详情
        mViewModel.getGoodsDetail(id).obs(this) {
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun initData(it: GoodsInfo) {
        goodsInfo = it
        mBind.tvRedeemed.setText(it.sellerNickname)
        mBind.tvProductName.setText(it.name)
        mBind.tvSeasonName.setText(it.competitionSeason)
        mBind.tvQualityName.setText(it.levelName)
        mBind.tvNum1.setText(it.holdersNumber.toString())
        mBind.tvNum2.setText(it.stockQuantity.toString())
        mBind.ivBlindBoxTop.load(it.coverImage)
        // A null or empty description is replaced on the GoodsInfo object itself, so Html.fromHtml
        // always receives a non-null string.
        if (TextUtils.isEmpty(it.goodsDesc))
            it.goodsDesc = ""
        mBind.tvProductDesc.text = Html.fromHtml(it.goodsDesc, Html.FROM_HTML_MODE_COMPACT)
        mBind.tvExchangeNotice.text = Html.fromHtml("该商品一经售出，概不退换", Html.FROM_HTML_MODE_COMPACT)
        // The same cover image loads twice: plainly at the top, and into bvp with a corner radius
        // of 12.
        mBind.bvp.loadRound(it.coverImage,12)
        mBind.tvPoints.setPrice(it.price)
    }

    //兑换成功弹窗
    fun showSuccessDialog(it: BlindRecord) {
        // 加载popup布局视图
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_blind, null)
        // 创建popupWindow
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // The popup is created at MATCH_PARENT in both dimensions, so this semi-transparent black
        // background dims the whole screen behind its content.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        // 设置点击外部不可关闭
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true // 设置后，用户才能交互
        popupView.findViewById<TextView>(R.id.tvBlindName).setText(it.blindBoxName)
        popupView.findViewById<ImageView>(R.id.ivBlind).load(it.coverImage)
        // The safe calls skip the listener when the layout lacks btnPhone or llMain. Tapping
        // either one dismisses the popup, since outside touches are disabled above.
        popupView.findViewById<TextView>(R.id.btnPhone)?.clickNoRepeat {
            popupWindow.dismiss()
        }
        popupView.findViewById<LinearLayout>(R.id.llMain)?.clickNoRepeat {
            popupWindow.dismiss()
        }

        // 显示popupWindow
        popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
    }



}
