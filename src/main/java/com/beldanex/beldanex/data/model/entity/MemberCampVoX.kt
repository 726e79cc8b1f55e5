/*
 * Same six non-null fields as MemberCampVo, yet never equal to one.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberCampVoX(
val campIcon: String,
val campId: String,
val campName: String,
val id: String,
val memberId: String,
val userCampName: String
)
