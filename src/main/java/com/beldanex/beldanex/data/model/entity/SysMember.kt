/*
 * Holds one member's profile, contact, tags, camp, push and privacy settings; every property has a
 * default, so SysMember() gives blank strings, null optionals, zero statuses and false flags.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Only avatar is var, and it is part of the generated equals and hashCode, so reassigning it
 * changes both.
 */
data class SysMember(
    //用户ID
    val id: String = "",
    //用户名
    val username: String = "",
    //昵称
    val nickname: String = "",
    //密码
    val password: String? = null,
    //手机号码
    val phone: String = "",
    //交易链接
    val transactionUrl: String? = null,
    //用户头像
    var avatar: String? = null,
    //状态
    val state: Int = 0,
    //年龄段
    val ageGroup: Int? = null,
    //性别
    val gender: Int = 0,
    //个人简介
    val introduction: String? = null,
    //所有标签
    val userAllTags: List<UserTag>? = null,
    //阵营
    val memberCamp: MemberCamp? = null,
    val allowPushTaged: Boolean = false,
    val allowPushLike: Boolean = false,
    val allowPushComment: Boolean = false,
    val privacyState: Boolean = false,
    //给予显示作品集
    val publicPostStatus: Int = 0,
    val publicCommentStatus: Int = 0,
    val publicLikeStatus: Int = 0,
)
