package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity

/**
 * Records an outgoing message the same way as a received one, but never raises the unread count.
 */
suspend fun MessageViewModel.sendChatMessageWork(
    it: ChatMessageEntity,
    userName: String,
    avatar: String,
    gender: Int,
    isFriend: Int
) {
    // The chat partner is whichever side of the message is not the current user
    val receiverId = if (it.senderId == it.currentUserId) it.receiverId else it.senderId
    // The lookup is keyed by the current user too, so each account keeps its own chat list.
    var messageList = db.chatMessageListDao().getChatMessageListByUserId(it.currentUserId, receiverId)
    if (messageList != null) {
        db.chatMessageListDao().updateLastMessage(
            id = messageList.id,
            lastMessage = it.content,
            lastMessageTime = it.createTime,
            lastMessageType = it.messageType,
            currentUserId = it.currentUserId,
            gender = gender,
            userName = userName,
            avatar = avatar,
            isFriend = isFriend
        )
    } else {
        // A new entry starts with zero unread, unlike the receive path's 1.
        db.chatMessageListDao().insert(
            ChatMessageListEntity(
                userId = receiverId,
                userName = userName,
                avatar = avatar,
                isFriend = isFriend,
                lastMessage = it.content,
                lastMessageTime = it.createTime,
                lastMessageType = it.messageType,
                unreadCount = 0,
                topOrder = 2147483647,
                currentUserId = it.currentUserId,
                gender = gender
            )
        )
        // Read the new entry back to get its generated id
        messageList =
            db.chatMessageListDao().getChatMessageListByUserId(it.currentUserId, receiverId)
    }
    // Falls back to list id 0 if the entry could not be read back.
    db.chatMessageDao().insert(
        it.copy(
            listId = messageList?.id ?: 0L
        )
    )
    refreshMessage()
}
