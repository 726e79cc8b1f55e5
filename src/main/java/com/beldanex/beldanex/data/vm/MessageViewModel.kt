/*
 * Turns server calls into request blocks that return LiveData of ApiResult, and forwards local
 * reads and writes of chat lists, chat messages, system messages and activity messages to the
 * AppDatabase DAOs, mostly keyed by a current user id. A sent chat goes to the server first; the
 * recipient's profile is then fetched and the message stored through sendChatMessageWork. Incoming
 * chat messages pass through a mutex, while msgNotification carries a bare reload signal.
 */
package com.beldanex.beldanex.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.ChatMessageContent
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.MemberTagsCount
import com.beldanex.beldanex.data.model.entity.MessageResult
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.core.data.request
import me.hgj.jetpackmvvm.ext.util.toJsonStr

/**
 * Shared by MainActivity and its fragments (activityViewModels): tab changes, the 3D-ready flag,
 * the WebSocket address, and the local message store. Every stored message ends with
 * refreshMessage(), which tells msgNotification collectors to reload.
 */
class MessageViewModel : BaseViewModel() {

    val db: AppDatabase get() = AppDatabase.getInstance()

    /**
     * Public and writable, so callers set it directly; it starts false, and unity3DInitFinish
     * exposes the same flow read-only.
     */
    val _is3DInit = MutableStateFlow(false)
    val unity3DInitFinish: Flow<Boolean> = _is3DInit

    // -1 = no tab visible (MainFragment paused)
    private val _tabChange = MutableStateFlow(-1)
    val tabChange: Flow<Int> = _tabChange

    /**
     * One buffer slot means tryEmit does not fail while a collector is busy: one signal waits, and
     * further ones return false and are dropped, losing nothing because the waiting one already
     * triggers a reload. With no collector, the signal is discarded.
     */
    private val _msgNotification = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val msgNotification: Flow<Unit> = _msgNotification

    fun onTabChange(index: Int) {
        _tabChange.value = index
    }

    fun refreshMessage() {
        _msgNotification.tryEmit(Unit)
    }

    /**
     * 刷新 token
     */
    fun refresh(): MutableLiveData<ApiResult<Boolean>> = request {
        onRequest { refreshUserAwait() }
        // loadingType is 0 here and in every request below except chatFile, which uses 1.
        loadingType = 0
    }

    /**
     * WebSocket 地址后缀
     */
    fun wsUrl(): MutableLiveData<ApiResult<String>> = request {
        onRequest { wsUrlAwait() }
        loadingType = 0
    }

    fun userInfo(id: String): MutableLiveData<ApiResult<MemberInfo>> = request {
        onRequest { userInfoAwait(id) }
        loadingType = 0
    }

    // Messages that arrive together (say, those kept while offline) are stored one after another,
    // so each finds the chat-list row the one before it made.
    private val receiving = Mutex()

    fun receiveChatMessage(msg: ChatMessageEntity, isFriend: Int, userName: String, avatar: String, gender: Int) {
        // The arguments reach receiveChatMessageWork reordered as (msg, userName, avatar,
        // isFriend, gender). Each call launches its own coroutine, but withLock lets only one run
        // the work at a time.
        viewModelScope.launch { receiving.withLock { receiveChatMessageWork(msg, userName, avatar, isFriend, gender) } }
    }

    fun addSystemMessage(message: SystemMessageEntity) {
        viewModelScope.launch {
            // Inserted before refreshMessage, so collectors that reload on the signal see the new
            // row.
            db.systemMessageDao().insert(message)
            refreshMessage()
        }
    }

    fun addActivityMessage(message: ActivityMessageEntity) {
        viewModelScope.launch {
            db.activityMessageDao().insert(message)
            refreshMessage()
        }
    }

    /**
     * 拉黑
     */
    fun addBan(userId: String): MutableLiveData<ApiResult<Any?>> = request {
        onRequest { UserRepository.addBan(userId).await() }
        loadingType = 0
    }

    /**
     * 发送文字消息，成功后存入本地
     */
    fun chat(text: String, toMemberId: String, from: String): MutableLiveData<ApiResult<MessageResult>> = request {
        onRequest { sendChat(text, 1, toMemberId, from) }
        loadingType = 0
    }

    /**
     * 先上传图片，再把图片地址作为图片消息发送
     */
    fun chatFile(path: String, toMemberId: String, from: String): MutableLiveData<ApiResult<MessageResult>> = request {
        // The upload must finish first because its url becomes the message content; if it throws,
        // nothing is sent or stored.
        onRequest { sendChat(UserRepository.upload(path).await().url, 2, toMemberId, from) }
        loadingType = 1
    }

