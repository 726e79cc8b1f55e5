/*
 * Plain data holder for a ban record; only banMemberAvatar may be null, and id is untyped.
 */
package com.beldanex.beldanex.data.model.entity

data class BanInfo(
    val banMemberAvatar: String?,
    val banMemberId: String,
    val banMemberName: String,
    val createBy: String,
    val createTime: String,
    val id: Any,
    val memberId: String,
    val updateBy: String,
    val updateTime: String
)
