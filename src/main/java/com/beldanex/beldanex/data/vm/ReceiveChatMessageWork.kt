package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity

/**
 * Records an incoming message by updating or creating the chat-list entry for the partner, then
 * storing the message linked to it.
 */
suspend fun MessageViewModel.receiveChatMessageWork(
    it: ChatMessageEntity,
    userName: String,
    avatar: String,
    isFriend: Int,
    gender: Int
) {
    // The chat partner is whichever side of the message is not the current user
    val receiverId = if (it.senderId == it.currentUserId) it.receiverId else it.senderId
    var messageList = db.chatMessageListDao().getChatMessageListByUserId(it.currentUserId, receiverId)
    if (messageList != null) {
        db.chatMessageListDao()
            .updateLastMessage(
                id = messageList.id,
                lastMessage = it.content,
                lastMessageTime = it.createTime,
                lastMessageType = it.messageType,
                currentUserId = it.currentUserId,
                gender = gender,
                userName = userName,
                avatar = avatar
            )
        // Each received message adds one unread; a new entry starts at 1.
        db.chatMessageListDao()
            .updateUnreadCount(messageList.id, messageList.unreadCount + 1, it.currentUserId)
    } else {
        db.chatMessageListDao().insert(
            ChatMessageListEntity(
                userId = receiverId,
                userName = userName,
                avatar = avatar,
                isFriend = isFriend,
                lastMessage = it.content,
                lastMessageTime = it.createTime,
                lastMessageType = it.messageType,
                unreadCount = 1,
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
    // Runs only after both the list and message writes finish.
    refreshMessage()
}