    /**
     * messageType is 1 for text (from chat) and 2 for an uploaded image url (from chatFile).
     */
    private suspend fun sendChat(content: String, messageType: Int, toMemberId: String, from: String): MessageResult {
        // The content is serialized to JSON first, so the outer body carries msg as an escaped
        // JSON string beside targetMemberId and from.
        val body = hashMapOf(
            "targetMemberId" to toMemberId,
            "msg" to ChatMessageContent(messageType, content).toJsonStr(),
            "from" to from
        )
        // The local copy is written only after this send returns, with result.value as the stored
        // sysId.
        val result = UserRepository.chat(body.toJsonStr()).await()
        val me = CacheConfig.memberInfo?.id ?: ""
        // Fetched after the send to fill in name, avatar and gender. If it throws, the server
        // already has the message but no local row is written; a null sysMember stores an empty
        // name and avatar and gender 0.
        val member = userInfoAwait(toMemberId).sysMember
        sendChatMessageWork(
            ChatMessageEntity(
                sysId = result.value,
                senderId = me,
                receiverId = toMemberId,
                currentUserId = me,
                content = content,
                messageType = messageType
            ),
            member?.username ?: "",
            member?.avatar ?: "",
            member?.gender ?: 0,
            1
        )
        return result
    }

    /**
     * 找到或新建与该用户的会话
     */
    suspend fun prepareChat(userId: String?, name: String, avatar: String, gender: Int): ChatMessageListEntity? {
        userId ?: return null
        val me = CacheConfig.memberInfo?.id ?: ""
        val dao = db.chatMessageListDao()
        // An existing conversation for this (me, userId) pair is returned as is, keeping its name,
        // avatar and pin.
        dao.getChatMessageListByUserId(me, userId)?.let { return it }
        // New rows start as friend chats with no text, zero unread and topOrder Int.MAX_VALUE, the
        // unpinned value per setTop. The row is then read back, so the result is what the DAO
        // stored.
        dao.insert(
            ChatMessageListEntity(
                userId = userId,
                userName = name,
                avatar = avatar,
                isFriend = 1,
                lastMessage = "",
                lastMessageTime = System.currentTimeMillis(),
                lastMessageType = 1,
                unreadCount = 0,
                topOrder = Int.MAX_VALUE,
                currentUserId = me,
                gender = gender
            )
        )
        return dao.getChatMessageListByUserId(me, userId)
    }

    suspend fun getChatMessagesByListId(listId: Long, currentUserId: String) =
        db.chatMessageDao().getChatMessagesByListId(listId, currentUserId)

    suspend fun markAllChatMessagesAsReadByListId(listId: Long, currentUserId: String) {
        // Two separate writes: the messages are marked read, then the list's unreadCount is set to
        // 0; no refreshMessage follows.
        db.chatMessageDao().markAllChatMessagesAsReadByListId(listId, currentUserId)
        db.chatMessageListDao().updateUnreadCount(listId, 0, currentUserId)
    }

    fun markAllSystemMessagesAsRead(currentUserId: String) {
        // Fire and forget in viewModelScope: callers cannot wait for it, and no refresh signal is
        // sent.
        viewModelScope.launch { db.systemMessageDao().markAllSystemMessagesAsRead(currentUserId) }
    }

    suspend fun getAllSystemMessages(currentUserId: String) = db.systemMessageDao().getAllSystemMessages(currentUserId)

    fun markAllActivityMessagesAsRead(currentUserId: String) {
        viewModelScope.launch { db.activityMessageDao().markAllActivityMessagesAsRead(currentUserId) }
    }

    suspend fun getAllActivityMessages(currentUserId: String) = db.activityMessageDao().getAllActivityMessages(currentUserId)

    // ========== 消息页 ==========

    /**
     * 评论、点赞、标签的未读数
     */
    fun memberTopicUnread(): MutableLiveData<ApiResult<MemberTagsCount>> = request {
        onRequest { UserRepository.memberTopicUnread().await() }
        loadingType = 0
    }

    suspend fun getUnreadSystemMessageCount(currentUserId: String) = db.systemMessageDao().getUnreadSystemMessageCount(currentUserId)

    suspend fun getLatestSystemMessage(currentUserId: String) = db.systemMessageDao().getLatestSystemMessage(currentUserId)

    suspend fun getUnreadActivityMessageCount(currentUserId: String) = db.activityMessageDao().getUnreadActivityMessageCount(currentUserId)

    suspend fun getLatestActivityMessage(currentUserId: String) = db.activityMessageDao().getLatestActivityMessage(currentUserId)

    suspend fun getUnreadNonFriendMessageCount(currentUserId: String) = db.chatMessageListDao().getUnreadNonFriendMessageCount(currentUserId)

    suspend fun getLatestNonFriendMessage(currentUserId: String) = db.chatMessageListDao().getLatestNonFriendMessage(currentUserId)

    suspend fun getFriendChatMessageLists(currentUserId: String) = db.chatMessageListDao().getFriendChatMessageLists(currentUserId)

    suspend fun getNonFriendChatMessageLists(currentUserId: String) = db.chatMessageListDao().getNonFriendChatMessageLists(currentUserId)

    /**
     * 置顶：topOrder 越小越靠前，未置顶为 2147483647
     */
    suspend fun setTop(listId: Long, currentUserId: String) = db.chatMessageListDao().setTop(listId, currentUserId, 1)

    suspend fun cancelTop(listId: Long, currentUserId: String) = db.chatMessageListDao().cancelTop(listId, currentUserId)

    /**
     * 删除会话及其消息
     */
    suspend fun deleteChat(chat: ChatMessageListEntity) {
        // The row goes first, then its messages by chat.id and chat.currentUserId; refreshMessage
        // is not called.
        db.chatMessageListDao().delete(chat)
        db.chatMessageDao().deleteChatMessagesByListId(chat.id, chat.currentUserId)
    }
}
