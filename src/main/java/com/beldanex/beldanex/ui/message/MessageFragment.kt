package com.beldanex.beldanex.ui.message

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.dealWithTimestamp
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.setUnRead
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.HeadItem
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMessageBinding
import com.beldanex.beldanex.databinding.ItemMessageBinding
import com.beldanex.beldanex.databinding.ItemMessageHeadBinding
import com.beldanex.beldanex.ui.MainFragmentDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

/**
 * 消息页（底部第三个tab）：评论/点赞/标签未读数，系统、活动、陌生人消息入口，好友私聊列表
 */
class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    companion object {
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val showTitle: Boolean = false
    override val title: String = "消息"

    private val sharedVm: MessageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // 收到新消息时刷新列表
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedVm.msgNotification.collect { loadMessages() }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvMessage.linear().setup {
            addType<HeadItem>(R.layout.item_message_head)
            onBind {
                val model = getModel<Any>()
                if (model is HeadItem) {
                    getBindingOrNull<ItemMessageHeadBinding>()?.run {
                        ivMsg.setImageResource(model.localResId)
                        tvTitle.text = model.title
                        tvContent.text = model.content
                        tvTime.dealWithTimestamp(model.time)
                        tvUnRead.setUnRead(model.unReadCount)
                        vUnRead.isVisible = model.unReadCount > 0
                    }
                } else if (model is ChatMessageListEntity) {
                    getBindingOrNull<ItemMessageBinding>()?.bindChat(model)
                }
            }
            // 前三行固定为系统消息、活动消息、陌生人消息
            onClick(R.id.llMsgHeader) {
                nav().navigate(
                    when (adapterPosition) {
                        0 -> MainFragmentDirections.toSysMessageFragment("1")
                        1 -> MainFragmentDirections.toSysMessageFragment("2")
                        else -> MainFragmentDirections.toNoFriendMessageFragment()
                    }
                )
            }
            chatRows(this@MessageFragment, mViewModel) { loadMessages() }
        }
    }

    override fun onBindViewClick() {
        mBind.clComment.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toUnReadFragment("1"))
        }
        mBind.clLike.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toUnReadFragment("2"))
        }
        mBind.clTag.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toUnReadFragment("3"))
        }
    }

    override fun onResume() {
        super.onResume()
        // 从聊天、未读页返回时重新读取
        loadUnRead()
        loadMessages()
    }

    private fun loadUnRead() {
        mViewModel.memberTopicUnread().obs(this) {
            onSuccess {
                mBind.tvCommentUnRead.setUnRead(it.commentCount)
                mBind.tvLikeUnRead.setUnRead(it.likeCount)
                mBind.tvTagUnRead.setUnRead(it.tagCount)
            }
        }
    }

    // Only the latest load shows its rows: one started earlier must not put older rows over it.
    private var loading: Job? = null

    private fun loadMessages() {
        val uid = CacheConfig.memberInfo?.id ?: return
        loading?.cancel()
        loading = lifecycleScope.launch {
            val sys = mViewModel.getLatestSystemMessage(uid)
            val activity = mViewModel.getLatestActivityMessage(uid)
            val stranger = mViewModel.getLatestNonFriendMessage(uid)
            val heads = listOf(
                HeadItem(title = "系统消息", time = sys?.createTime?.toString(), content = sys?.content,
                    localResId = R.mipmap.msg_4, unReadCount = mViewModel.getUnreadSystemMessageCount(uid)),
                HeadItem(title = "活动消息", time = activity?.createTime?.toString(), content = activity?.title,
                    localResId = R.mipmap.msg_5, unReadCount = mViewModel.getUnreadActivityMessageCount(uid)),
                HeadItem(title = "陌生人消息", time = stranger?.lastMessageTime?.toString(), content = stranger?.lastMessageText(),
                    localResId = R.mipmap.msg_6, unReadCount = mViewModel.getUnreadNonFriendMessageCount(uid) ?: 0)
            )
            mBind.rvMessage.setModels(heads + mViewModel.getFriendChatMessageLists(uid))
        }
    }
}

/** 会话最后一条消息：文字原样，图片显示 [图片] */
internal fun ChatMessageListEntity.lastMessageText() = if (lastMessageType == 1) lastMessage else "[图片]"

internal fun ItemMessageBinding.bindChat(chat: ChatMessageListEntity) {
    ivMsg.loadAvatar(chat.avatar.ifEmpty { null }, chat.gender)
    tvTitle.text = chat.userName
    tvContent.text = chat.lastMessageText()
    tvTime.dealWithTimestamp(chat.lastMessageTime.toString())
    tvUnRead.setUnRead(chat.unreadCount)
    vUnRead.isVisible = chat.unreadCount > 0
    tvTop.text = if (chat.topOrder != Int.MAX_VALUE) "取消置顶" else "置顶"
}

/**
 * 私聊会话行（item_message，左滑置顶/删除，点击进入聊天），好友列表与陌生人列表共用
 */
internal fun BindingAdapter.chatRows(fragment: Fragment, vm: MessageViewModel, reload: () -> Unit) {
    addType<ChatMessageListEntity>(R.layout.item_message)
    onClick(R.id.llMsg) {
        val chat = getModel<ChatMessageListEntity>()
        fragment.nav().navigate(MainFragmentDirections.toChatFragment(chat.userId, chat.id, chat.isFriend, "0"))
    }
    onClick(R.id.llTop) {
        val chat = getModel<ChatMessageListEntity>()
        fragment.lifecycleScope.launch {
            if (chat.topOrder != Int.MAX_VALUE) vm.cancelTop(chat.id, chat.currentUserId)
            else vm.setTop(chat.id, chat.currentUserId)
            reload()
        }
    }
    onClick(R.id.llDel) {
        val chat = getModel<ChatMessageListEntity>()
        fragment.lifecycleScope.launch {
            vm.deleteChat(chat)
            reload()
        }
    }
}
