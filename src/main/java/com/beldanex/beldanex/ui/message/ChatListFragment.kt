/*
 * Shows the messages of one chat list so the user can tick the ones to report, and passes the
 * ticked message ids back through CacheConfig on save. On first load it marks the list's messages
 * read, loads them and scrolls to the last one. While the view is at least STARTED, it reloads the
 * same list each time the activity-scoped view model emits a message notification. Each row's
 * layout is picked by comparing its sender with mMember, which userInfo sets asynchronously.
 * Setting mMember does not refresh rows that are already bound.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.dealWithTimestamp
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentChatListBinding
import com.beldanex.beldanex.databinding.ItemChatFromReportBinding
import com.beldanex.beldanex.databinding.ItemChatMeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound

class ChatListFragment : BaseCommentFragment<MessageViewModel, FragmentChatListBinding>() {
    /**
     * Read from the arguments on first access. A missing key falls back to the value after the
     * elvis operator.
     */
    private val userId: String by lazy { arguments?.getString("userId") ?: "" }
    private val listId: Long by lazy { arguments?.getLong("listId") ?: 0L }
    private val isFriend: Int by lazy { arguments?.getInt("isFriend") ?: 0 }
    private val from: String by lazy { arguments?.getString("from") ?: "0" }
    var mMember: SysMember? = null

    /**
     * Scoped to the activity, so other screens in the same activity can post to msgNotification
     * and this screen will see it.
     */
    private val sharedVm: MessageViewModel by activityViewModels()


    companion object {
        // The bundle is left empty, so every lazy argument above uses its default: userId "",
        // listId 0, isFriend 0 and from "0".
        fun newInstance(): ChatListFragment {
            val args = Bundle()

            val fragment = ChatListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val showTitle: Boolean = false
    override val title: String
        get() = "首页"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on the
            // way back, so reloads happen only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reload the chat whenever a new message notification arrives
                sharedVm.msgNotification.collect {
                    // setModels and scrolling touch views, so this block runs on the main thread.
                    withContext(Dispatchers.Main) {
                        mBind.rvChat.setModels(
                            mViewModel.getChatMessagesByListId(
                                listId,
                                CacheConfig.memberInfo!!.id
                            )
                        )
                        // Guards the scroll target, which would be -1 for an empty chat.
                        if ((mBind.rvChat.adapter?.itemCount ?: 0) > 0) {
                            mBind.rvChat.smoothScrollToPosition(mBind.rvChat.adapter!!.itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        // The previous screen can read the selection from CacheConfig.chatList after navigateUp.
        // With nothing ticked, a prompt is shown and the screen stays open.
        mBind.ivSave.clickNoRepeat {
            if (selectList.isNotEmpty()){
                CacheConfig.chatList = selectList
                nav().navigateUp()
            }else{
                showMessage("请选择要举报的聊天记录")
            }
        }
        initRecycleView()
    }

    /**
     * Holds the sysId of each ticked message. Each toggle replaces the whole list instead of
     * changing it in place.
     */
    var selectList:List<String> = emptyList()
    private fun initRecycleView() {
        mBind.rvChat.linear().setup {
            addType<ChatMessageEntity> {
               // While mMember is null, this comparison is true only for a null senderId, so other
               // rows take the item_chat_me layout.
               if (this.senderId==mMember?.id){
                   R.layout.item_chat_from_report
               }else{
                   R.layout.item_chat_me
               }
            }
            onBind {
                val model = getModel<ChatMessageEntity>()
                if (model.senderId==mMember?.id){
                    getBindingOrNull<ItemChatFromReportBinding>()?.apply {
                        ivPortrait.loadAvatar(mMember!!.avatar, mMember!!.gender)
                        // Type 1 is shown as text. Any other type treats content as an image
                        // source and loads it with rounded corners.
                        if (model.messageType == 1) {
                            ivContent.toGone()
                            tvContent.toVisible()
                            tvContent.text = model.content
                        }else{
                            ivContent.toVisible()
                            tvContent.toGone()
                            ivContent.loadRound(model.content,8)
                        }
                        // Only the peer layout's check icon is drawn from selectList here.
                        ivCheck.load(if (selectList.contains(model.sysId)) R.mipmap.ic_chat_c else R.mipmap.ic_chat_u)
                        tvTime.dealWithTimestamp("${model.createTime}")
                    }
                }else{
                    Log.e(this@ChatListFragment.TAG, "initRecycleView: ")
                    getBindingOrNull<ItemChatMeBinding>()?.apply {
                        ivPortrait.loadAvatar(CacheConfig.memberInfo!!.avatar, CacheConfig.memberInfo!!.gender)
                        if (model.messageType == 1) {
                            ivContent.toGone()
                            tvContent.toVisible()
                            tvContent.text = model.content
                        }else{
                            ivContent.toVisible()
                            tvContent.toGone()
                            ivContent.loadRound(model.content,8)
                        }
                        tvTime.dealWithTimestamp("${model.createTime}")
                    }
                }
            }
            onClick(R.id.ivCheck) {
                val model = getModel<ChatMessageEntity>()
                // Example: with selectList ["a"], tapping "a" gives [] and tapping "b" gives ["a",
                // "b"].
                if (selectList.contains(model.sysId)){
                    selectList = selectList.filterNot { it==model.sysId }
                }else{
                    selectList = selectList+model.sysId
                }
                // Rebinds only this row, so its check icon redraws from the new selectList.
                notifyItemChanged(adapterPosition)
            }
        }
    }

    /**
     * Starts two independent loads: the peer's profile and the message list. Either may finish
     * first.
     */
    override fun lazyLoadData() {
        //请求界面数据
        mViewModel.userInfo(userId).obs(this) {
            onSuccess {
                mBind.tvUserName.text = it.sysMember?.username?:""
                // Rows bound before this point keep their layout until they are bound again.
                mMember = it.sysMember
            }
            onError {

            }
        }

        this@ChatListFragment.lifecycleScope.launch {
            // Runs before the fetch in the same coroutine, so messages are marked read first and
            // then loaded.
            mViewModel.markAllChatMessagesAsReadByListId(listId, CacheConfig.memberInfo!!.id)
            mBind.rvChat.setModels(
                mViewModel.getChatMessagesByListId(
                    listId,
                    CacheConfig.memberInfo!!.id
                )
            )
                // The adapter comes from setup in initRecycleView. This repeats the empty-list
                // guard used on notifications.
                val itemCount = mBind.rvChat.adapter!!.itemCount
                if (itemCount > 0) {
                    mBind.rvChat.smoothScrollToPosition(itemCount - 1)
                }
        }
    }
}
