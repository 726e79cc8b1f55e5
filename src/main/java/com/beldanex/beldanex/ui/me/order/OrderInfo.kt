package com.beldanex.beldanex.ui.me.order

/**
 * 订单，status 为 "待支付"、"已支付" 或 "已取消"
 */
data class OrderInfo(
    val id: String,
    val name: String,
    val price: Double,
    val time: String,
    val status: String
)
