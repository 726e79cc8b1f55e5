/*
 * Records a chat message arriving for the current user in the local database. It first finds the
 * conversation-list row for the current user and the partner, or creates one. It then stores the
 * message linked to that row's id and calls refreshMessage. The list row must exist before the
 * message insert, because the stored copy takes its listId from that row.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity

suspend fun MessageViewModel.receiveChatMessageWork(
    message: ChatMessageEntity,
    userName: String,
    avatar: String,
    isFriend: Int,
    gender: Int
) {
    // The chat partner is whichever side of the message is not the current user
    val partnerId = if (message.senderId == message.currentUserId) message.receiverId else message.senderId
    // Null here means this pair has no conversation row yet.
    var messageList = db.chatMessageListDao().getChatMessageListByUserId(message.currentUserId, partnerId)
    if (messageList != null) {
        db.chatMessageListDao()
            .updateLastMessage(
                id = messageList.id,
                lastMessage = message.content,
                lastMessageTime = message.createTime,
                lastMessageType = message.messageType,
                currentUserId = message.currentUserId,
                gender = gender,
                userName = userName,
                avatar = avatar
            )
        // The new unread count comes from the row read before the update, so 3 becomes 4; isFriend
        // is not updated on this path.
        db.chatMessageListDao()
            .updateUnreadCount(messageList.id, messageList.unreadCount + 1, message.currentUserId)
    } else {
        // A new row starts with one unread message and topOrder Int.MAX_VALUE.
        db.chatMessageListDao().insert(
            ChatMessageListEntity(
                userId = partnerId,
                userName = userName,
                avatar = avatar,
                isFriend = isFriend,
                lastMessage = message.content,
                lastMessageTime = message.createTime,
                lastMessageType = message.messageType,
                unreadCount = 1,
                topOrder = Int.MAX_VALUE,
                currentUserId = message.currentUserId,
                gender = gender
            )
        )
        // Read the new entry back to get its generated id
        messageList =
            db.chatMessageListDao().getChatMessageListByUserId(message.currentUserId, partnerId)
    }
    // If the read-back finds no row, the message is stored with listId 0.
    db.chatMessageDao().insert(
        message.copy(
            listId = messageList?.id ?: 0L
        )
    )
    // Called only after both database writes have finished.
    refreshMessage()
}
