package com.beldanex.beldanex.data.model.entity

/**
 * 消息列表数据类
 */
data class MessageItem(
    val imageUrl: String? = null,      // 图片URL
    val title: String? = null,         // 标题
    val time: String? = null,          // 消息时间
    var content: String? = null,       // 消息内容
    var localResId: Int = 0,           // 本地图片资源ID
    var unReadCount: Int = 0,          // 未读消息数量
    var listId: Long = 0,              // 消息列表的ID
    var userId: String = "",           // 用户ID
    var isTop: Int = 0                 // 置顶标记
)
