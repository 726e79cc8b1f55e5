/*
 * Shows the user's blind box records under three filter tabs and reloads them each time the screen
 * resumes. The tab listeners and onResume all go through refreshData, which stores the filter in
 * mType, restyles the tab headers and asks MarketViewModel.getBlindBoxRecord for the matching
 * records. The results fill the list adapter built in initRecycleView, so refreshData relies on
 * that setup having run before a response arrives. Tapping a row opens the detail screen with that
 * record's id.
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
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.databinding.FragmentBlindRecordBinding
import com.beldanex.beldanex.databinding.ItemBlindRecordBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.getDrawableExt
import me.hgj.jetpackmvvm.ext.util.loadRound

/**
 * 盲盒记录
 */
class BlindRecordFragment : BaseFragment<MarketViewModel, FragmentBlindRecordBinding>() {
    override val showTitle: Boolean
        get() = false

    override val title: String = "首页"

    companion object {
        fun newInstance() = BlindRecordFragment().apply {
            val b = Bundle()
            arguments = b
        }
    }

    /**
     * Holds the last filter given to refreshData, with empty meaning the all tab; onResume reloads
     * with it, so coming back from the detail screen keeps the same tab.
     */
    var mType: String = ""

    /**
     * Each tab sends its own filter string: tvAll "", tvGet "0", tvUse "1"; clickNoRepeat ignores
     * quick repeated taps.
     */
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

    /**
     * The adapter is only set up here, while loading is started from onResume.
     */
    override fun lazyLoadData() {
        initRecycleView()
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // during the 200 ms wait.
        lifecycleScope.launch {
            //延迟200重新刷新数据
            delay(200)
            refreshData(mType)
        }
    }

    private fun initRecycleView() {
        mBind.rvScore.linear().setup {
            addType<BlindRecord>(R.layout.item_blind_record)
            onBind {
                val mData = this.getModel<BlindRecord>()

                val binding = getBindingOrNull<ItemBlindRecordBinding>() ?: return@onBind

                binding.tvOrderName.text = mData.blindBoxName
                binding.tvTime.formatTime(mData.createTime)
                binding.tvPrice.text = mData.pointsPrice.toString()
                binding.ivBlind.loadRound(mData.coverImage)


                //标签
                binding.tvStatus.background = getDrawableExt(
                    when (mData.state) {
                        // Only state 0 gets the blue tag, white text and "未开启"; every other value,
                        // including unexpected ones, is shown grey as "已开启".
                        0 -> R.mipmap.ic_right_tag_blue
                        else -> R.mipmap.ic_right_tag_grey
                    }
                )

                binding.tvStatus.text = when (mData.state) {
                    0 -> "未开启"
                    else -> "已开启"
                }
                binding.tvStatus.setTextColor(
                    getColorExt(
                        when (mData.state) {
                            0 -> R.color.font_white
                            else -> R.color.font_light_grey
                        }
                    )
                )
            }
            // The row's record id is passed through the generated directions as the detail
            // screen's argument.
            onClick(R.id.llItem) {
                val mData = getModel<BlindRecord>()
                nav().navigate(BlindRecordFragmentDirections.toBlindRecordDetailFragment(mData.id))

            }
        }
    }

    /**
     * The chosen tab's label turns black and its underline shows, while the other two turn grey
     * with their underlines made invisible, not gone. Any value other than "0" or "1" gets the
     * all-tab styling; for example refreshData("1") highlights only tvUse and vUse.
     */
    private fun refreshData(type: String) {
        mType = type
        //tab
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
        //刷新数据
        mViewModel.getBlindBoxRecord(mType).obs(this) {
            this.onSuccess {
                mBind.apply {
                    // A null or empty result hides the list and shows the noData view; otherwise
                    // the adapter's models are replaced by the new list as a whole.
                    if (it.isNullOrEmpty()) {
                        noData.toVisible()
                        rvScore.toGone()
                    } else {
                        noData.toGone()
                        rvScore.toVisible()
                        rvScore.bindingAdapter.models = it
                    }
                }

            }
            this.onError {
                // On failure only a message is shown, and the list keeps whatever it showed
                // before.
                showMessage(it.msg)
            }
        }

    }

}
