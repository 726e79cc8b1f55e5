/*
 * Feeds a RecyclerView a seemingly endless run of tag items. The adapter reports Int.MAX_VALUE
 * items and maps each adapter position back onto dataList with a modulo. initPosition is the
 * middle position, from which scrolling has room both ways. An empty list reports zero items, so
 * nothing is ever bound against it.
 */
package com.beldanex.beldanex.utils.view.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.databinding.ItemTagScrollBinding
import me.hgj.jetpackmvvm.ext.util.load

// 无限循环滚动的标签适配器
class SmoothMarqueeAdapter(
    private val dataList: List<MemberTagInfo>,
    private val onItemClick: ((MemberTagInfo, Int) -> Unit)? = null
) : RecyclerView.Adapter<SmoothMarqueeAdapter.MarqueeViewHolder>() {
    // Adapter的真实数据量
    private val realCount: Int = dataList.size
    // 无限循环设置大数，即取Int的最大值
    private val infiniteCount: Int = Int.MAX_VALUE
    // 初始化位置：设置为列表中间，向前向后滑动都有足够空间
    val initPosition: Int = infiniteCount / 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarqueeViewHolder {
        val binding: ItemTagScrollBinding =
            ItemTagScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarqueeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarqueeViewHolder, position: Int) {
        if (realCount == 0) return
        // 核心：取模得到真实数据索引，实现循环
        val realPosition = position % realCount
        holder.bind(dataList[realPosition], realPosition)
    }

    override fun getItemCount(): Int {
        // Returning 0 here keeps the modulo in onBindViewHolder from ever running with realCount
        // 0.
        return if (realCount == 0) 0 else infiniteCount
    }

    inner class MarqueeViewHolder(private val binding: ItemTagScrollBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MemberTagInfo, realPos: Int) {
            // 绑定数据内容
            binding.tvTag.text = "${data.tagName} *${data.count}"
            binding.ivTag.load(data.icon)
        }
    }
}
