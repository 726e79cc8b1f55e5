/*
 * A bottom sheet that shows one comment in a header and its child replies in a list below it, both
 * loaded through TopicViewModel and bound to the host fragment's lifecycle. Likes, tags,
 * option-dialog results and posted replies all end by calling getData, which re-requests the
 * comment and its replies and redraws both parts. Replies are written in a second, nested input
 * sheet built by showCommentDialog. That sheet can carry one image in chooseFile, which the host
 * supplies through updateFile after openAlbum(1005). The onDismiss callback receives -1 before any
 * navigation away and 0 from every dismissal.
 */
package com.beldanex.beldanex.utils.view.comment

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.clickShow
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.dealWithTimeAnswer
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.CommentAttachmentVos
import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.BottomCommentReplyBinding
import com.beldanex.beldanex.databinding.ItemBottomCommentBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.PopupInputBinding
import com.beldanex.beldanex.ui.home.ArticleDetailFragment
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import com.beldanex.beldanex.ui.home.QuestionDetailFragment
import com.beldanex.beldanex.ui.home.QuestionDetailFragmentDirections
import com.beldanex.beldanex.utils.view.tags.TagBottomSheetDialog
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.textString
import java.io.File

/**
 * Bottom sheet showing a comment and the list of its replies.
 */

