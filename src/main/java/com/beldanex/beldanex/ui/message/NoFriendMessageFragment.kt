/*
 * Lists private chat threads with members who are not friends of the signed-in member. initView
 * sets up the list once and passes shared row handling to chatRows. loadChats queries the view
 * model in a coroutine and replaces the rows. It runs on every resume and also through the
 * callback given to chatRows.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMsgListBinding
import com.beldanex.beldanex.databinding.ItemMessageBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

/**
 * 陌生人消息：非好友的私聊会话
 */
class NoFriendMessageFragment : BaseFragment<MessageViewModel, FragmentMsgListBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "陌生人消息"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.tvTitle.text = title
        mBind.tvNoData.text = "暂无陌生人消息"
        mBind.ivNoData.load(R.mipmap.ic_no_comment)
        mBind.rvUnRead.linear().setup {
            onBind {
                // Each row is filled by bindChat from its model on the shared message item
                // binding.
                getBindingOrNull<ItemMessageBinding>()?.bindChat(getModel())
            }
            chatRows(this@NoFriendMessageFragment, mViewModel) { loadChats() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the threads when the screen comes back into view.
        loadChats()
    }

    private fun loadChats() {
        // With no cached member id nothing is loaded, and the list keeps its previous rows.
        val uid = CacheConfig.memberInfo?.id ?: return
        lifecycleScope.launch {
            val chats: List<ChatMessageListEntity> = mViewModel.getNonFriendChatMessageLists(uid)
            mBind.rvUnRead.setModels(chats)
            // The empty-state view is shown only when the query returns no threads.
            mBind.noData.isVisible = chats.isEmpty()
        }
    }
}
