/*
 * Shows a post in a bottom sheet with a header (author, camp icon, first tag, like state) and
 * three tabs of comments, likes and tag records, each loaded through TopicViewModel and bound with
 * BRV adapters. Construction inflates the layout, wires the click handlers and then calls getData,
 * which reloads the post and all three lists. Almost every action (liking, tagging, posting, an
 * option-dialog result) ends by calling getData again, so the sheet follows server state rather
 * than local edits. mCurrentIndex is shared between the tab clicks and the list callbacks and
 * decides which list may change the visible RecyclerView and the empty state. The comment input is
 * a second sheet built per call in showCommentDialog; the host feeds a picked image back through
 * updateFile, which needs that call to have run first.
 */
package com.beldanex.beldanex.utils.view.comment

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.dealWithTimeAnswer
import com.beldanex.beldanex.core.ext.clickShow
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.CommentAttachmentVos
import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.model.entity.LikeRecord
import com.beldanex.beldanex.data.model.entity.TagRecord
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.BottomCommentBinding
import com.beldanex.beldanex.databinding.ItemBottomCommentBinding
import com.beldanex.beldanex.databinding.ItemLikeRecordBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.ItemTagRecordBinding
import com.beldanex.beldanex.databinding.PopupInputBinding
import com.beldanex.beldanex.ui.home.ArticleDetailFragment
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import com.beldanex.beldanex.ui.home.QuestionDetailFragment
import com.beldanex.beldanex.ui.home.QuestionDetailFragmentDirections
import com.beldanex.beldanex.utils.view.tags.TagBottomSheetDialog
import java.io.File
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.textString

/**
 * Wraps a BottomSheetDialog rather than extending it. topicPostInfo is a var because each
 * successful post reload replaces it, and the header, counts and request ids are then read from
 * the new object. onDismiss runs after the keyboard is hidden, on every dismissal of the main
 * sheet.
 */
