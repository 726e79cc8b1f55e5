/*
 * Pairs an integer message type code with its text content string.
 */
package com.beldanex.beldanex.data.model.entity

data class ChatMessageContent(
    val messageType: Int,
    val content: String
)
