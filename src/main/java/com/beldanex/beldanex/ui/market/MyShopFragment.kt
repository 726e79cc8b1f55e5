/*
 * Shows the user's shop goods in a two-column grid, filtered by one of three tabs whose type
 * strings are "", "0" and "1". Tapping a tab calls refreshData, which restyles the tab labels and
 * underlines, records the type in mType and asks MarketViewModel for that tab's goods. A response
 * is applied only if its type still equals mType; a non-empty list replaces the adapter models and
 * sets mShownType, which onBind and the item click read. The adapter is set up in lazyLoadData,
 * and every onResume reloads the current tab after a 200 ms delay.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.setPrice
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentMyShopBinding
import com.beldanex.beldanex.databinding.ItemShopGoodsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load

class MyShopFragment :
    BaseFragment<MarketViewModel, FragmentMyShopBinding>() {
    override val title = "首页"
    override val showTitle = false

    companion object {
        fun newInstance(): MyShopFragment {
            val args = Bundle()
            val fragment = MyShopFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Type of the most recent request: "" for the tvAll tab, "0" for tvGet and "1" for tvUse;
     * starting as "" means the first resume loads the tvAll tab.
     */
    var mType = ""

    /** Tab type of the models currently held by the adapter. */
    private var mShownType = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.tvAll.clickNoRepeat {
            refreshData("")
        }
        mBind.tvGet.clickNoRepeat {
            refreshData("0")
        }
        mBind.tvUse.clickNoRepeat {
            refreshData("1")
        }
    }

    override fun lazyLoadData() {
        initRecycleView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again for whichever tab was last selected,
        // e.g. after returning from the detail screen.
        lifecycleScope.launch {
            delay(200)
            refreshData(mType)
        }
    }

    private fun initRecycleView() {
        // Two columns with 40 px of spacing between rows and between columns.
        mBind.rvScore.grid(2)
            .dividerSpace(40, DividerOrientation.HORIZONTAL)
            .dividerSpace(40, DividerOrientation.VERTICAL)
            .setup {
            addType<GoodsInfo>(R.layout.item_shop_goods)
            // mShownType is the tab of the loaded list. Rows bound after a tab switch keep their
            // own tab's fields until the new list arrives.
            onBind {
                getBindingOrNull<ItemShopGoodsBinding>()?.run {
                    ivPic.load(getModel<GoodsInfo>().coverImage)
                    tvGoodsName.text = getModel<GoodsInfo>().name
                    tvGoodsNum.text = "库存:" + getModel<GoodsInfo>().stockQuantity
                    tvGoodsPrice.setPrice(getModel<GoodsInfo>().price)
                    // For type "1" rows, the name, price and stock written just above are
                    // overwritten with materialName, suggestionPrice and availableQuantity; every
                    // other type keeps name, price and stockQuantity.
                    if (this@MyShopFragment.mShownType=="1"){
                        tvGoodsName.text = getModel<GoodsInfo>().materialName
                        tvGoodsPrice.setPrice(getModel<GoodsInfo>().suggestionPrice)
                        tvGoodsNum.text = "库存:" + getModel<GoodsInfo>().availableQuantity
                    }

                    // A null or empty competitionSeason hides the label; the text is still set,
                    // falling back to "".
                    if (TextUtils.isEmpty(getModel<GoodsInfo>().competitionSeason)) {
                        tvSeasonName.toGone()
                    } else {
                        tvSeasonName.toVisible()
                    }
                    tvSeasonName.text = getModel<GoodsInfo>().competitionSeason ?: ""
                    tvQualityName.text = getModel<GoodsInfo>().levelName ?: ""
                }
            }
            onClick(R.id.llItem) {
                nav().navigate(
                    MyShopFragmentDirections.toShopGoodsDetailFragment(
                        getModel<GoodsInfo>().id, this@MyShopFragment.mShownType
                    )
                )
            }
        }
    }

    private fun refreshData(type: String) {
        // Stored before the request so only the response for the current tab is applied.
        mType = type
        // Exactly one label turns black and only its underline shows; any type other than "0" or
        // "1" selects the tvAll styling.
        if (type == "0") {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_grey))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_black))
            mBind.tvUse.setTextColor(getColorExt(R.color.font_grey))
            mBind.vAll.toInVisible()
            mBind.vGet.toVisible()
            mBind.vUse.toInVisible()
        } else if (type == "1") {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_grey))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_grey))
            mBind.tvUse.setTextColor(getColorExt(R.color.font_black))
            mBind.vAll.toInVisible()
            mBind.vGet.toInVisible()
            mBind.vUse.toVisible()
        } else {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_black))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_grey))
            mBind.tvUse.setTextColor(getColorExt(R.color.font_grey))
            mBind.vAll.toVisible()
            mBind.vGet.toInVisible()
            mBind.vUse.toInVisible()
        }
        mViewModel.getMyShop(mType).obs(this@MyShopFragment) {
            onSuccess {
                // Example: tap "0" and then "1" before the first reply; the "0" reply compares "0"
                // with mType "1" and is discarded.
                if (type != mType) return@onSuccess
                // An empty result only swaps visibility, leaving the old models and mShownType in
                // the adapter behind the hidden grid.
                if (it.list.isEmpty()) {
                    mBind.noData.toVisible()
                    mBind.rvScore.toGone()
                } else {
                    mBind.noData.toGone()
                    mBind.rvScore.toVisible()
                    mShownType = type
                    mBind.rvScore.bindingAdapter.models = it.list
                }
            }
            // Errors are shown even for a tab that is no longer selected, since there is no type
            // check here.
            onError {
                showMessage(it.msg)
            }
        }
    }
}