class CommentBottomSheetDialog(
        private val context: Context,
        private var topicPostInfo: TopicPostInfo,
        private val mViewModel: TopicViewModel,
        private val lifecycle: BaseCommentFragment<*,*>,
        private val onDismiss:() -> Unit
) {
    /**
     * The one sheet this class shows; show, allDismiss and every profile or camp navigation close
     * this instance, so the dismiss listener from initView runs on all of those paths.
     */
    private val dialog = BottomSheetDialog(context)

    /**
     * Inflated once and kept for the class's life; the header, tab labels, both RecyclerViews and
     * the shared empty-state views all come from this binding.
     */
    private val mBind = BottomCommentBinding.inflate(LayoutInflater.from(context))

    /**
     * Latest tag records from the server, replaced whole on each load and never appended to.
     */
    private var mTagList = arrayListOf<TagRecord>()

    /**
     * Latest comments; the comment count label is taken from this list's size.
     */
    private var commentList = arrayListOf<CommentInfo>()

    /**
     * Latest like records, replaced whole on each load like the other lists.
     */
    private var mLikeList = arrayListOf<LikeRecord>()

    /**
     * Selected tab: 0 comments, 1 likes, 2 tags. The default 0 means the comments tab is live
     * until a tab is tapped, and each loader changes the visible list and empty state only when
     * this matches its own tab.
     */
    var mCurrentIndex = 0

    /**
     * Keeps the last reply sheet opened from a "more replies" link so allDismiss can close it too;
     * a later click replaces the reference.
     */
    var mCommentReplyBottomSheetDialog: CommentReplyBottomSheetDialog? = null

    /**
     * initView runs first so both RecyclerViews have adapters set up before any models arrive from
     * getData or the request below.
     */
    init {
        initView()
        initEvent()
        getData()
        mViewModel.topicCommentList(topicPostInfo.id).obs(lifecycle) {
            onSuccess {
                commentList = it
                // The list and empty state are switched only while the comments tab is selected;
                // on other tabs only the data and the count change.
                if(mCurrentIndex == 0) {
                    if(commentList.isEmpty()) {
                        mBind.rvTags.toInVisible()
                        mBind.noData.toVisible()
                        mBind.tvNoData.text = "暂无评论"
                        mBind.tvNoDataTip.text = "快去发布评论吧～"
                    }else {
                        mBind.rvTags.toVisible()
                        mBind.noData.toGone()
                        mBind.rvTags.models = commentList
                    }
                }
                mBind.rvTags.models = commentList
                // The comment count is the size of the loaded list, while the like and tag counts
                // elsewhere come from topicPostInfo.
                mBind.tvPLNum.text = "${commentList.size}"
            }
        }
    }

    /**
     * Sets the content view, the dismiss behavior and the header taps, then builds the header and
     * the list adapters.
     */
    private fun initView() {
        dialog.setContentView(mBind.root)
        mBind.ivBack.clickNoRepeat {
            dialog.dismiss()
        }
        // Hides the soft keyboard before calling onDismiss, so the keyboard is closed on every way
        // this sheet goes away, including the taps that open a profile.
        dialog.setOnDismissListener { it ->
            lifecycle.requireActivity().hideSoftKeyboard()
            onDismiss.invoke()
        }
        mBind.ivJB.clickNoRepeat {
            // The option dialog reports through a nullable Boolean: true reloads everything, null
            // opens the comment input aimed at the post, and false does nothing here.
            lifecycle.showCommentOptionDialog(topicPostInfo) {
                if(it == true) {
                    getData()
                }else if(it == null) {
                    showCommentDialog(topicPostInfo)
                }
            }
        }
        // The portrait, the first-tag button and the camp icon in the header all do the same
        // thing: close this sheet and open the post author's personal page.
        mBind.ivPortrait.clickNoRepeat {
            dialog.dismiss()
            lifecycle.toPersonalPage(topicPostInfo.memberId)
        }
        mBind.btnPhone.clickNoRepeat {
            dialog.dismiss()
            lifecycle.toPersonalPage(topicPostInfo.memberId)
        }
        mBind.ivIcon1.clickNoRepeat {
            dialog.dismiss()
            lifecycle.toPersonalPage(topicPostInfo.memberId)
        }
        // The header reads the topicPostInfo passed in, so it shows at once; the three list views
        // only get adapters here and fill when their requests return.
        initTopView()
        initCommentListView()
        initTagListView()
        initLikeListView()
    }

    /**
     * rvLikes holds either the like list or the tag list, depending on the tab, so both item types
     * are registered on one adapter and the models swap when a loader assigns a new list.
     */
    private fun initTagListView() {
        mBind.rvLikes.linear(1).setup {
            addType<LikeRecord>(R.layout.item_like_record)
            addType<TagRecord>(R.layout.item_tag_record)

            onCreate {

            }
            onBind {
                // Dispatches on the model's runtime type; getBindingOrNull gives null when the
                // row's binding is of another type, and the row is then left as it is.
                when (val model = getModel<Any>()) {
                    is TagRecord -> {
                        getBindingOrNull<ItemTagRecordBinding>()?.run {
                            ivReplyPortrait.loadAvatar(model.avatar,model.gender)
                            tvReplyUserName.text = model.nickname
                            tvReplyContent.text = "给你贴了标签 [${model.tagName}] · "
                            tvReplyCommentTime.dealWithTime(model.createTime)
                        }
                    }
                    is LikeRecord -> {
                        getBindingOrNull<ItemLikeRecordBinding>()?.run {
                            ivReplyPortrait.loadAvatar(model.avatar,model.gender)
                            tvReplyUserName.text = model.nickname
                            tvReplyContent.text = "赞了你的回答 · "
                            tvReplyCommentTime.dealWithTime(model.createTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up rvTags for comments; each row shows the comment and, when present, a preview of its
     * first reply with its own images, tag and like controls.
     */
    private fun initCommentListView() {
        mBind.rvTags.linear(1).setup {
            addType<CommentInfo>(R.layout.item_bottom_comment)

            // onCreate runs once per created view holder, so each row's two nested image grids are
            // configured once and reused as the row is rebound; onBind below only assigns their
            // models.
            onCreate {

                // Three-column grid used when a comment has two or more attachments; each cell
                // loads a rounded image and opens it on tap.
                findView<RecyclerView>(R.id.rvPic).grid(3).setup {
                    addType<CommentAttachmentVos>(R.layout.item_pic)

                    onBind {
                        getBindingOrNull<ItemPicBinding>()?.run {
                            val model = getModel<CommentAttachmentVos>()
                            ivPic.loadRound(model.fileUrl,8)
                            ivPic.clickShow(model.fileUrl)
                        }
                    }
                }

                // The same grid setup for the first reply's attachments.
                findView<RecyclerView>(R.id.rvReplyPic).grid(3).setup {
                    addType<CommentAttachmentVos>(R.layout.item_pic)

                    onBind {
                        getBindingOrNull<ItemPicBinding>()?.run {
                            val model = getModel<CommentAttachmentVos>()
                            ivPic.loadRound(model.fileUrl,8)
                            ivPic.clickShow(model.fileUrl)
                        }
                    }
                }
            }
            onBind {
                when (val model = getModel<Any>()) {
                    is CommentInfo -> {
                        getBindingOrNull<ItemBottomCommentBinding>()?.run {
                            ivPortrait.loadAvatar(model.memberAvatar,model.gender)
                            tvUserName.text = model.memberName
                            tagCount.text = "${model.tagCount}"
                            likeCount.text = "${model.likeCount}"
                            tvCommentTime.dealWithTimeAnswer(model.createTime)
                            tvContent.text = model.content
                            // Shows one icon for liked comments and another for the rest.
                            ivLike.load(if(model.isLike) R.mipmap.like else R.mipmap.article3)
                            // Only the first tag is shown; with tags [A, B] the row shows A's icon
                            // and A's name, and with none both views are hidden.
                            if(model.tagRedisSaveVos.isEmpty()) {
                                ivIcon2.toGone()
                                btnPhone.toGone()
                            }else {
                                ivIcon2.toVisible()
                                btnPhone.toVisible()
                                ivIcon2.load(model.tagRedisSaveVos[0].icon)
                                btnPhone.text = model.tagRedisSaveVos[0].tagName
                            }
                            // The camp icon is visible only when memberCampVo is present; the
                            // ivIcon1 click handler relies on this when it reads memberCampVo with
                            // !!.
                            if(model.memberCampVo != null) {
                                ivIcon1.toVisible()
                                ivIcon1.load(model.memberCampVo!!.campIcon)
                            }else {
                                ivIcon1.toGone()
                            }
                            // Attachment layout by count: none hides both views; exactly one uses
                            // the single rounded ivContent, which opens on tap; two or more use
                            // the grid, so three attachments give three grid cells.
                            if(model.commentAttachmentVos.isNotEmpty()) {
                                if(model.commentAttachmentVos.size > 1) {
                                    rvPic.models = model.commentAttachmentVos
                                    ivContent.toGone()
                                    rvPic.toVisible()
                                }else {
                                    rvPic.toGone()
                                    ivContent.toVisible()
                                    ivContent.loadRound(model.commentAttachmentVos[0].fileUrl,8)
                                    ivContent.clickShow(model.commentAttachmentVos[0].fileUrl)
                                }
                            }else {
                                ivContent.toGone()
                                rvPic.toGone()
                            }
                            // Only records[0] is previewed. The "view all" link appears when total
                            // is above 1, so total 5 shows the link with 5 and total 1 hides it;
                            // an absent or empty reply list hides the whole preview block.
                            if(model.commentListAppVos != null && model.commentListAppVos.records.isNotEmpty()) {
                                val allComment = model.commentListAppVos.records[0]
                                if(model.commentListAppVos.total > 1) {
                                    tvMoreComment.toVisible()
                                    tvMoreComment.text = "查看全部${model.commentListAppVos.total}条回复>"
                                }else {
                                    tvMoreComment.toGone()
                                }
                                clContent2.toVisible()
                                ivReplyPortrait.loadAvatar(allComment.memberAvatar,allComment.gender)
                                tvReplyUserName.text = allComment.memberName
                                ReplytagCount.text = "${allComment.tagCount}"
                                ReplylikeCount.text = "${allComment.likeCount}"
                                tvReplyCommentTime.dealWithTimeAnswer(allComment.createTime)
                                tvReplyContent.text = "回复@${allComment.replyMemberName}${allComment.content}"
                                // The plain text is set first and then rebuilt with a
                                // primary-colored HighlightSpan over the "@name" substring, so the
                                // name is colored and the rest keeps the default style.
                                tvReplyContent.text = tvReplyContent.textString().replaceSpan("@${allComment.replyMemberName}") {
                                    HighlightSpan(getColorExt(R.color.colorPrimary)) {

                                    }
                                }
                                // The reply's tag, camp icon and attachments below follow the same
                                // rules as the parent comment above.
                                ivReplyLike.load(if(allComment.isLike) R.mipmap.like else R.mipmap.article3)
                                if(allComment.tagRedisSaveVos.isEmpty()) {
                                    ivReplyIcon2.toGone()
                                    btnReplyPhone.toGone()
                                }else {
                                    ivReplyIcon2.toVisible()
                                    btnReplyPhone.toVisible()
                                    ivReplyIcon2.load(allComment.tagRedisSaveVos[0].icon)
                                    btnReplyPhone.text = allComment.tagRedisSaveVos[0].tagName
                                }
                                if(allComment.memberCampVo != null) {
                                    ivReplyIcon1.toVisible()
                                    ivReplyIcon1.load(allComment.memberCampVo!!.campIcon)
                                }else {
                                    ivReplyIcon1.toGone()
                                }
                                if(allComment.commentAttachmentVos.isNotEmpty()) {
                                    if(allComment.commentAttachmentVos.size > 1) {
                                        rvReplyPic.models = allComment.commentAttachmentVos
                                        ivReplyContent.toGone()
                                        rvReplyPic.toVisible()
                                    }else {
                                        rvReplyPic.toGone()
                                        ivReplyContent.toVisible()
                                        ivReplyContent.loadRound(allComment.commentAttachmentVos[0].fileUrl,8)
                                        ivReplyContent.clickShow(allComment.commentAttachmentVos[0].fileUrl)
                                    }
                                }else {
                                    ivReplyContent.toGone()
                                    rvReplyPic.toGone()
                                }
                            }else {
                                clContent2.toGone()
                            }
                        }
                    }
                }
            }
            // Opens the reply sheet for this comment; its callback value -1 also closes this
            // sheet, and any other value reloads all data here.
            onClick(R.id.tvMoreComment) {
                val model = getModel<CommentInfo>()
                mCommentReplyBottomSheetDialog = CommentReplyBottomSheetDialog(
                        context,
                        topicPostInfo.id,
                        model,
                        mViewModel,
                        lifecycle
                ) {
                    if(it == -1) {
                        dialog.dismiss()
                    }else {
                        getData()
                    }
                }.also {
                    it.show()
                }
            }

            // Tapping the comment's time opens the input sheet as a reply to that comment.
            onClick(R.id.tvCommentTime) {
                showCommentDialog(getModel<CommentInfo>())
            }

            // Same option-dialog contract as the header: true reloads, null opens a reply to this
            // comment.
            onClick(R.id.ivJB) {
                val model = getModel<CommentInfo>()
                lifecycle.showCommentOptionDialog(model) {
                    if(it == true) {
                        getData()
                    }else if(it == null) {
                        showCommentDialog(model)
                    }
                }
            }
            // The reply block is hidden when there are no records, so taps on its views only
            // happen when records[0] exists.
            onClick(R.id.ivReplyJB) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                lifecycle.showCommentOptionDialog(model) {
                    if(it == true) {
                        getData()
                    }else if(it == null) {
                        showCommentDialog(model)
                    }
                }
            }
            onClick(R.id.tvReplyCommentTime) {
                showCommentDialog(getModel<CommentInfo>().commentListAppVos.records[0])
            }

            // Tags the comment: targetType "2" is passed and the comment id is used both as the id
            // for loading tags and as targetId.
            onClick(R.id.ivTag) {
                val model = getModel<CommentInfo>()
                showTagDialog(model.id,model.memberId,"2",model.id){
                    getData()
                }
            }
            onClick(R.id.ivReplyTag) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                showTagDialog(model.id,model.memberId,"2",model.id){
                    getData()
                }
            }
            // The request is chosen from the current isLike before the local flip below; the first
            // argument is 2 here, while the post's own like in initEvent passes 1.
            onClick(R.id.ivLike) {
                val model = getModel<CommentInfo>()
                // The position is captured now so the row can be redrawn at once, before any
                // network result.
                val position = adapterPosition
                if(model.isLike) {
                    mViewModel.topicUnLike(2,model.id,CacheConfig.memberInfo!!.id,model.memberId).obs(lifecycle) {
                        onSuccess {
                            getData()
                        }
                    }
                }else {
                    mViewModel.topicLike(2,model.id,CacheConfig.memberInfo!!.id,model.memberId).obs(lifecycle) {
                        onSuccess {
                            getData()
                        }
                    }
                }
                model.isLike = !model.isLike
                // After the flip the count moves the same way: a not-yet-liked comment with 4
                // likes becomes liked with 5, and a liked one with 5 drops to 4.
                model.likeCount += if(model.isLike) 1 else -1
                this@setup.notifyItemChanged(position)
                // getData reloads the server lists once the request succeeds, so the local flip
                // only holds until the new list arrives.
            }
            onClick(R.id.ivPortrait) {
                val model = getModel<CommentInfo>()
                dialog.dismiss()
                lifecycle.toPersonalPage(model.memberId)
            }
            onClick(R.id.btnPhone) {
                val model = getModel<CommentInfo>()
                dialog.dismiss()
                lifecycle.toPersonalPage(model.memberId)
            }
            // Opens the camp's result page through the host's navigation graph; only the two
            // detail fragments are handled, and for any other host the tap does nothing and the
            // sheet stays open.
            onClick(R.id.ivIcon1) {
                val model = getModel<CommentInfo>()
                when(lifecycle) {
                    is ArticleDetailFragment -> {
                        dialog.dismiss()
                        lifecycle.nav().navigate(ArticleDetailFragmentDirections.toResultFragment(
                                model.memberCampVo!!.campId,
                                R.id.articleDetailFragment
                        ))
                    }
                    is QuestionDetailFragment -> {
                        dialog.dismiss()
                        lifecycle.nav().navigate(QuestionDetailFragmentDirections.toResultFragment(
                                model.memberCampVo!!.campId,
                                R.id.questionDetailFragment
                        ))
                    }
                }
            }
            // The reply preview's portrait, tag button and camp icon all close the sheet and open
            // the reply author's personal page.
            onClick(R.id.ivReplyPortrait) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                dialog.dismiss()
                lifecycle.toPersonalPage(model.memberId)
            }
            onClick(R.id.btnReplyPhone) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                dialog.dismiss()
                lifecycle.toPersonalPage(model.memberId)
            }
            onClick(R.id.ivReplyIcon1) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                dialog.dismiss()
                lifecycle.toPersonalPage(model.memberId)
            }
            // The request result is not observed here; getData starts right after the local flip
            // instead of waiting for the request.
            onClick(R.id.ivReplyLike) {
                val model = getModel<CommentInfo>().commentListAppVos.records[0]
                val position = adapterPosition
                if(model.isLike) {
                    mViewModel.topicUnLike(2,model.id,CacheConfig.memberInfo!!.id,model.memberId)
                }else {
                    mViewModel.topicLike(2,model.id,CacheConfig.memberInfo!!.id,model.memberId)
                }
                model.isLike = !model.isLike
                model.likeCount += if(model.isLike) 1 else -1
                this@setup.notifyItemChanged(position)
                getData()
            }
            onLongClick {

            }
        }
    }

    /**
     * Rebuilds the header from the current topicPostInfo; it runs at setup and again after each
     * post reload, so the like icon follows the server's isAlreadyLike.
     */
    private fun initTopView() {
        mBind.ivZan.load(if(topicPostInfo.isAlreadyLike) R.mipmap.like else R.mipmap.article3)
        mBind.ivPortrait.loadAvatar(topicPostInfo.avatar,topicPostInfo.gender)
        mBind.tvCommentTime.dealWithTime(topicPostInfo.createTime)
        mBind.tvUserName.text = topicPostInfo.nickName
        if(topicPostInfo.memberCampVo != null) {
            val item = topicPostInfo.memberCampVo!!
            mBind.ivIcon1.toVisible()
            mBind.ivIcon1.load(item.campIcon)
        }else {
            mBind.ivIcon1.toGone()
        }
        // As in the comment rows, only the first tag of the post is shown, and both tag views are
        // hidden when there are none.
        if(topicPostInfo.tagRedisSaveVos.isEmpty()) {
            mBind.ivIcon2.toGone()
            mBind.btnPhone.toGone()
        }else {
            mBind.ivIcon2.toVisible()
            mBind.btnPhone.toVisible()
            mBind.ivIcon2.load(topicPostInfo.tagRedisSaveVos[0].icon)
            mBind.btnPhone.text = topicPostInfo.tagRedisSaveVos[0].tagName
        }
    }

    /**
     * Each tab sets mCurrentIndex first, then toggles the views and colors, and reloads its list
     * last so the loader sees the new index and can show that tab's empty state.
     */
    private fun initEvent() {
        mBind.tvPL.clickNoRepeat {
            mCurrentIndex = 0
            // Comments live in rvTags, while likes and tags share rvLikes; switching between those
            // two relies on the reload to replace the models.
            mBind.rvTags.toVisible()
            mBind.rvLikes.toGone()
            mBind.tvPL.setTextColor(getColorExt(R.color.font_black))
            mBind.tvPLNum.setTextColor(getColorExt(R.color.font_black))
            mBind.tvDZ.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvBQ.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvDZNum.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvBQNum.setTextColor(getColorExt(R.color.font_light_grey))

            getCommentList()
        }
        mBind.tvDZ.clickNoRepeat {
            mCurrentIndex = 1
            mBind.rvTags.toInVisible()
            mBind.rvLikes.toVisible()
            mBind.tvDZ.setTextColor(getColorExt(R.color.font_black))
            mBind.tvDZNum.setTextColor(getColorExt(R.color.font_black))
            mBind.tvPL.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvPLNum.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvBQ.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvBQNum.setTextColor(getColorExt(R.color.font_light_grey))
            getLikeList()
        }
        mBind.tvBQ.clickNoRepeat {
            mCurrentIndex = 2
            mBind.rvTags.toInVisible()
            mBind.rvLikes.toVisible()
            mBind.tvBQ.setTextColor(getColorExt(R.color.font_black))
            mBind.tvBQNum.setTextColor(getColorExt(R.color.font_black))
            mBind.tvDZ.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvDZNum.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvPL.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvPLNum.setTextColor(getColorExt(R.color.font_light_grey))
            getTagList()
        }
        // The post like has no local flip: the icon changes only after getData reloads the post
        // and initTopView runs.
        mBind.ivZan.clickNoRepeat {
            if(topicPostInfo.isAlreadyLike) {
                mViewModel.topicUnLike(1,topicPostInfo.id,CacheConfig.memberInfo!!.id,topicPostInfo.memberId).obs(lifecycle) {
                    onSuccess {
                        getData()
                    }
                }
            }else {
                mViewModel.topicLike(1,topicPostInfo.id,CacheConfig.memberInfo!!.id,topicPostInfo.memberId).obs(lifecycle) {
                    onSuccess {
                        getData()
                    }
                }
            }
        }
        // Tags the post itself, passing targetType "1" and the post id as targetId.
        mBind.ivCollect.clickNoRepeat {
            showTagDialog(topicPostInfo.id,topicPostInfo.memberId,"1",topicPostInfo.id){
                getData()
            }
        }
        // The field in this sheet only opens the separate input sheet aimed at the post.
        mBind.etComment.clickNoRepeat {
            showCommentDialog(topicPostInfo)
        }
    }

    /**
     * Sends the post request and the three list requests without waiting between them, so they may
     * finish in any order; the like and tag counts are read from whichever topicPostInfo is held
     * when each list arrives.
     */
    private fun getData() {
        mViewModel.topicPostInfo(topicPostInfo.id).obs(lifecycle) {
            onSuccess {
                topicPostInfo = it
                initTopView()
            }
        }
        getCommentList()
        getLikeList()
        getTagList()
    }

    /**
     * Loads the comments into commentList; the visible list and empty state change only on the
     * comments tab, and the count label always updates.
     */
    private fun getCommentList() {
        mViewModel.topicCommentList(topicPostInfo.id).obs(lifecycle) {
            onSuccess {
                commentList = it

                if(mCurrentIndex == 0) {
                    if(it.isEmpty()) {
                        mBind.rvTags.toInVisible()
                        mBind.noData.toVisible()
                        mBind.tvNoData.text = "暂无评论"
                        mBind.tvNoDataTip.text = "快去发布评论吧～"
                    }else {
                        mBind.rvTags.toVisible()
                        mBind.noData.toGone()
                        mBind.rvTags.models = commentList
                    }
                }
                mBind.tvPLNum.text = "${commentList.size}"
            }
        }
    }

    /**
     * Loads the like records using the "1" argument; the like counts shown come from
     * topicPostInfo.likeCount, not from the list size.
     */
    private fun getLikeList() {
        mViewModel.topicLikeList(topicPostInfo.id, "1").obs(lifecycle) {
            onSuccess {
                mLikeList = it

                if(mCurrentIndex == 1) {
                    if(it.isEmpty()) {
                        mBind.rvLikes.toInVisible()
                        mBind.noData.toVisible()
                        mBind.tvNoData.text = "暂无点赞"
                        mBind.tvNoDataTip.text = "快去点赞吧～"
                    }else {
                        mBind.rvLikes.toVisible()
                        mBind.noData.toGone()
                        mBind.rvLikes.models = mLikeList
                    }
                }
                mBind.tvLikeCount.text = "${topicPostInfo.likeCount}"
                mBind.tvDZNum.text = "${topicPostInfo.likeCount}"
            }
        }
    }

    /**
     * Loads the tag records; like the likes loader, it changes rvLikes only on its own tab and
     * takes the counts from topicPostInfo.tagCount.
     */
    private fun getTagList() {
        mViewModel.topicTagRecordList(topicPostInfo.id,"1").obs(lifecycle) {
            onSuccess {
                mTagList = it

                if(mCurrentIndex == 2) {
                    if(it.isEmpty()) {
                        mBind.rvLikes.toInVisible()
                        mBind.noData.toVisible()
                        mBind.tvNoData.text = "暂无标签"
                        mBind.tvNoDataTip.text = "快去添加标签吧～"
                    }else {
                        mBind.rvLikes.toVisible()
                        mBind.noData.toGone()
                        mBind.rvLikes.models = mTagList
                    }
                }
                mBind.tvCollectNum.text = "${topicPostInfo.tagCount}"
                mBind.tvBQNum.text = "${topicPostInfo.tagCount}"
            }
        }

    }

    /**
     * Shows the main sheet; the constructor has already started loading, so data may fill in after
     * it is visible.
     */
    fun show() {
        dialog.show()
    }

    /**
     * Fetches the tags for id, then opens the tag picker. On confirm it keeps only the checked
     * tags, builds one map per tag with the target and member ids, and sends them all in a single
     * tagAdd call. With no tag checked, nothing is sent and onConfirm is not called.
     */
    fun showTagDialog(id: String,toMemberId: String,targetType: String,targetId: String,onConfirm: () -> Unit) {
        mViewModel.tagList(id).obs(lifecycle) {
            onSuccess {
                TagBottomSheetDialog(
                        context,
                        it
                ) { item ->
                    val list = item.toMutableList().filter { it.isChecked }
                    val map = list.map {
                        mapOf(
                                "tagId" to it.id,
                                "tagName" to it.tagName,
                                "backgroundColor" to it.backgroundColor,
                                "icon" to it.icon,
                                "toMemberId" to toMemberId,
                                "targetType" to targetType,
                                "targetId" to targetId,
                                "fromMemberId" to "${CacheConfig.memberInfo?.id}"
                        )
                    }.toList()
                    if(map.isNotEmpty()) {
                        mViewModel.tagAdd(map).obs(lifecycle) {
                            onSuccess {
                                onConfirm.invoke()
                            }
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Set anew by each showCommentDialog call; updateFile writes into it, so calling updateFile
     * before any input sheet was opened throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupInputBinding

    /**
     * The type of item decides the request: a TopicPostInfo posts a top-level comment on the post,
     * a CommentInfo replies with its id as parentId, and a CommentRecord replies keeping the
     * record's own parentId and id. Topic and post ids for replies come from this sheet's
     * topicPostInfo.
     */
    fun showCommentDialog(item: Any) {
        // Clears any image picked for an earlier input sheet so it is not attached to this one.
        chooseFile = null
        binding = PopupInputBinding.inflate(lifecycle.layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(binding.root)
        // Expands the sheet fully when shown, so the input row is not left half hidden in the
        // collapsed state.
        bottomSheetDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                //弹出后直接完全展开
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Lets the host move the input row, llInput, as the soft keyboard opens and closes.
        bottomSheetDialog.adaptSoftInputInFullScreen(binding.llInput)
        // Toggles the emoji panel and hides the keyboard so the panel and the keyboard do not show
        // at the same time.
        binding.ivEmoji.clickNoRepeat {
            binding.emoji.visibility = if(binding.emoji.visibility == View.GONE) View.VISIBLE else View.GONE
            lifecycle.requireActivity().hideSoftKeyboard()
        }
        //表情面板自己处理滑动，手指抬起前不让父布局拦截
        binding.emoji.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true);
            if(event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the touch to the emoji view itself; the listener only changes
            // whether the parent may intercept.
            false;
        })

        // append adds the emoji at the end of the text, whatever the cursor position.
        binding.emoji.setOnEmojiPickedListener { emojiViewItem ->
            binding.etComment.append(emojiViewItem.emoji)
        }
        // Hides the keyboard and asks the host to open the album with request code 1004; the
        // picked file is expected back through updateFile.
        binding.ivAlbum.clickNoRepeat {
            lifecycle.requireActivity().hideSoftKeyboard()
            lifecycle.openAlbum(1004)
        }
        // Removes the picked image: hides the preview and its delete button and clears chosenFile
        // so the send carries no file.
        binding.ivDel.clickNoRepeat {
            binding.ivChoose.toGone()
            binding.ivDel.toGone()
            chooseFile = null
        }
        binding.tvSend.clickNoRepeat {
            val map = hashMapOf<String,Any?>()
            if (item is TopicPostInfo) {
                map["id"] = item.id
                map["topicId"] = item.topicId
                map["memberId"] = item.memberId
                map["postId"] = item.id
                map["content"] = binding.etComment.text.toString()
            } else if(item is CommentInfo) {
                map["parentId"] = item.id
                map["topicId"] = topicPostInfo.topicId
                map["postId"] = topicPostInfo.id
                map["replyMemberId"] = item.memberId
                map["replyMemberName"] = item.memberName
                map["content"] = binding.etComment.text.toString()
            }else if(item is CommentRecord){
                map["parentId"] = item.parentId
                map["id"] = item.id
                map["topicId"] = topicPostInfo.topicId
                map["postId"] = topicPostInfo.id
                map["replyMemberId"] = item.memberId
                map["replyMemberName"] = item.memberName
                map["content"] = binding.etComment.text.toString()
            }
            // On success the post is fetched and the header redrawn, then getData reloads the post
            // and all lists again; on error the server message is shown through the host.
            mViewModel.commentAdd(map,chooseFile).obs(lifecycle) {
                onSuccess {
                    mViewModel.topicPostInfo(topicPostInfo.id).obs(lifecycle) {
                        onSuccess {
                            topicPostInfo = it
                            initTopView()
                            getData()
                        }
                    }
                }
                onError {
                    lifecycle.showMessage(it.msg)
                }
            }
            // The input sheet closes right after the request is sent, without waiting for its
            // result, so a failed send only shows the error message and the typed text is not
            // kept.
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * An extension on BottomSheetDialog that passes the dialog's decor view and the given input
     * view to the host's adaptScreen; when the dialog has no window nothing is done.
     */
    fun BottomSheetDialog.adaptSoftInputInFullScreen(contentView: View) {
        //我们自己来调整底部输入框的位置
        window?.run {
            decorView?.let { this@CommentBottomSheetDialog.lifecycle.adaptScreen(it, contentView) }
        }
    }

    /**
     * The image to attach to the next comment; null sends none. showCommentDialog resets it,
     * updateFile sets it and the delete button clears it.
     */
    var chooseFile: File? = null

    /**
     * Called by the host after an album pick: stores the file for sending and shows the picked uri
     * as a preview with its delete button.
     */
    fun updateFile(file: File?, uri: Uri) {
        chooseFile = file
        binding.ivChoose.load(uri)
        binding.ivChoose.toVisible()
        binding.ivDel.toVisible()
    }

    /**
     * Closes this sheet, which also runs its dismiss listener and onDismiss, and the last reply
     * sheet if one was opened.
     */
    fun allDismiss() {
        dialog.dismiss()
        mCommentReplyBottomSheetDialog?.needDismiss()
    }

    private fun initLikeListView() {

    }

}