class CommentReplyBottomSheetDialog(
    private val context: Context,
    private val id: String,
    private var comment: CommentInfo,
    private val mViewModel: TopicViewModel,
    private val lifecycle: BaseCommentFragment<*, *>,
    private val onDismiss: (Int) -> Unit
) {
    /**
     * The outer sheet. showCommentDialog builds its own local sheet under the same name, so inside
     * that method `dialog` refers to the input sheet, not this one.
     */
    private val dialog = BottomSheetDialog(context)
    private val mBind = BottomCommentReplyBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the last loaded child list; only its size is read, for the reply counter.
     */
    private var replies = arrayListOf<CommentRecord>()

    /**
     * The order matters: both adapters must be set up before getData, because getData's callbacks
     * call setModels on rvTags and rvPic.
     */
    init {
        initView()
        initCommentListView()
        getData()
    }

    /**
     * The two requests are independent and may finish in either order; commentInfo refreshes the
     * header and childlist replaces the reply list and counter.
     */
    private fun getData() {
        obs(mViewModel.commentInfo(comment.id), lifecycle) {
            onSuccess {
                comment = it
                initTopView()
            }
        }
        obs(mViewModel.childlist(comment.id, id), lifecycle) {
            onSuccess {
                replies = it
                // The counter is the number of replies returned, so a list of 3 replies shows "3".
                mBind.tvPLNum.text = replies.size.toString() + ""
                mBind.rvTags.setModels(it)
            }
        }
    }

    /**
     * Assigned only in showCommentDialog. updateFile reads it, so the host must open the input
     * sheet before delivering an image, or the lateinit access throws.
     */
    lateinit var binding: PopupInputBinding

    private fun initView() {
        dialog.setContentView(mBind.root)
        // A three-column grid for the header comment's attachments, used only when there are two
        // or more; unlike the reply grids, its cells have no tap-to-preview.
        mBind.rvPic.grid(3).setup {
            addType<CommentAttachmentVos> { R.layout.item_pic }
            onBind {
                val mbinding = getBindingOrNull<ItemPicBinding>() ?: return@onBind
                val record = getModel<CommentAttachmentVos>()
                mbinding.ivPic.loadRound(
                    record.fileUrl, 8
                )
            }
        }

        // The option dialog reports true to reload, null to open the reply input for this comment,
        // and any other value leaves the sheet unchanged.
        mBind.ivJB.clickNoRepeat {
            lifecycle.showCommentOptionDialog(comment) {
                if (it == true) {
                    getData()
                } else if (it == null) {
                    showCommentDialog(comment)
                }
            }
        }
        mBind.ivBack.clickNoRepeat {
            dialog.dismiss()
        }
        // This runs for every dismissal, including the ones that follow onDismiss(-1), so a
        // navigation tap reports -1 and then 0 to the caller.
        dialog.setOnDismissListener {
            lifecycle.requireActivity().hideSoftKeyboard()
            onDismiss(0)

        }
        // The avatar, the tag button and the camp icon in the header all open the comment author's
        // personal page and close the sheet.
        mBind.ivPortrait.clickNoRepeat {
            onDismiss(-1)
            dialog.dismiss()
            lifecycle.toPersonalPage(comment.memberId)
        }
        mBind.btnPhone.clickNoRepeat {
            onDismiss(-1)
            dialog.dismiss()
            lifecycle.toPersonalPage(comment.memberId)
        }
        mBind.ivIcon1.clickNoRepeat {
            onDismiss(-1)
            dialog.dismiss()
            lifecycle.toPersonalPage(comment.memberId)
        }
    }

    /**
     * Builds the reply list. Each row binds one CommentRecord, and the row-level click handlers
     * act on the model at the clicked position.
     */
    private fun initCommentListView() {
        mBind.rvTags.linear(1).setup {
            addType<CommentRecord> { R.layout.item_bottom_comment }
            // onCreate runs once per created view holder, so the nested picture grids get their
            // adapters once and are reused when the holder is rebound; onBind only feeds them new
            // models.
            onCreate {
                findView<RecyclerView>(R.id.rvPic).grid(3).setup {
                    addType<CommentAttachmentVos> { R.layout.item_pic }
                    onBind {
                        val mbinding = getBindingOrNull<ItemPicBinding>() ?: return@onBind
                        val record = getModel<CommentAttachmentVos>()
                        mbinding.ivPic.loadRound(
                            record.fileUrl, 8
                        )
                        mbinding.ivPic.clickShow(record.fileUrl)
                    }
                }

                findView<RecyclerView>(R.id.rvReplyPic).grid(3).setup {
                    addType<CommentAttachmentVos> { R.layout.item_pic }
                    onBind {
                        val mbinding = getBindingOrNull<ItemPicBinding>() ?: return@onBind
                        val record = getModel<CommentAttachmentVos>()
                        mbinding.ivPic.loadRound(
                            record.fileUrl, 8
                        )
                        mbinding.ivPic.clickShow(record.fileUrl)


                    }
                }


            }
            onBind {
                val record = getModelOrNull<CommentRecord>() ?: return@onBind
                val mbinding = getBindingOrNull<ItemBottomCommentBinding>() ?: return@onBind
                mbinding.ivPortrait.loadAvatar(
                    record.memberAvatar,
                    record.gender
                )
                mbinding.tvUserName.text = record.memberName
                mbinding.tagCount.text = record.tagCount.toString() + ""
                mbinding.likeCount.text = record.likeCount.toString() + ""
                mbinding.tvCommentTime.dealWithTimeAnswer(record.createTime)
                // The text becomes a fixed prefix, then "@" and the replied-to name, then the
                // content with no separator. For replyMemberName "Ann" and content "hi" it reads
                // prefix + "@Annhi". The next statement colours the "@Ann" part with colorPrimary.
                mbinding.tvContent.text = "回复@" + record.replyMemberName + record.content
                mbinding.tvContent.text = mbinding.tvContent.textString().replaceSpan(
                    "@" + record.replyMemberName
                ) {
                    HighlightSpan(getColorExt(R.color.colorPrimary)) {}
                }

                mbinding.ivLike.load(if (record.isLike) R.mipmap.like else R.mipmap.article3)
                // Only the first tag of the list is displayed; with no tags, both the icon and the
                // tag button are hidden.
                if (record.tagRedisSaveVos.isEmpty()) {
                    mbinding.ivIcon2.toGone()
                    mbinding.btnPhone.toGone()
                } else {
                    mbinding.ivIcon2.toVisible()
                    mbinding.btnPhone.toVisible()
                    mbinding.ivIcon2.load(record.tagRedisSaveVos[0].icon)
                    mbinding.btnPhone.text = record.tagRedisSaveVos[0].tagName
                }

                // The camp icon shows only when memberCampVo exists. The ivIcon1 click handler
                // dereferences it with !!, so it relies on the icon being hidden otherwise.
                if (record.memberCampVo != null) {
                    mbinding.ivIcon1.toVisible()
                    mbinding.ivIcon1.load(record.memberCampVo!!.campIcon)
                } else {
                    mbinding.ivIcon1.toGone()
                }

                // Attachment layout: with none, both views are hidden. With exactly one, it goes
                // in the single image view with preview. With two or more, the three-column grid
                // is used, so 4 attachments fill one full row and one cell of a second row.
                if (record.commentAttachmentVos.isNotEmpty()) {
                    if (record.commentAttachmentVos.size > 1) {
                        mbinding.rvPic.setModels(record.commentAttachmentVos)
                        mbinding.ivContent.toGone()
                        mbinding.rvPic.toVisible()
                    } else {
                        mbinding.rvPic.toGone()
                        mbinding.ivContent.toVisible()
                        mbinding.ivContent.loadRound(
                            record.commentAttachmentVos[0].fileUrl, 8
                        )
                        mbinding.ivContent.clickShow(record.commentAttachmentVos[0].fileUrl)
                    }
                } else {
                    mbinding.ivContent.toGone()
                    mbinding.rvPic.toGone()
                }
                // This section of the row layout is always hidden in this list.
                mbinding.clContent2.toGone()
            }
            onClick(R.id.ivPortrait) {
                val record = getModel<CommentRecord>()
                onDismiss(-1)
                dialog.dismiss()
                lifecycle.toPersonalPage(record.memberId)
            }
            onClick(R.id.btnPhone) {
                val record = getModel<CommentRecord>()
                onDismiss(-1)
                dialog.dismiss()
                lifecycle.toPersonalPage(record.memberId)
            }
            // The destination depends on the host fragment's type. Each branch passes the host's
            // own destination id along with the camp id; any other host type ignores the tap.
            onClick(R.id.ivIcon1) {
                val record = getModel<CommentRecord>()
                if (lifecycle is ArticleDetailFragment) {
                    onDismiss(-1)
                    dialog.dismiss()
                    lifecycle.nav()
                        .navigate(
                            ArticleDetailFragmentDirections.toResultFragment(
                                record.memberCampVo!!.campId, R.id.articleDetailFragment
                            )
                        )
                } else if (lifecycle is QuestionDetailFragment) {
                    onDismiss(-1)
                    dialog.dismiss()
                    lifecycle.nav()
                        .navigate(
                            QuestionDetailFragmentDirections.toResultFragment(
                                record.memberCampVo!!.campId, R.id.questionDetailFragment
                            )
                        )
                }

            }
            // Tags a reply with target type "2". The reply id is used both to query the tag list
            // and as the target id; a successful add reloads the whole sheet.
            onClick(R.id.ivTag) {
                val item = getModel<CommentRecord>()
                showTagDialog(item.id, item.memberId, "2", item.id) {
                    getData()
                }
            }
            onClick(R.id.ivJB) {
                val item = getModel<CommentRecord>()
                lifecycle.showCommentOptionDialog(item) {
                    if (it == true) {
                        getData()
                    } else if (it == null) {
                        showCommentDialog(item)
                    }
                }
            }
            // Tapping a reply's time opens the input sheet aimed at that reply, taking the
            // CommentRecord branch of the send handler.
            onClick(R.id.tvCommentTime) {
                showCommentDialog(getModel<CommentRecord>())
            }
            // The like request is fired without observing its result. The row's model is flipped
            // at once and the row is rebound at the position captured here. For example, likeCount
            // 4 and not liked becomes liked with 5.
            onClick(R.id.ivLike) {
                val item = getModel<CommentRecord>()
                val index = adapterPosition
                if (item.isLike) {
                    // CacheConfig.memberInfo must be set here; the !! throws if no member is
                    // cached.
                    mViewModel.topicUnLike(2, item.id, CacheConfig.memberInfo!!.id, item.memberId)
                } else {
                    mViewModel.topicLike(2, item.id, CacheConfig.memberInfo!!.id, item.memberId)
                }
                item.apply {
                    isLike = !isLike
                    likeCount += if (isLike) 1 else -1
                }
                notifyItemChanged(index)

            }
            onLongClick {
            }
        }
    }

    /**
     * Fills the header from `comment`, so it runs after every successful commentInfo. ivZan/ivLike
     * and tvCollectNum/tagCount show the same values. The click handlers are attached here as
     * well, so header actions only respond after the first load.
     */
    private fun initTopView() {
        mBind.ivZan.load(if (comment.isLike) R.mipmap.like else R.mipmap.article3)
        mBind.ivLike.load(if (comment.isLike) R.mipmap.like else R.mipmap.article3)
        mBind.tvContent.text = comment.content
        mBind.ivPortrait.loadAvatar(comment.memberAvatar, comment.gender)
        mBind.tvCommentTime.dealWithTime(comment.createTime)
        mBind.tvCollectNum.text = comment.tagCount.toString() + ""
        mBind.tvLikeCount.text = comment.likeCount.toString() + ""
        mBind.tagCount.text = comment.tagCount.toString() + ""
        mBind.likeCount.text = comment.likeCount.toString() + ""
        mBind.tvUserName.text = comment.memberName
        if (comment.memberCampVo != null) {
            mBind.ivIcon1.toVisible()
            mBind.ivIcon1.load(comment.memberCampVo!!.campIcon)
        } else {
            mBind.ivIcon1.toGone()
        }
        if (comment.tagRedisSaveVos.isEmpty()) {
            mBind.ivIcon2.toGone()
            mBind.btnPhone.toGone()
        } else {
            mBind.ivIcon2.toVisible()
            mBind.btnPhone.toVisible()
            mBind.ivIcon2.load(comment.tagRedisSaveVos[0].icon)
            mBind.btnPhone.text = comment.tagRedisSaveVos[0].tagName
        }
        // Same attachment rule as the reply rows, except that a single header image has no
        // tap-to-preview.
        if (comment.commentAttachmentVos.isNotEmpty()) {
            if (comment.commentAttachmentVos.size > 1) {
                mBind.rvPic.setModels(comment.commentAttachmentVos)
                mBind.ivContent.toGone()
                mBind.rvPic.toVisible()
            } else {
                mBind.rvPic.toGone()
                mBind.ivContent.toVisible()
                mBind.ivContent.loadRound(
                    comment.commentAttachmentVos[0].fileUrl, 8
                )
            }
        } else {
            mBind.ivContent.toGone()
            mBind.rvPic.toGone()
        }
        mBind.ivZan.clickNoRepeat {
            toLike()

        }
        mBind.ivCollect.clickNoRepeat {
            toTag()
        }
        mBind.ivLike.clickNoRepeat {
            toLike()
        }
        mBind.ivTag.clickNoRepeat {
            toTag()
        }
        mBind.etComment.clickNoRepeat {
            showCommentDialog(comment)
        }
    }

    /**
     * After tags are added, this requests topicPostInfo for the comment and reloads the sheet only
     * when that request succeeds.
     */
    private fun toTag() {
        showTagDialog(
            comment.id, comment.memberId, "2", comment.id
        ) {
            obs(mViewModel.topicPostInfo(comment.id), lifecycle) {
                onSuccess {
                    getData()
                }
            }
        }
    }

    /**
     * Unlike the reply rows, the header like waits for the server to succeed and then redraws
     * through getData, so isLike and likeCount come from the fresh comment. It needs a cached
     * member, like the row handler.
     */
    private fun toLike() {
        if (comment.isLike) {
            obs(
                mViewModel.topicUnLike(
                    2, comment.id, CacheConfig.memberInfo!!.id, comment.memberId
                ), lifecycle
            ) {
                onSuccess {
                    getData()
                }
            }
        } else {
            obs(
                mViewModel.topicLike(
                    2, comment.id, CacheConfig.memberInfo!!.id, comment.memberId
                ), lifecycle
            ) {
                onSuccess {
                    getData()
                }
            }
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * Loads the tag choices for `id` and opens the tag picker. On confirm, only checked tags are
     * sent, one map per tag. An empty selection sends nothing and onConfirm is not called. With no
     * cached member, fromMemberId becomes the string "null", through the safe call followed by
     * toString.
     */
    fun showTagDialog(
        id: String, toMemberId: String, targetType: String, targetId: String, onConfirm: () -> Unit
    ) {
        obs(mViewModel.tagList(id), lifecycle) {
            onSuccess {
                TagBottomSheetDialog(context, it) {
                    val filter = it.filter { it.isChecked }
                    if (filter.isNotEmpty()) {
                        obs(mViewModel.tagAdd(filter.map {
                            mapOf(
                                "tagId" to it.id,
                                "tagName" to it.tagName,
                                "backgroundColor" to it.backgroundColor,
                                "icon" to it.icon,
                                "toMemberId" to toMemberId,
                                "targetType" to targetType,
                                "targetId" to targetId,
                                "fromMemberId" to CacheConfig.memberInfo?.id.toString()
                            )
                        }), lifecycle) {
                            onSuccess {
                                onConfirm()
                            }
                        }
                    }
                }.show()
            }
        }

    }

    /**
     * The image attached to the next reply. It is reset at each showCommentDialog, cleared by the
     * delete button and set by updateFile or setChooseFile.
     */
    private var chooseFile: File? = null

    fun getChooseFile(): File? {
        return chooseFile
    }

    fun setChooseFile(chooseFile: File?) {
        this.chooseFile = chooseFile
    }

    /**
     * `item` selects the reply target: a CommentInfo replies to the header comment, a
     * CommentRecord replies to one reply.
     */
    fun showCommentDialog(item: Any) {
        chooseFile = null
        // The binding is replaced on every call, so updateFile always writes into the most
        // recently opened input sheet.
        binding = PopupInputBinding.inflate(lifecycle.layoutInflater)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)

        val contentView = binding.llInput
        //适配系统软键盘
        adaptSoftInputInFullScreen(dialog, contentView)
        // Dragging is turned off once the sheet is shown, so a swipe on the input area cannot pull
        // the sheet down.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }
        // Toggles the emoji panel and hides the keyboard, so the two do not cover each other.
        binding.ivEmoji.clickNoRepeat {
            binding.emoji.visibility = if (binding.emoji.visibility == View.GONE) View.VISIBLE
            else View.GONE
            lifecycle.requireActivity().hideSoftKeyboard()
        }
        // While a finger is down, the parent may not intercept touches, so the emoji grid scrolls
        // instead of the sheet. The block is released on ACTION_UP, and returning false lets the
        // picker still handle the event.
        binding.emoji.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.emoji.setOnEmojiPickedListener {
            binding.etComment.append(it.emoji)
        }
        binding.ivAlbum.clickNoRepeat {
            lifecycle.requireActivity().hideSoftKeyboard()
            // The host must route the picker result for request code 1005 back to updateFile.
            lifecycle.openAlbum(1005)
        }
        binding.ivDel.clickNoRepeat {
            binding.ivChoose.toGone()
            binding.ivDel.toGone()
            chooseFile = null
        }
        // For a CommentInfo, parentId is that comment's own id. For a CommentRecord, parentId is
        // the reply's parent and its own id is added under "id". Both send the header's topicId
        // and use its id as postId.
        binding.tvSend.clickNoRepeat {
            val params = HashMap<String, Any?>()
            when (item) {
                is CommentInfo -> {
                    params.apply {
                        put("parentId", item.id)
                        put("topicId", comment.topicId)
                        put("postId", comment.id)
                        put("replyMemberId", item.memberId)
                        put("replyMemberName", item.memberName)
                        put("content", binding.etComment.text.toString())
                    }
                }
                is CommentRecord -> {
                    params.apply {
                        put("parentId", item.parentId)
                        put("id", item.id)
                        put("topicId", comment.topicId)
                        put("postId", comment.id)
                        put("replyMemberId", item.memberId)
                        put("replyMemberName", item.memberName)
                        put("content", binding.etComment.text.toString())
                    }
                }
            }
            // The new reply is sent with the optional image; success reloads the sheet, and a
            // failure shows the server message through the host.
            obs(mViewModel.commentAdd(params, chooseFile), lifecycle) {
                onSuccess {
                    getData()
                }
                onError {
                    lifecycle.showMessage(it.msg)
                }
            }
            // The input sheet closes right after the request starts, without waiting for its
            // result.
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Hands the sheet window's decor view and the input container to the host's adaptScreen;
     * nothing happens if the sheet has no window yet.
     */
    fun adaptSoftInputInFullScreen(
        bottomSheetDialog: BottomSheetDialog, contentView: View
    ) {
        bottomSheetDialog.window
            ?.decorView
            ?.let {
                lifecycle.adaptScreen(
                    it, contentView
                )
            }
    }

    /**
     * Called by the host after an album pick. It stores the file and shows its Uri as a preview
     * with a delete button.
     */
    fun updateFile(file: File?, it: Uri) {
        chooseFile = file
        binding.ivChoose.load(it)
        binding.ivChoose.toVisible()
        binding.ivDel.toVisible()
    }

    /**
     * Closes only the outer sheet; its dismiss listener then hides the keyboard and reports 0.
     */
    fun needDismiss() {
        dialog.dismiss()
    }
}
