/*
 * Shows a market page with a horizontal category strip, three sort toggles, a two-column goods
 * grid, a horizontal blind-box strip, and point and listing counts. The selected category id and
 * the three sort directions live in mutable fields. Every category tap or sort tap updates them
 * and calls searchMarketList, which asks MarketViewModel for goods and replaces the grid's models
 * on success. onResume runs that search and subscribes to blind-box, point and listing results,
 * and the tab collector in onViewCreated calls onResume again. Failures from every request are
 * shown through showMessage.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.setPrice
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.BlindBoxInfo
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMarketBinding
import com.beldanex.beldanex.databinding.ItemMarketGoodsBinding
import com.beldanex.beldanex.databinding.ItemMarketTypeBinding
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.beldanex.beldanex.ui.adapter.MainAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound

class MarketFragment : BaseFragment<MarketViewModel, FragmentMarketBinding>() {

    companion object {
        /**
         * Builds the fragment with an empty argument Bundle, so arguments is non-null but holds no
         * keys.
         */
        fun newInstance(): MarketFragment {
            val args = Bundle()
            val fragment = MarketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "首页"

    private val sharedVm: MessageViewModel by activityViewModels()

    /**
     * Category id passed to searchGoodsList; it starts empty, matching the preselected first item
     * in initTypeList, and a category tap replaces it with that item's id.
     */
    var type = ""
    /**
     * Each sort direction holds only "DESC" or "ASC"; all three start at "DESC", and tapping ll1
     * resets all of them to it.
     */
    var orderByPrice = "DESC"
    var orderByLevel = "DESC"
    var orderBySeason = "DESC"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the page data whenever the shared tab state switches to 1
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
            // returns, so tab changes are only acted on while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedVm.tabChange.collect {
                    if (it == MainAdapter.PAGE_GROUND) {
                        // Switches to the main dispatcher before calling onResume, because
                        // onResume touches views and registers observers.
                        withContext(Dispatchers.Main) {
                            onResume()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.llScore.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toScoreFragment())
        }

        mBind.tvToRecord.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toBlindRecordFragment())
        }

        mBind.llListing.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toMyShopFragment())
        }

        mBind.btnPhone.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toScoreTaskFragment())
        }

        // initGoods has to set up rvGoods before any search result arrives, since searchMarketList
        // assigns its models to the adapter created there.
        initGoods()

        initTypeList()

        initOrderBy()
    }

    private fun initOrderBy() {
        mBind.iv2.load(R.mipmap.ic_down)
        mBind.iv3.load(R.mipmap.ic_down)
        mBind.iv4.load(R.mipmap.ic_down)
        // ll1 acts as a reset: every arrow shows down, all three directions go back to "DESC", and
        // the list is searched again.
        mBind.ll1.clickNoRepeat {
            mBind.iv2.load(R.mipmap.ic_down)
            mBind.iv3.load(R.mipmap.ic_down)
            mBind.iv4.load(R.mipmap.ic_down)
            orderByPrice = "DESC"
            orderByLevel = "DESC"
            orderBySeason = "DESC"
            searchMarketList()
        }
        // ll2, ll3 and ll4 each flip only their own direction, so the orders combine. For example,
        // the first ll3 tap turns orderByPrice from "DESC" to "ASC" with an up arrow, and a second
        // tap reverts it, while the season and level orders stay as they were.
        mBind.ll2.clickNoRepeat {
            if ("DESC" == orderBySeason) {
                orderBySeason = "ASC"
                mBind.iv2.load(R.mipmap.ic_up)
            } else {
                orderBySeason = "DESC"
                mBind.iv2.load(R.mipmap.ic_down)
            }
            searchMarketList()
        }
        mBind.ll3.clickNoRepeat {
            if ("DESC" == orderByPrice) {
                orderByPrice = "ASC"
                mBind.iv3.load(R.mipmap.ic_up)
            } else {
                orderByPrice = "DESC"
                mBind.iv3.load(R.mipmap.ic_down)
            }
            searchMarketList()
        }

        mBind.ll4.clickNoRepeat {
            if ("DESC" == orderByLevel) {
                orderByLevel = "ASC"
                mBind.iv4.load(R.mipmap.ic_up)
            } else {
                orderByLevel = "DESC"
                mBind.iv4.load(R.mipmap.ic_down)
            }
            searchMarketList()
        }
    }

    fun initTypeList() {
        // The list is held in the local types, which the click handler captures to clear the old
        // selection. Only the first entry starts selected, so exactly one item is selected at a
        // time.
        val types = arrayListOf(
            CategoryItem("", "全部", "", "", 0, 0, true),
            CategoryItem("1", "上衣", "", "", 0, 0, false),
            CategoryItem("2", "裤子", "", "", 0, 0, false),
            CategoryItem("3", "鞋子", "", "", 0, 0, false),
            CategoryItem("4", "头发", "", "", 0, 0, false),
            CategoryItem("5", "头饰", "", "", 0, 0, false),
            CategoryItem("6", "眼睛", "", "", 0, 0, false),
            CategoryItem("7", "头部", "", "", 0, 0, false),
        )
        mBind.rvTypes.linear(RecyclerView.HORIZONTAL).setup {
            addType<CategoryItem>(R.layout.item_market_type)
            onBind {
                val model = getModel<CategoryItem>()
                val vb = getBindingOrNull<ItemMarketTypeBinding>()
                if (vb != null) {
                    vb.tvType.text = model.categoryName
                    // The selected item gets the dark text colour and a visible vType indicator.
                    // The others get the light grey colour and a hidden indicator.
                    if (model.isSelected) {
                        vb.tvType.textSize = 16F
                        vb.tvType.setTextColor(getColorExt(R.color.font_black))
                        vb.vType.toVisible()
                    } else {
                        vb.tvType.textSize = 16F
                        vb.tvType.setTextColor(getColorExt(R.color.font_light_grey))
                        vb.vType.toInVisible()
                    }
                }
            }
            onClick(R.id.tvType) {
                val model = getModel<CategoryItem>()
                // Clears every flag and then marks the tapped item. notifyDataSetChanged rebinds
                // all rows, so the previously selected one loses its highlight.
                types.forEach {
                    it.isSelected = false
                }
                model.isSelected = true
                notifyDataSetChanged()

                // Tapping the already selected category still runs the search again with the same
                // id.
                type = model.id
                searchMarketList()
            }
        }.models = types
    }

    private fun initGoods() {
        // Lays the goods out in a two-column grid; models are supplied later by searchMarketList.
        mBind.rvGoods.grid(2).setup {
            addType<GoodsInfo>(R.layout.item_market_goods)
            onBind {
                val model = getModel<GoodsInfo>()
                val vb = getBindingOrNull<ItemMarketGoodsBinding>()
                if (vb != null) {
                    vb.ivPic.load(model.coverImage)
                    vb.tvGoodsName.text = model.name
                    vb.tvGoodsPrice.setPrice(model.price)
                    vb.tvGoodsNum.text = "库存:${model.stockQuantity}"
                }
            }
            onClick(R.id.llItem) {
                val model = getModel<GoodsInfo>()
                // Opens the goods detail destination with the tapped item's id.
                nav().navigate(MainFragmentDirections.toGoodsDetailFragment(model.id))
            }
            onLongClick {
            }
        }
    }

    private fun initMangHe(datas: ArrayList<BlindBoxInfo>) {
        // Runs setup again on each successful blind-box result, attaching a new adapter that holds
        // the new list.
        mBind.rvMH.linear(RecyclerView.HORIZONTAL).setup {
            addType<BlindBoxInfo>(R.layout.item_horizontal_image)
            onBind {
                val model = getModel<BlindBoxInfo>()
                val ivItem = findView<ImageView>(R.id.ivItem)
                val tvTitle = findView<TextView>(R.id.tvTitle)
                val tvScore = findView<TextView>(R.id.tvScore)
                tvTitle.text = model.goodsName
                tvScore.text = model.requiredPoint.toString()
                // When goodsPhoto is null, the image view is left untouched.
                if (model.goodsPhoto != null) {
                    ivItem.loadRound(model.goodsPhoto)
                }
            }
            onClick(R.id.llItem) {
                val model = getModel<BlindBoxInfo>()
                nav().navigate(MainFragmentDirections.toBlindBoxDetailFragment(model.id))
            }
            onLongClick {
            }
        }.models = datas
    }


    override fun onResume() {
        super.onResume()
        // Searches with the current field values, so the chosen category and sort directions carry
        // over when the page resumes.
        searchMarketList()
        // The blind-box, points and listing observers are registered with this fragment as owner.
        mViewModel.blindBoxList.obs(this) {
            onSuccess {
                initMangHe(it)
            }
            onError {
                showMessage(it.msg)
            }
        }

        mViewModel.points.obs(this) {
            onSuccess {
                mBind.tvScore.text = it.toString()
            }
            onError {
                showMessage(it.msg)
            }
        }

        mViewModel.listingNum.obs(this) {
            onSuccess {
                mBind.tvListing.text = it.toString()
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun searchMarketList() {
        // Arguments go in the order category id, price order, level order, season order.
        mViewModel.searchGoodsList(type, orderByPrice, orderByLevel, orderBySeason)
            .obs(this) {
                onSuccess {
                    // Replaces the whole goods list with the result.
                    mBind.rvGoods.models = it
                }
                onError {
                    showMessage(it.msg)
                }
            }
    }


    /**
     * Left empty; data loading happens in onResume and in the tab collector instead.
     */
    override fun lazyLoadData() {
    }


}
