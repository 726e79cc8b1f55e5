/*
 * Immutable message record with source and target member ids, text, integer type code and a time
 * kept as a string; every field is non-null.
 */
package com.beldanex.beldanex.data.model.entity

data class MessageInfo(
    val id: String,
    val isFriend: Boolean,
    val isFromBroadcast: Boolean,
    val msg: String,
    val msgTime: String,
    val msgType: Int,
    val recordId: String,
    val sourceMemberId: String,
    val targetMemberId: String,
    val title: String
)
