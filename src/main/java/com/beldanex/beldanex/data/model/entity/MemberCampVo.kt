/*
 * Links a member id to a camp's id, names and icon, all non-null.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberCampVo(
    val campIcon: String,
    val campId: String,
    val campName: String,
    val id: String,
    val memberId: String,
    val userCampName: String
)
