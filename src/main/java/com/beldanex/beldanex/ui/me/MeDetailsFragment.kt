/*
 * Shows the signed-in member's profile page: header details, a scrolling tag strip, and one shared
 * list that shows that member's answers, comments or likes depending on the selected tab. Every
 * onResume reloads the tags, refreshes the cached member info and requests all three lists, and
 * each response updates its tab's count label. Only the response for the tab in mCurrentIndex is
 * drawn into rvData, through initRV, which switches the empty-state visuals and rebuilds the row
 * setup. Row option menus change visibility or delete the item, and on success they re-request the
 * list they changed.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.fragment.app.viewModels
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
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.model.entity.PostAttachmentVos
import com.beldanex.beldanex.data.model.entity.Record
import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentUserDetailsBinding
import com.beldanex.beldanex.databinding.ItemPageCommentBinding
import com.beldanex.beldanex.databinding.ItemPageLikedBinding
import com.beldanex.beldanex.databinding.ItemPersonCommentBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.utils.view.comment.PersonDetailsOptionSheetDialog
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeAdapter
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeController
import kotlin.math.abs
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid

class MeDetailsFragment : BaseFragment<MeViewModel, FragmentUserDetailsBinding>() {
    override val title: String = "首页"

    /**
     * Set only once initTags runs, after the first tag response, so every access is guarded by
     * isInitialized; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var marqueeController: SmoothMarqueeController

    override val showTitle: Boolean = false

    /**
     * Selected tab: 0 is answers (the Record list), 1 is comments, 2 is likes. Responses for the
     * other tabs update only their count labels and leave the list as it is.
     */
    var mCurrentIndex = 0

    /**
     * Fragment-scoped second view model that runs the visibility, delete and unlike actions from
     * the option menus.
     */
    private val mTopicViewModel: TopicViewModel by viewModels()
    /**
     * Each tab click gives its label the black colour and the other two light grey, sets
     * mCurrentIndex, and then requests that tab's list so that its response passes the index check
     * and fills rvData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat { nav().navigateUp() }
        mBind.llEdit.clickNoRepeat {
            nav().navigate(MeDetailsFragmentDirections.toEditProfileFragment())
        }
        mBind.tvAll.clickNoRepeat {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_black))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))
            mCurrentIndex = 0
            getPost(1)
        }
        mBind.tvGet.clickNoRepeat {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_black))
            mBind.tvLike.setTextColor(getColorExt(R.color.font_light_grey))
            mCurrentIndex = 1
            getComment(1)
        }
        mBind.tvLike.clickNoRepeat {
            mBind.tvAll.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvGet.setTextColor(getColorExt(R.color.font_light_grey))
            mBind.tvLike.setTextColor(getColorExt(R.color.font_black))
            mCurrentIndex = 2
            getLike(1)
        }
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    /**
     * Called on every successful tag response, which happens on each onResume, so it replaces the
     * adapter and the controller each time instead of reusing them.
     */
    private fun initTags(tagList: ArrayList<MemberTagInfo>) {
        val adapter = SmoothMarqueeAdapter(tagList) { data, index ->
            println("点击跑马灯：$data，真实索引：$index")
        }
        // 设置 Adapter
        mBind.rvTags.adapter = adapter
        // The list starts from the first item before scrolling begins, moving at 50 px per second
        // (5 px every 100 ms).
        mBind.rvTags.scrollToPosition(0)
        // Any earlier controller is destroyed before a new one is built on the same RecyclerView,
        // so two controllers are not left running on rvTags at once.
        if (::marqueeController.isInitialized) {
            marqueeController.destroyMarquee()
        }
        marqueeController = SmoothMarqueeController(mBind.rvTags, scrollInterval = 100L)

        marqueeController.startMarquee()
    }

    /**
     * The guard covers a pause that happens before the first tag response, when no controller has
     * been created yet.
     */
    override fun onPause() {
        super.onPause()
        // The marquee restarts when onResume's tag request draws the tags again.
        if (::marqueeController.isInitialized) {
            marqueeController.pauseMarquee()
        }
    }

    /**
     * Reloading here rather than once in initView means edits made on the profile-edit screen
     * appear when navigation returns. This relies on CacheConfig.memberInfo already being set,
     * because the !! throws a NullPointerException otherwise.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.tagAllList(CacheConfig.memberInfo!!.id).obs(this) {
            onSuccess { data ->
                initTags(data)
            }
        }
        // When the response has no sysMember, nothing in the header changes. When it has one, it
        // also replaces the cached member and phone, which later requests read for the member id.
        mViewModel.memberInfo().obs(this) {
            onSuccess {
                it.sysMember?.let {
                    CacheConfig.memberInfo = it
                    CacheConfig.phone = it.phone
                    mBind.ivPortrait.loadAvatar(it.avatar, it.gender)
                    mBind.tvNickName.setText(it.nickname)
                    mBind.tvID.setText("ID:${it.id}")
                    // A null introduction shows a placeholder prompt; an empty string is still set
                    // as it is.
                    if (it.introduction != null) {
                        mBind.tvIntroduce.setText(it.introduction)
                    } else {
                        mBind.tvIntroduce.setText("简单介绍一下自己吧…")
                    }
                    // The camp label is shown only when memberCamp is present and is hidden
                    // otherwise, so an old camp name never stays visible.
                    it.memberCamp?.let {
                        mBind.tvCampName.setText(it.userCampName)
                        mBind.tvCampName.toVisible()
                    } ?: let {
                        mBind.tvCampName.toGone()
                    }
                    // Gender 0 picks me1 and any other value, null included, picks me2.
                    mBind.ivGender.load(if (it.gender == 0) R.mipmap.me1 else R.mipmap.me2)
                }
            }
            onError {

                showMessage(it.msg)
            }
        }
        // All three requests run together and may return in any order. Each one sets its own
        // count, and only the one matching mCurrentIndex fills the list, so arrival order does not
        // change which list is shown.
        getComment(0)
        getPost(1)
        getLike(0)

    }

    /**
     * Answers fill the list with type "2", which also sets up the nested picture grid for each
     * row. For example, 4 returned posts set the label to "回答  4" and, on tab 0, show rvData and
     * hide the empty view.
     */
    fun getPost(page: Int) {
        mViewModel.myPost(CacheConfig.memberInfo!!.id).obs(this) {
            onSuccess {
                mBind.tvAll.setText("回答  " + it.size)
                if (mCurrentIndex == 0) {
                    initRV("2", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }
    }

    /**
     * Comments map to initRV type "1" and are drawn only while tab 1 is selected.
     */
    fun getComment(page: Int) {
        mViewModel.mycomment(CacheConfig.memberInfo!!.id).obs(this) {
            onSuccess {
                mBind.tvGet.setText("评论  " + it.size)
                if (mCurrentIndex == 1) {
                    initRV("1", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }
    }

    /**
     * Likes map to initRV type "0" and are drawn only while tab 2 is selected.
     */
    fun getLike(page: Int) {
        mViewModel.myliked(CacheConfig.memberInfo!!.id).obs(this) {
            onSuccess {
                mBind.tvLike.setText("点赞  " + it.size)
                if (mCurrentIndex == 2) {
                    initRV("0", it.size)
                    mBind.rvData.setModels(it)
                }
            }
        }

    }

    /**
     * The type strings run opposite to mCurrentIndex: "0" is likes, "1" is comments and "2" is
     * answers. A size of 0 hides rvData and shows the empty view, and any positive size does the
     * reverse.
     */
    fun initRV(type: String, size: Int) {
        if (size > 0) {
            mBind.noData.toGone()
            mBind.rvData.toVisible()
        } else {
            mBind.noData.toVisible()
            mBind.rvData.toGone()
        }
        // Likes and comments share the ic_no_comment image and differ only in text; answers use
        // ic_no_answer. Any other type string leaves the previous empty-state texts in place.
        when (type) {
            "0" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_comment)
                mBind.tvNoData.setText("暂无点赞")
                mBind.tvNoDataTip.setText("快去发布点赞吧~")
            }

            "1" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_comment)
                mBind.tvNoData.setText("暂无评论")
                mBind.tvNoDataTip.setText("快去发布评论吧~")

            }

            "2" -> {
                mBind.ivNoData.load(R.mipmap.ic_no_answer)
                mBind.tvNoData.setText("暂无回答")
                mBind.tvNoDataTip.setText("快去发布回答吧~")

            }
        }
        // Setup runs again on every call, so its closures capture the current type. All three
        // model classes are registered each time, and each row's layout is chosen by the class of
        // its model.
        mBind.rvData.linear().setup {
            addType<UnReadCommentInfo>(R.layout.item_person_comment)
            addType<UnReadLikedInfo>(R.layout.item_page_liked)
            addType<Record>(R.layout.item_page_comment)
            onCreate {
                // Only for answers does each new row get a three-column adapter on its rvPic, so
                // that the setModels call in onBind has an adapter to fill. Each picture is drawn
                // with 8 as the rounding value.
                if (type == "2") {
                    findView<RecyclerView>(R.id.rvPic).grid(3).setup {
                        addType<PostAttachmentVos>(R.layout.item_pic)
                        onBind {
                            val mBinding = getBindingOrNull<ItemPicBinding>()
                            if (mBinding != null) {
                                val model = getModel<PostAttachmentVos>()
                                mBinding.ivPic.loadRound(model.fileUrl, 8)
                            }
                        }
                    }
                }
            }
            // A single bind handler serves all three row types and branches on the model's runtime
            // class. getBindingOrNull returns null when the row's binding is not of the requested
            // class, and that row is then left unbound.
            onBind {
                val model = getModel<Any>()
                if (model is UnReadCommentInfo) {
                    val mBinding = getBindingOrNull<ItemPersonCommentBinding>()
                    if (mBinding != null) {
                        mBinding.ivPortrait.loadAvatar(
                            model.memberAvatar,
                            model.gender
                        )
                        mBinding.tvUserName.setText(model.replyMemberName)
                        mBinding.tvContent.setText("发表了评论 · ")
                        mBinding.tvCommentTime.dealWithTime(model.createTime)
                        mBinding.tvTopicTitle.setText(model.topicTitle)
                        mBinding.tvTopicContent.setText(model.content)
                        mBinding.ivOption.toVisible()
                    }
                } else if (model is UnReadLikedInfo) {
                    val mBinding = getBindingOrNull<ItemPageLikedBinding>()
                    if (mBinding != null) {
                        mBinding.ivPortrait.loadAvatar(model.fromAvatar, model.gender)
                        mBinding.tvUserName.setText(model.fromMembername)
                        mBinding.tvContent.setText("点赞了帖子 · ")
                        mBinding.tvCommentTime.dealWithTime(
                            model.createTime
                        )
                        mBinding.tvTopicTitle.setText(
                            model.topicTitle
                        )
                        mBinding.tvTopicTitle.toVisible()
                        mBinding.tvTopicContent.setText(
                            model.targetContent
                        )
                        mBinding.ivOption.toVisible()
                    }
                } else if (model is Record) {
                    val mBinding = getBindingOrNull<ItemPageCommentBinding>()
                    if (mBinding != null) {
                        mBinding.ivPortrait.loadAvatar(model.avatar, model.gender)
                        mBinding.tvUserName.setText(model.nickName)
                        mBinding.tvCommentTime.dealWithTime(model.createTime)
                        mBinding.tvCommentContent.setText(model.content)
                        mBinding.tvCommentTitle.setText(model.topicTitle)
                        mBinding.ivZan.load(if (model.isAlreadyLike) R.mipmap.like else R.mipmap.article3)
                        mBinding.tvLikeCount.setText(model.likeCount.toString())
                        mBinding.tvCollectNum.setText(model.tagCount.toString())
                        mBinding.tvCommentCount.setText(model.commentCount.toString())
                        // With two or more attachments, for example 5, the grid shows them in two
                        // rows of 3 and 2 and the single image is hidden. With exactly one, only
                        // ivContent shows it. With none, both views are hidden.
                        if (model.postAttachmentVos.isNotEmpty()) {
                            if (model.postAttachmentVos.size > 1) {
                                mBinding.rvPic.setModels(model.postAttachmentVos)
                                mBinding.ivContent.toGone()
                                mBinding.rvPic.toVisible()
                            } else {
                                mBinding.rvPic.toGone()
                                mBinding.ivContent.toVisible()
                                mBinding.ivContent.loadRound(model.postAttachmentVos[0].fileUrl, 8)
                            }
                        } else {
                            mBinding.ivContent.toGone()
                            mBinding.rvPic.toGone()
                        }
                        mBinding.ivOption.toVisible()
                    }
                }
            }
            // Each click id reads the model as the class tied to that row type and opens the
            // article detail for the model's topicId.
            onClick(R.id.llComment) {
                val model = getModel<UnReadCommentInfo>()
                toDetails(model.topicId)
            }
            onClick(R.id.llLike) {
                val model = getModel<UnReadLikedInfo>()
                toDetails(model.topicId)
            }
            onClick(R.id.llRecord) {
                val model = getModel<Record>()
                toDetails(model.topicId)
            }
            // ivOption is present in all three row layouts, so the model's class decides which
            // menu opens and which list is reloaded after an action succeeds.
            onClick(R.id.ivOption) {
                val model = getModel<Any>()
                if (model is UnReadCommentInfo) {
                    // For comments, option 2 sends abs(showStatus - 1), so 1 becomes 0 and 0
                    // becomes 1, together with scope 2. Option 3 deletes the comment. Either
                    // success re-requests the comments and their count.
                    PersonDetailsOptionSheetDialog(
                        this@MeDetailsFragment.requireContext(),
                        2,
                        model.showStatus
                    ) { index ->
                        when (index) {
                            //修改隐私
                            2 -> mTopicViewModel.showstatus(
                                2,
                                model.id,
                                abs(model.showStatus - 1)
                            ).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getComment(1)
                                }
                            }
                            //删除评论
                            3 -> mTopicViewModel.commentDel(model.id).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getComment(1)
                                }
                            }
                        }
                    }.show()
                } else if (model is UnReadLikedInfo) {
                    // For likes, option 2 toggles visibility the same way with scope 3. Option 3
                    // removes the like using the cached member id, whose !! throws if the cache
                    // was cleared, and then reloads the likes.
                    PersonDetailsOptionSheetDialog(
                        this@MeDetailsFragment.requireContext(),
                        2,
                        model.showStatus
                    ) { index ->
                        when (index) {
                            //修改隐私
                            2 -> mTopicViewModel.showstatus(
                                3,
                                model.id,
                                abs(model.showStatus - 1)
                            ).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getLike(1)
                                }
                            }
                            //取消点赞
                            3 -> mTopicViewModel.topicUnLike(
                                model.targetType,
                                model.targetId,
                                CacheConfig.memberInfo!!.id,
                                model.likedMemberId
                            ).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getLike(1)
                                }
                            }
                        }
                    }.show()
                } else if (model is Record) {
                    // Answers pass 1 to the dialog and also handle index 1, which opens the answer
                    // editor for model.id. Option 2 toggles visibility with scope 1, option 3
                    // deletes the post, and both reload the answers.
                    PersonDetailsOptionSheetDialog(
                        this@MeDetailsFragment.requireContext(),
                        1,
                        model.showStatus
                    ) { index ->
                        when (index) {
                            //修改回答
                            1 -> nav().navigate(MeDetailsFragmentDirections.toUpdateAnswerFragment(model.id))
                            //修改隐私
                            2 -> mTopicViewModel.showstatus(
                                1,
                                model.id,
                                abs(model.showStatus - 1)
                            ).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getPost(1)
                                }
                            }
                            //删除回答
                            3 -> mTopicViewModel.postDel(model.id).obs(this@MeDetailsFragment) {
                                onSuccess {
                                    getPost(1)
                                }
                            }
                        }
                    }.show()

                }
            }
        }
    }

    /**
     * Shared by the three row-click handlers; the topicId argument passes straight into the
     * navigation action.
     */
    fun toDetails(topicId: String) {
        nav().navigate(MeDetailsFragmentDirections.toArticleDetailFragment(topicId))
    }

    companion object {
        /**
         * Builds the fragment with an empty argument Bundle, so the fragment always has a non-null
         * arguments Bundle.
         */
        fun newInstance(): MeDetailsFragment {
            val args = Bundle()
            val fragment = MeDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
