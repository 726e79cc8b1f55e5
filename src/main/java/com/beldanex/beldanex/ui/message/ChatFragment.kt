/*
 * Shows a one-to-one chat. Messages are read through MessageViewModel by listId and the current
 * member's id, then shown in a RecyclerView with one row layout for the other party and one for
 * the current member. lazyLoadData fetches the other party into mMember and marks the conversation
 * read. Sending text or a picked image goes through chat or chatFile, and on success the list is
 * reloaded and scrolled to its last row. Sending, reporting and the row-layout choice all read
 * mMember, and CacheConfig.memberInfo must already be set because it is dereferenced with !!.
 */
package com.beldanex.beldanex.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.dealWithTimestamp
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.BottomCommentChatBinding
import com.beldanex.beldanex.databinding.FragmentChatBinding
import com.beldanex.beldanex.databinding.ItemChatFromBinding
import com.beldanex.beldanex.databinding.ItemChatMeBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import me.hgj.jetpackmvvm.ext.util.toast

class ChatFragment :
    BaseCommentFragment<MessageViewModel, FragmentChatBinding>(){
    companion object {
        /**
         * The bundle is empty, so every lazy argument falls back to its default: userId "", listId
         * 0, isFriend 0 and from "0".
         */
        fun newInstance(): ChatFragment {
            return ChatFragment().apply { arguments = Bundle() }
        }
    }
    private val userId by lazy {
        arguments?.getString("userId")?:""
    }

    /**
     * Bundle.getLong already yields 0 for a missing key, so the elvis fallback only applies when
     * arguments itself is null.
     */
    val listId by lazy {
        arguments?.getLong("listId")?:0
    }
    private val isFriend by lazy {
        arguments?.getInt("isFriend")?:0
    }
    /**
     * Passed unchanged to chat and chatFile as their third argument.
     */
    private val from by lazy {
        arguments?.getString("from")?:"0"
    }
    /**
     * Assigned only in the userInfo success callback and null until then.
     */
    var mMember: SysMember? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The block runs again each time the fragment reaches STARTED, so coming back to this
            // screen, for example from the report screen, reloads the whole message list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mBind.rvChat.models = mViewModel.getChatMessagesByListId(listId,CacheConfig.memberInfo!!.id)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        adaptScreen( requireActivity().window.decorView,mBind.clBottom)
        initRecycleView()
        mBind.ivEmoji.clickNoRepeat {
            // Hiding the keyboard in the same click leaves only the emoji panel on screen when it
            // opens.
            mBind.emoji.visibility = if(mBind.emoji.visibility == View.GONE) View.VISIBLE else View.GONE
            requireActivity().hideSoftKeyboard()
        }
        mBind.emoji.setOnEmojiPickedListener{
            // TextView.append adds the emoji at the end of the text, not at the cursor.
            mBind.etComment.append(it.emoji)
        }
        mBind.ivAlbum.clickNoRepeat{

            requireActivity().hideSoftKeyboard()
            // The picked image comes back through onActivityResult under REQUEST_GALLERY.
            openAlbum()
        }
        mBind.ivOption.clickNoRepeat {
            requireActivity().hideSoftKeyboard()
            // A new binding and dialog are built on every click, so no sheet state carries over
            // between openings.
            val bind = BottomCommentChatBinding.inflate(layoutInflater)
            BottomSheetDialog(requireContext()).apply {
                setContentView(bind.root)
                bind.tv4.clickNoRepeat {
                    // Nothing is reported until userInfo has succeeded and mMember is set.
                    if (mMember == null) return@clickNoRepeat
                    // The map is serialised to JSON and passed as a navigation argument together
                    // with userId and listId.
                    val map = HashMap<String, Any?>()
                    map["reportType"] = "0"
                    map["reporterUid"] = CacheConfig.memberInfo!!.id
                    map["reporterName"] = CacheConfig.memberInfo!!.nickname
                    map["reportedUid"] = mMember!!.id
                    map["reportedName"] = mMember!!.nickname
                    map["postId"] = id
                    // A new report starts with no chat records chosen.
                    CacheConfig.chatList = listOf()
                    nav().navigate(ChatFragmentDirections.toChatReportFragment(
                        userId, listId,map.toJsonStr()))
                    dismiss()
                }
                bind.tv5.clickNoRepeat {
                    // The ban uses the userId argument rather than mMember, so it does not wait
                    // for userInfo. The sheet is dismissed at once, and the toast or error shows
                    // when the request finishes.
                    mViewModel.addBan(userId).obs(this@ChatFragment) {
                        onSuccess {
                            "已拉黑".toast()
                        }
                        onError {
                            showMessage(it.msg)
                        }
                    }
                    dismiss()
                }
            }.show()
        }
        mBind.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBind.tvSend.clickNoRepeat{
            requireActivity().hideSoftKeyboard()
            val text = mBind.etComment.text.toString()
            // Only an empty string is skipped. Whitespace-only text is still sent. Nothing is sent
            // until userInfo has succeeded and mMember is set.
            if(text.isNotEmpty() && mMember != null){
                // The field is cleared before the request starts. No onError is attached, so a
                // failed send leaves the field empty and the list unchanged.
                mBind.etComment.setText("")
                mViewModel.chat(text,mMember!!.id,from).obs(this){
                    onSuccess {
                        // The whole list is re-read and replaced rather than appended to. It
                        // scrolls only when there is at least one row, so 12 rows scroll to
                        // position 11.
                        lifecycleScope.launch {
                            mBind.rvChat.models = mViewModel.getChatMessagesByListId(listId,CacheConfig.memberInfo!!.id)
                            if(mBind.rvChat.adapter!!.itemCount > 0){
                                mBind.rvChat.smoothScrollToPosition( mBind.rvChat.adapter!!.itemCount - 1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three must hold, so an image picked before userInfo has succeeded is ignored.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && mMember != null) {
            data?.data?.apply {
                // When uriToFile returns null, nothing is sent and the text field keeps its
                // content.
                uriToFile(this)?.apply {
                    // Sending an image also discards any text typed in the field, since only the
                    // file path is sent.
                    mBind.etComment.setText("")
                    mViewModel.chatFile(
                        (absolutePath),
                        mMember!!.id,from).obs(this@ChatFragment) {
                        onSuccess {
                            lifecycleScope.launch {
                                mBind.rvChat.models = mViewModel.getChatMessagesByListId(listId,CacheConfig.memberInfo!!.id)
                                if(mBind.rvChat.adapter!!.itemCount > 0){
                                    mBind.rvChat.smoothScrollToPosition( mBind.rvChat.adapter!!.itemCount - 1)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private fun initRecycleView(){
        mBind.rvChat.linear().setup {
            addType<ChatMessageEntity>{
                // Rows whose senderId equals the other party's id use item_chat_from, and all
                // other rows use item_chat_me. While mMember is null, any row with a non-null
                // senderId takes item_chat_me.
                if(senderId == mMember?.id) R.layout.item_chat_from else R.layout.item_chat_me
            }

            onBind {
                val model= getModel<ChatMessageEntity>()
                // This test must match the one in addType so the binding class fits the inflated
                // layout. If they disagree, getBindingOrNull returns null and the row stays
                // unbound.
                if(model.senderId == mMember?.id){
                    val bind = getBindingOrNull<ItemChatFromBinding>()
                    if (bind != null) {
                        bind.ivPortrait.loadAvatar(mMember!!.avatar,mMember!!.gender)
                        // A messageType of 1 means text. Any other value is treated as an image
                        // source and passed to loadRound with 8.
                        if(model.messageType == 1){
                            bind.ivContent.toGone()
                            bind.tvContent.toVisible()
                            bind.tvContent.text = model.content
                        }else{
                            bind.ivContent.toVisible()
                            bind.tvContent.toGone()
                            bind.ivContent.loadRound(model.content, 8)
                        }
                        // createTime is turned into a string before dealWithTimestamp formats it
                        // into the time label.
                        bind.tvTime.dealWithTimestamp(model.createTime.toString())
                    }
                }else{
                    Log.e(TAG, "initRecycleView: " )
                    val bind = getBindingOrNull<ItemChatMeBinding>()
                    if (bind != null) {
                        // The current member's own avatar and gender come from CacheConfig, not
                        // from the message.
                        bind.ivPortrait.loadAvatar(CacheConfig.memberInfo!!.avatar,CacheConfig.memberInfo!!.gender)
                        if(model.messageType == 1){
                            bind.ivContent.toGone()
                            bind.tvContent.toVisible()
                            bind.tvContent.text = model.content
                        }else{
                            bind.ivContent.toVisible()
                            bind.tvContent.toGone()

                            bind.ivContent.loadRound(model.content, 8)
                        }
                        bind.tvTime.dealWithTimestamp(model.createTime.toString())
                    }
                }

            }

        }
    }
    val sharedVm: MessageViewModel by activityViewModels()
    override fun lazyLoadData() {
        // Setting mMember does not rebind rows already on screen. Their layout is chosen again
        // only the next time models is replaced.
        mViewModel.userInfo(userId).obs(this) {
            onSuccess {
                mBind.tvUserName.text = it.sysMember?.username ?: ""
                mMember = it.sysMember

                // A null or empty tag list hides both the icon and the button. Otherwise only the
                // first tag is shown, so a list of three tags displays tag 0 alone.
                if(it.sysMember?.userAllTags.isNullOrEmpty()){
                    mBind.ivIcon2.toGone()
                    mBind.btnPhone.toGone()
                }else{
                    mBind.ivIcon2.toVisible()
                    mBind.btnPhone.toVisible()
                    mBind.ivIcon2.load(it.sysMember!!.userAllTags!!.get(0).icon)
                    mBind.btnPhone.text = it.sysMember!!.userAllTags!!.get(0).tagName
                }

            }
            onError {
                showMessage(it.msg)
            }
        }
        // Both calls run in order in one coroutine, so the list is loaded only after the messages
        // have been marked read.
        lifecycleScope.launch {
            mViewModel.markAllChatMessagesAsReadByListId(listId,CacheConfig.memberInfo!!.id)
            mBind.rvChat.models = mViewModel.getChatMessagesByListId(listId,CacheConfig.memberInfo!!.id)
            if(mBind.rvChat.adapter!!.itemCount > 0){
                mBind.rvChat.smoothScrollToPosition( mBind.rvChat.adapter!!.itemCount - 1)
            }
        }

    }


    override val title: String = "首页"
    override val showTitle: Boolean = false
}
