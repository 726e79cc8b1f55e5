package com.beldanex.beldanex.data.model.entity

/**
 * 用户登录信息
 */
data class MemberInfo(
    val token: String?,       // 登录令牌
    val userid: Long?,        // 用户ID
    val username: String?,    // 用户名
    val sysMember: SysMember?,      // 成员的详细信息
    val appLogin: Boolean?    // 是否使用应用登录
)
