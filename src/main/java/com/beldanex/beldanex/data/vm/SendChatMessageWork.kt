/*
 * Records a chat message sent by the current user in the local database. It follows the same steps
 * as receiveChatMessageWork, except that it never raises an unread count. An existing list row
 * gets new last-message fields, profile data and isFriend, and a new row starts with zero unread.
 * The message is then stored under the row's id, and refreshMessage is called last.
 */
package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity

suspend fun MessageViewModel.sendChatMessageWork(
    message: ChatMessageEntity,
    userName: String,
    avatar: String,
    gender: Int,
    isFriend: Int
) {
    // The chat partner is whichever side of the message is not the current user
    val partnerId = if (message.senderId == message.currentUserId) message.receiverId else message.senderId
    var messageList = db.chatMessageListDao().getChatMessageListByUserId(message.currentUserId, partnerId)
    if (messageList != null) {
        // This call passes isFriend, so sending also updates the friend flag on an existing row,
        // which the receive path does not do.
        db.chatMessageListDao().updateLastMessage(
            id = messageList.id,
            lastMessage = message.content,
            lastMessageTime = message.createTime,
            lastMessageType = message.messageType,
            currentUserId = message.currentUserId,
            gender = gender,
            userName = userName,
            avatar = avatar,
            isFriend = isFriend
        )
    } else {
        // A new row starts with unreadCount 0 and topOrder Int.MAX_VALUE.
        db.chatMessageListDao().insert(
            ChatMessageListEntity(
                userId = partnerId,
                userName = userName,
                avatar = avatar,
                isFriend = isFriend,
                lastMessage = message.content,
                lastMessageTime = message.createTime,
                lastMessageType = message.messageType,
                unreadCount = 0,
                topOrder = Int.MAX_VALUE,
                currentUserId = message.currentUserId,
                gender = gender
            )
        )
        // Read the new entry back to get its generated id
        messageList =
            db.chatMessageListDao().getChatMessageListByUserId(message.currentUserId, partnerId)
    }
    // listId falls back to 0 when the read-back finds no row.
    db.chatMessageDao().insert(
        message.copy(
            listId = messageList?.id ?: 0L
        )
    )
    refreshMessage()
}
