/*
 * Holds a camp's id, names and icon; every field nullable, none defaulted.
 */
package com.beldanex.beldanex.data.model.entity

data class MemberCamp(
    val id: String?,
    val campName: String?,
    val userCampName: String?,
    val campIcon : String?
)
