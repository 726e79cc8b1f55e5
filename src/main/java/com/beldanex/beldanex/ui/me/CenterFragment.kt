/*
 * Shows the signed-in member's statistics screen: totals with today's counts, a line chart of a
 * daily trend, and a list of the member's topics. initView wires the back button and sets up the
 * list adapter with its row bindings and click routes. lazyLoadData then starts three independent
 * observations through obs, and each one fills its own part of the layout on success or shows the
 * error message on failure. setData builds the chart from the trend list, using each item's
 * position as its X value so the axis formatter can map that value back to the item's date.
 */
package com.beldanex.beldanex.ui.me

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.RecentInfo
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentCenterBinding
import com.beldanex.beldanex.databinding.ItemRecommendResultBinding
import java.text.SimpleDateFormat
import java.util.Locale
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.lifecycle.getViewModel
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt

class CenterFragment : BaseFragment<MeViewModel, FragmentCenterBinding>() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, so no values are passed in.
         */
        fun newInstance(): CenterFragment {
            val args = Bundle()
            val fragment = CenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Second view model, separate from mViewModel, used here only to load the topic list.
     */
    val mTopicViewModel: TopicViewModel by getViewModel()

    override val title: String
        get() = "首页"

    override val showTitle: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        // Each TopicInfo row binds its title and a like/answer count line. Tapping tvPost opens
        // the answer editor and tapping llItem opens the article detail, both with the topic's id.
        mBind.rvSearch.linear().setup {
            addType<TopicInfo>(R.layout.item_recommend_result)
            onBind {
                val info = getModel<TopicInfo>()
                // When no binding is available the row is left unbound rather than failing.
                val view = getBindingOrNull<ItemRecommendResultBinding>()
                if (view != null) {
                    view.tvTitle.text = info.title
                    view.tvResult.text = "${info.likeCount}点赞 ${info.commentCount}回答"
                }
            }
            onClick(R.id.tvPost) {
                nav().navigate(CenterFragmentDirections.toWriteAnswerFragment(getModel<TopicInfo>().id))
            }
            onClick(R.id.llItem) {
                nav().navigate(CenterFragmentDirections.toArticleDetailFragment(getModel<TopicInfo>().id))
            }
        }
    }

    /**
     * Reconfigures the chart on every call and replaces its data, so a second call redraws with
     * the new list instead of adding to the old one.
     */
    private fun setData(result: ArrayList<RecentInfo.RecentLineData>) {
        with(mBind.chart) {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            // Touch, drag and pinch zoom are all turned off, so the chart is display only.
            setTouchEnabled(false)
            setDrawGridBackground(false)
            setDragEnabled(false)
            setPinchZoom(false)
        }
        val xAxis = mBind.chart.xAxis
        val leftAxis = mBind.chart.axisLeft

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        mBind.chart.axisRight.isEnabled = false

        leftAxis.enableGridDashedLine(10F, 10F, 0F)
        // The Y axis always starts at zero, whatever the lowest count is.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawAxisLine(false)

        leftAxis.setDrawLimitLinesBehindData(false)
        xAxis.setDrawLimitLinesBehindData(false)

        val values = ArrayList<Entry>()

        // X values are list positions: three items give entries at x = 0, 1 and 2, each with its
        // item's count as y.
        for (i in result.indices) {
            values.add(Entry(i.toFloat(), result[i].count.toFloat()))
        }

        mBind.chart.legend.isEnabled = false

        val set1 = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.setDrawFilled(false)
        set1.setDrawValues(false)
        // Cubic smoothing at intensity 0.2 rounds the line between points, and drawn values are
        // off, so only the line and its dots appear.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.color = getColorExt(R.color.colorPrimary)
        set1.circleColor = getColorExt(R.color.colorPrimary)
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0F)
        set1.formSize = 15f
        set1.valueTextSize = 9f
        set1.valueFormatter = DefaultValueFormatter(0)
        // X axis labels: "yyyy-MM-dd" dates shown as "MM.dd", empty when missing or unparsable
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The float is truncated, so 1.9 maps to index 1, and indices outside the list get
                // an empty label.
                val index = value.toInt()
                return if (index in 0 until result.size) {
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // A null date throws from the !! and is caught below, which yields an
                        // empty label.
                        val date = dateFormat.parse(result[index].date!!)
                        val simpleDateFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
                        simpleDateFormat.format(date!!)
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    ""
                }
            }
        }

        set1.enableDashedHighlightLine(10f, 5f, 0f)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)

        mBind.chart.data = data
    }

    override fun lazyLoadData() {
        onLoadRetry()
        // Fills each total and its matching today count from the same stats result.
        obs(mViewModel.recentStats(),this){
            onSuccess {
                mBind.tvNum1.text = it.viewCount.toString()
                mBind.tvToday1.text = it.todayViewCount.toString()
                mBind.tvNum3.text = it.likeCount.toString()
                mBind.tvToday3.text = it.todayLikeCount.toString()
                mBind.tvNum2.text = it.commentCount.toString()
                mBind.tvToday2.text = it.todayCommentCount.toString()
                mBind.tvNum4.text = it.tagCount.toString()
                mBind.tvToday4.text = it.todayTagCount.toString()
            }
            onError {
                showMessage(it.msg)
            }
        }

        obs(mViewModel.trend(),this){
            onSuccess {
                setData(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
        // Requests topics for the cached member's id. memberInfo must already be set when this
        // runs, or the !! throws.
        obs(mTopicViewModel.topicSquareList(2,"", CacheConfig.memberInfo!!.id,""),this){
            onSuccess {
                // setModels replaces the list contents with the loaded topics.
                mBind.rvSearch.setModels(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }
}
