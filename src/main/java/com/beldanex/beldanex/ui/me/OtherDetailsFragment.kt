/*
 * Shows another member's profile: header details, a scrolling tag marquee, and three tabs of that
 * member's answers, comments and likes, gated by the member's privacy flags. The member id comes
 * from the "id" argument that newInstance stores. Each onResume requests the tags and the profile
 * again, and the profile response decides which list requests run and what each tab click does.
 * mCurrentIndex is the tab state they share: every list response updates its tab's count label,
 * but only the selected tab's response fills rvData through initRV. Row clicks open the topic
 * through toDetails.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.model.entity.PostAttachmentVos
import com.beldanex.beldanex.data.model.entity.Record
import com.beldanex.beldanex.data.model.entity.SysMember
import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentOtherDetailsBinding
import com.beldanex.beldanex.databinding.ItemPageCommentBinding
import com.beldanex.beldanex.databinding.ItemPageLikedBinding
import com.beldanex.beldanex.databinding.ItemPersonCommentBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.ui.market.GoodsDetailFragmentDirections
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeAdapter
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeController
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid

/**
 * 描述：其他用户详情页
 */
class OtherDetailsFragment : BaseFragment<MeViewModel, FragmentOtherDetailsBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so these instances live only as long as the
     * fragment does.
     */
    private val mTopicViewModel: TopicViewModel by viewModels()
    /**
     * Used only by the chat button, to prepare a chat entity before navigating.
     */
    private val mMessageViewModel: MessageViewModel by viewModels()
    /**
     * Assigned on the first tag response. Every use checks isInitialized, because onPause or a
     * later initTags can run before any controller exists.
     */
    lateinit var marqueeController: SmoothMarqueeController

    override val title: String
        get() = "首页"
    override val showTitle: Boolean
        get() = false

    /**
     * Read once on first access. It falls back to an empty string when there are no arguments, and
     * that value is then sent to every request.
     */
    private val memberId: String by lazy {
        arguments?.getString("id") ?: ""
    }
    /**
     * Starts at 0, so answers are the default tab. The list callbacks and the profile branches in
     * onResume read it to decide whether their data or forbidden state is what rvData shows.
     */
    var mCurrentIndex = 0 // 0:回答,1:评论,2:点赞

    /**
     * Null until a userInfo response with a sysMember arrives. The chat button reads it for the
     * partner's id, name, avatar and gender.
     */
    var mMember: SysMember? = null
    override fun initView(savedInstanceState: Bundle?) {
        with(mBind) {
            ivBack.clickNoRepeat { nav().navigateUp() }
            llEdit.clickNoRepeat {
                // prepareChat suspends, so it runs in a coroutine on the fragment's
                // lifecycleScope. Missing member fields fall back to "" for name and avatar and 0
                // for gender.
                lifecycleScope.launch {
                    val entity = mMessageViewModel.prepareChat(
                        mMember?.id,
                        mMember?.username ?: "",
                        mMember?.avatar ?: "",
                        mMember?.gender ?: 0
                    )
                    // Navigation happens only when prepareChat returns a non-null entity. Inside
                    // run, id and isFriend are read from that entity, not from the member.
                    entity?.run {
                        nav().navigate(
                            GoodsDetailFragmentDirections.toChatFragment(
                                mMember?.id!!,
                                id,
                                isFriend,
                                "0"
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Loading is delegated to onLoadRetry, whose behaviour lives in BaseFragment.
     */
    override fun lazyLoadData() {
        onLoadRetry()
    }

    /**
     * Called on every successful tag response, so it can run once per resume. Each call builds a
     * new adapter over the fresh list and starts from the first item. The item click handler only
     * prints the tag and its index.
     */
    private fun initTags(tagList: ArrayList<MemberTagInfo>) {
        val adapter =
            SmoothMarqueeAdapter(tagList, onItemClick = { data: MemberTagInfo, position: Int ->
                println("点击跑马灯：$data，真实索引：$position")

            })


        mBind.rvTags.adapter = adapter
        // 直接使用RecyclerView（自定义方式）
        mBind.rvTags.scrollToPosition(0)
        // The previous controller is destroyed before being replaced, so two controllers never
        // drive rvTags at once.
        if (::marqueeController.isInitialized) {
            marqueeController.destroyMarquee()
        }
        marqueeController =
            SmoothMarqueeController(mBind.rvTags, scrollInterval = 50L)
        marqueeController.startMarquee()
    }

    override fun onPause() {
        // The isInitialized check below covers a pause that happens before the first tag response
        // has created a controller.
        super.onPause()
        // The marquee restarts when onResume's tag request draws the tags again.
        if (::marqueeController.isInitialized) {
            marqueeController.pauseMarquee()
        }
    }

    /**
     * Both requests are issued again on every resume, so the header, tags and tab lists are
     * rebuilt each time the page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.tagAllList(memberId).obs(this) {
            onSuccess {
                initTags(it)
            }
        }
        mViewModel.userInfo(memberId).obs(this) {
            onSuccess {
                // The header and tabs are updated only when the response carries a sysMember. The
                // inner it is that member and shadows the response.
                it.sysMember?.let {
                    mMember = it
                    mBind.ivPortrait.loadAvatar(it.avatar, it.gender)
                    mBind.tvNickName.text = it.nickname
                    mBind.tvID.text = "ID:${it.id}"
                    // Only a null introduction gets the placeholder. An empty string is shown as
                    // is.
                    if (null != it.introduction) {
                        mBind.tvIntroduce.text = it.introduction
                    } else {
                        mBind.tvIntroduce.text = "简单介绍一下自己吧…"
                    }
                    // The camp label is hidden when the member has no camp.
                    val memberCamp = it.memberCamp
                    if (memberCamp != null) {
                        mBind.tvCampName.text = memberCamp.userCampName
                        mBind.tvCampName.toVisible()
                    } else {
                        mBind.tvCampName.toGone()
                    }
                    // Gender 0 selects me1; every other value selects me2.
                    mBind.ivGender.load(
                        if (it.gender == 0) R.mipmap.me1 else R.mipmap.me2
                    )
                    // When privacyState is false, the else branch hides the list behind
                    // tvForbidden. The tab clicks there only recolour the labels and never fetch
                    // or change mCurrentIndex.
                    if (it.privacyState) {
                        // The answers section sets tvForbidden and rvData visibility first; the
                        // comment and like sections change it only while their tab is selected.
                        if (1 == it.publicPostStatus) {
                            // A public answers tab is fetched right away, but its list appears
                            // only if mCurrentIndex is still 0 when the response arrives.
                            getPost(1)
                            mBind.tvAll.clickNoRepeat {
                                mBind.tvAll.setTextColor(getColorExt(R.color.font_black))
                                mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
                                mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))
                                mCurrentIndex = 0
                                getPost(1)
                                mBind.tvForbidden.toGone()
                                mBind.rvData.toVisible()
                            }
                            mBind.tvForbidden.toGone()
                            mBind.rvData.toVisible()
                        } else {
                            // Tapping a locked tab shows the forbidden notice but leaves the label
                            // colours and mCurrentIndex unchanged.
                            mBind.tvAll.clickNoRepeat {
                                mBind.tvForbidden.toVisible()
                                mBind.rvData.toGone()
                            }
                            mBind.tvForbidden.toVisible()
                            mBind.rvData.toGone()
                        }
                        // The three sections run in order, so the last one that matches the
                        // current tab decides visibility. Example: posts public, comments private,
                        // mCurrentIndex 1. The answers block shows rvData, then the comments block
                        // sees index 1 and shows tvForbidden.
                        if (1 == it.publicCommentStatus) {
                            // This first fetch mainly fills the "评论" count. The click handler
                            // fetches again after switching the tab to 1, so that response also
                            // fills the list.
                            getComment(0)
                            mBind.tvGet.clickNoRepeat {
                                mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
                                mBind.tvGet.setTextColor(getColorExt(R.color.font_black))
                                mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))
                                mCurrentIndex = 1
                                getComment(1)
                                mBind.tvForbidden.toGone()
                                mBind.rvData.toVisible()
                            }
                            if (mCurrentIndex == 1) {
                                mBind.tvForbidden.toGone()
                                mBind.rvData.toVisible()
                            }
                        } else {
                            mBind.tvGet.clickNoRepeat {
                                mBind.tvForbidden.toVisible()
                                mBind.rvData.toGone()
                            }
                            if (mCurrentIndex == 1) {
                                mBind.tvForbidden.toVisible()
                                mBind.rvData.toGone()
                            }
                        }
                        // Mirrors the comments section for the likes tab, index 2.
                        if (1 == it.publicLikeStatus) {
                            getLike(0)
                            mBind.tvLike.clickNoRepeat {
                                mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
                                mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
                                mBind.tvLike.setTextColor(getColorExt(R.color.font_black))
                                mCurrentIndex = 2
                                getLike(1)
                                mBind.tvForbidden.toGone()
                                mBind.rvData.toVisible()
                            }
                            if (mCurrentIndex == 2) {
                                mBind.tvForbidden.toGone()
                                mBind.rvData.toVisible()
                            }
                        } else {
                            mBind.tvLike.clickNoRepeat {
                                mBind.tvForbidden.toVisible()
                                mBind.rvData.toGone()
                            }
                            if (mCurrentIndex == 2) {
                                mBind.tvForbidden.toVisible()
                                mBind.rvData.toGone()
                            }
                        }
                    } else {
                        // The whole list area is forbidden here, and no list requests are made, so
                        // the counts are not refreshed in this case.
                        mBind.tvForbidden.toVisible()
                        mBind.rvData.toGone()
                        mBind.tvGet.clickNoRepeat {
                            mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
                            mBind.tvGet.setTextColor(getColorExt(R.color.font_black))
                            mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))
                        }
                        mBind.tvLike.clickNoRepeat {
                            mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
                            mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
                            mBind.tvLike.setTextColor(getColorExt(R.color.font_black))
                        }
                        mBind.tvAll.clickNoRepeat {
                            mBind.tvAll.setTextColor(getColorExt(R.color.font_black))
                            mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
                            mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))

                        }

                    }
                }
            }
            // On failure, the header and the tabs keep whatever they showed before.
            onError {
                showMessage(it.msg)
            }
        }
    }


    /**
     * The type argument is not read. The response always updates the answers count. It replaces
     * the list only if answers is still the selected tab, so a response that arrives after the
     * user switched tabs does not overwrite the other tab's list. Example: 3 posts while
     * mCurrentIndex is 1 sets tvAll to "回答  3" and leaves rvData alone.
     */
    fun getPost(type: Int) {
        mViewModel.myPost(memberId).obs(this) {
            onSuccess {
                mBind.tvAll.text = "回答  ${it.size}"
                if (mCurrentIndex == 0) {
                    initRV("2", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }
    }

    /**
     * Same pattern as getPost for comments, which fill the list only while mCurrentIndex is 1.
     */
    fun getComment(type: Int) {
        mViewModel.mycomment(memberId).obs(this) {
            onSuccess {
                mBind.tvGet.text = "评论  ${it.size}"
                if (mCurrentIndex == 1) {
                    initRV("1", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }
    }

    /**
     * Same pattern for likes, which fill the list only while mCurrentIndex is 2.
     */
    fun getLike(type: Int) {
        mViewModel.myliked(memberId).obs(this) {
            onSuccess {
                mBind.tvLike.text = "点赞  ${it.size}"
                if (mCurrentIndex == 2) {
                    initRV("0", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }
    }

    /**
     * type is "0" for likes, "1" for comments and "2" for answers, matching the callers. A count
     * of 0 swaps rvData for the empty view, even when onResume had just made rvData visible. The
     * empty view gets the icon and text for that tab.
     */
    fun initRV(type: String, count: Int) {
        if (count > 0) {
            mBind.noData.toGone()
            mBind.rvData.toVisible()
        } else {
            mBind.noData.toVisible()
            mBind.rvData.toGone()
        }
        when (type) {
            "0" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_comment)
                mBind.tvNoData.text = "暂无点赞"
            }
            "1" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_comment)
                mBind.tvNoData.text = "暂无评论"
            }
            "2" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_answer)
                mBind.tvNoData.text = "暂无回答"
            }
        }
        // The adapter is set up again on every call, and all three model classes are registered
        // each time. Each row's layout is picked by its model's class, not by type.
        mBind.rvData.linear().setup {
            addType<UnReadCommentInfo>(R.layout.item_person_comment)
            addType<UnReadLikedInfo>(R.layout.item_page_liked)
            addType<Record>(R.layout.item_page_comment)
            // onCreate runs once per new view holder. Only while the list is set up for answers
            // ("2") does each row get a three-column picture grid in its rvPic. findView therefore
            // expects such rows to contain rvPic.
            onCreate {
                when (type) {
                    "2" -> {
                        findView<RecyclerView>(R.id.rvPic).grid(3).setup {
                            addType<PostAttachmentVos>(R.layout.item_pic)
                            // Each attachment cell loads its file URL with rounded corners of
                            // radius 8.
                            onBind {
                                getBindingOrNull<ItemPicBinding>()?.let {
                                    val item = getModel<PostAttachmentVos>()
                                    it.ivPic.loadRound(item.fileUrl, 8)
                                }
                            }
                        }
                    }
                }
            }
            onBind {
                // One adapter serves three model classes, so the model is fetched as Any and the
                // row is filled by checking its runtime class.
                val item = getModel<Any>()
                when (item) {
                    is UnReadCommentInfo -> {
                        getBindingOrNull<ItemPersonCommentBinding>()?.let {
                            it.ivPortrait.loadAvatar(item.memberAvatar, item.gender)
                            it.tvUserName.text = item.replyMemberName
                            // The comment row shows a fixed action prefix, followed by the comment
                            // content and the topic title.
                            it.tvContent.text = "发表了评论 · "
                            it.tvCommentTime.dealWithTime(item.createTime)
                            it.tvTopicContent.text = item.content
                            it.tvTopicTitle.text = item.topicTitle
                            it.tvTopicContent.toVisible()
                        }
                    }
                    is UnReadLikedInfo -> {
                        getBindingOrNull<ItemPageLikedBinding>()?.let {
                            it.ivPortrait.loadAvatar(item.fromAvatar, item.gender)
                            it.tvUserName.text = item.fromMembername
                            // Like rows use the liker's name and avatar and show the liked content
                            // under the topic title.
                            it.tvContent.text = "点赞了帖子 · "
                            it.tvCommentTime.dealWithTime(item.createTime)
                            it.tvTopicTitle.text = item.topicTitle
                            it.tvTopicContent.text = item.targetContent
                            it.tvTopicTitle.toVisible()
                        }
                    }
                    is Record -> {
                        getBindingOrNull<ItemPageCommentBinding>()?.let {
                            it.ivPortrait.loadAvatar(item.avatar, item.gender)
                            it.tvUserName.text = item.nickName
                            it.tvCommentTime.dealWithTime(item.createTime)
                            it.tvCommentContent.text = item.content
                            it.tvCommentTitle.text = item.topicTitle
                            it.tvLikeCount.text = item.likeCount.toString()
                            it.tvCollectNum.text = item.tagCount.toString()
                            it.tvCommentCount.text=item.commentCount.toString()
                            // The like icon reflects whether the current viewer has already liked
                            // this post.
                            it.ivZan.load(if (item.isAlreadyLike) R.mipmap.like else R.mipmap.article3)
                            // Attachments decide the media area. With none, both views are hidden.
                            // With one, it shows in ivContent. With two or more, they fill the
                            // grid. Example: 4 attachments give a 3-column grid with 2 rows and
                            // hide ivContent.
                            if (item.postAttachmentVos.isNotEmpty()) {
                                if (item.postAttachmentVos.size > 1) {
                                    it.rvPic.setModels(item.postAttachmentVos)
                                    it.ivContent.toGone()
                                    it.rvPic.toVisible()
                                } else {
                                    it.rvPic.toGone()
                                    it.ivContent.toVisible()
                                    it.ivContent.loadRound(item.postAttachmentVos[0].fileUrl, 8)
                                }
                            } else {
                                it.ivContent.toGone()
                                it.rvPic.toGone()
                            }
                        }
                    }
                }

            }
            // Each click id belongs to one item layout, so getModel is read as that layout's model
            // class before opening its topic.
            onClick(R.id.llComment) {
                val item = getModel<UnReadCommentInfo>()
                toDetails(item.topicId)
            }
            onClick(R.id.llLike) {
                val item = getModel<UnReadLikedInfo>()
                toDetails(item.topicId)
            }
            onClick(R.id.llRecord) {
                val item = getModel<Record>()
                toDetails(item.topicId)
            }
        }
    }

    /**
     * Opens the topic detail screen for the given topic id through the navigation graph.
     */
    fun toDetails(topicId: String) {
        nav().navigate(OtherDetailsFragmentDirections.toArticleDetailFragment(topicId))
    }

    companion object {
        /**
         * Stores the id under the "id" key that memberId reads lazily.
         */
        fun newInstance(id: String): OtherDetailsFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = OtherDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
