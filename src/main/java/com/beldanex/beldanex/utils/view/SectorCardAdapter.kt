/*
 * Shows a list of strings as cards inflated from item_sector_card, with each string's text in
 * tv_card_content and a background chosen by adapter position from five platform colors. setData
 * passes the list to ListAdapter.submitList, which diffs it against the current list using
 * DiffCallback. DiffCallback treats the string itself as both identity and content.
 */
package com.beldanex.beldanex.utils.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.R

class SectorCardAdapter : ListAdapter<String, SectorCardAdapter.CardViewHolder>(DiffCallback()) {

    private val cardColors = listOf(
        // 蓝色背景
        android.R.color.holo_blue_light,
        // 绿色背景
        android.R.color.holo_green_light,
        // 白色背景
        android.R.color.white,
        // 橙色背景
        android.R.color.holo_orange_light,
        // 红色背景
        android.R.color.holo_red_light
    )

    fun setData(dataList: List<String>) {
        submitList(dataList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sector_card, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.tv_card_content)
        fun bind(data: String, position: Int) {
            // 绑定文字
            tvContent.text = data
            // 按位置循环切换背景
           val colorRes = cardColors[position % cardColors.size]
           // Colors cycle every five positions, e.g. position 7 gives index 2 (white).
           itemView.setBackgroundResource(colorRes)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Both checks compare the whole string, so an edited string is diffed as a removal
            // plus an insertion, not an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
