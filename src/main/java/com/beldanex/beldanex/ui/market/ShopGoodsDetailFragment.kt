/*
 * Loads one warehouse item by the "id" and "type" fragment arguments and renders it, with the
 * price, quantity and action button depending on type. The lazyLoadData request delivers a
 * GoodsInfo to initData, which stores it in goodsInfo and fills the binding. Only for types other
 * than "0" and "1" does the button get a handler: it calls offGoods and navigates back once that
 * succeeds. showSuccessDialog separately shows a BlindRecord's name and cover in a full-screen
 * dimmed popup.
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
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.setPrice
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentShopGoodsDetailBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

class ShopGoodsDetailFragment :
    BaseFragment<MarketViewModel, FragmentShopGoodsDetailBinding>() {

    companion object {
        fun newInstance() = ShopGoodsDetailFragment().apply { arguments = Bundle() }
    }
    /**
     * Read once on first access; a missing bundle or key yields "", which is passed unchanged to
     * the detail and off-shelf requests.
     */
    private val id by lazy { arguments?.getString("id") ?: "" }
    /**
     * Chooses the initData branch: "1", "0", or anything else, including "" when the argument is
     * absent.
     */
    private val type by lazy { arguments?.getString("type") ?: "" }
    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "盲盒详情"

    /**
     * Only the back button is wired here; every content view is filled later by initData after the
     * request in lazyLoadData succeeds.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat { nav().navigateUp() }
    }

    override fun lazyLoadData() {
        // Observed with this fragment as owner; on failure the server message is shown and the
        // views keep their layout defaults.
        mViewModel.getWareHouseItemDetail(id, type).obs(this) {
            onSuccess {
                initData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Null until the first successful load, then the item most recently passed to initData.
     */
    private var goodsInfo: GoodsInfo? = null

    private fun initData(it: GoodsInfo) {
        goodsInfo = it
        mBind.tvProductName.text = it.name
        // TextUtils.isEmpty treats null as empty, so the season label is hidden for both null and
        // "", though its text is still assigned below.
        if (TextUtils.isEmpty(it.competitionSeason)) {
            mBind.tvSeasonName.toGone()
        } else {
            mBind.tvSeasonName.toVisible()
        }
        mBind.tvSeasonName.text = it.competitionSeason
        mBind.tvQualityName.text = it.levelName
        mBind.ivBlindBoxTop.load(it.coverImage)
        // Replaces a null or empty description with "" on the model object itself, so
        // Html.fromHtml always receives a non-null string.
        if (TextUtils.isEmpty(it.goodsDesc))
            it.goodsDesc = ""
        mBind.tvProductDesc.text = Html.fromHtml(it.goodsDesc, Html.FROM_HTML_MODE_COMPACT)
        mBind.tvExchangeNotice.text =
            Html.fromHtml("该商品一经售出，概不退换", Html.FROM_HTML_MODE_COMPACT)
        // Type "1" overrides the name set above with materialName and shows suggestion price and
        // available quantity. The button only gets its label here.
        if (type == "1") {
            mBind.tvProductName.text = it.materialName
            mBind.tvNum1.setPrice(it.suggestionPrice)
            mBind.tvNum2.text = it.availableQuantity.toString()
            mBind.btnExchange.text = "上架"
        } else {
            // Type "0" shows a sold-out label on the inactive background together with price and
            // stock, and no click handler is attached.
            if (type == "0") {
                mBind.btnExchange.text = "已售罄"
                mBind.btnExchange.background = ViewShapeConfig.loginButtonUnChoose
                mBind.tvNum1.setPrice(it.price)
                mBind.tvNum2.text = it.stockQuantity.toString()
            } else {
                mBind.tvNum1.setPrice(it.price)
                mBind.tvNum2.text = it.stockQuantity.toString()
                mBind.btnExchange.text = "下架"
                // clickNoRepeat suppresses rapid repeat taps. On success the screen closes, and on
                // error it stays open with the message.
                mBind.btnExchange.clickNoRepeat {
                    mViewModel.offGoods(id).obs(this){
                        onSuccess {
                            showMessage("下架成功")
                            nav().navigateUp()
                        }
                        onError {
                            showMessage(it.msg)
                        }
                    }

                }
            }
        }
    }

    fun showSuccessDialog(it: BlindRecord) {
        // Inflated with a null parent, so the popup's own MATCH_PARENT size governs the
        // full-screen layout.
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_blind, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // The alpha byte 0x60 gives a semi-transparent black overlay over the fragment.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true

        popupView.findViewById<TextView>(R.id.tvBlindName).text = it.blindBoxName
        popupView.findViewById<ImageView>(R.id.ivBlind).load(it.coverImage)
        // Both this button and the root container llMain dismiss the popup. The safe calls skip
        // either one if the layout lacks that id.
        popupView.findViewById<TextView>(R.id.btnPhone)?.clickNoRepeat {
            popupWindow.dismiss()
        }

        popupView.findViewById<LinearLayout>(R.id.llMain)?.clickNoRepeat {
            popupWindow.dismiss()
        }
        popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
    }
}
