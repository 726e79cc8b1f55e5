/*
 * Shows one topic's detail screen: a header with the topic's title, expandable content, top image
 * and counts, and under it a list of posts, each with images, an optional poll, likes, a tag and
 * comments. onResume asks the view model for the topic and, only if that succeeds, for its post
 * list. Comment, vote and option-dialog callbacks call onResume again, so the whole screen is
 * reloaded after a change. initRecList works out poll totals and percentages on the models before
 * binding, and copies the parent post's ids onto each option so an option click can call postVote.
 * A scroll listener fades the top bar in and switches icon and status bar colours.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.clickShow
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.shareTextToSystem
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.PostAttachmentVos
import com.beldanex.beldanex.data.model.entity.PostVoteOptionVo
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentArticleDetailBinding
import com.beldanex.beldanex.databinding.ItemArticleCommentBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.ItemTopicChooseBinding
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid

class ArticleDetailFragment : BaseCommentFragment<TopicViewModel, FragmentArticleDetailBinding>() {
    override var showTitle = false
    override val title = "首页"
    /**
     * Holds the post whose comment field was tapped last, and getCommentResult reads it. It stays
     * null until such a tap, and a comment submitted while it is null sends no request.
     */
    var mCurrentData: TopicPostInfo? = null

    companion object {
        fun newInstance(): ArticleDetailFragment {
            val args = Bundle()
            val fragment = ArticleDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read on first access from the "id" argument, falling back to an empty string. It is passed
     * to the topic, post-list and comment-add requests and to the write-answer navigation.
     */
    private val articleId: String by lazy {
        arguments?.getString("id") ?: ""
    }

    /**
     * Sets the starting look for a scroll offset of zero: a white back icon and status bar icons
     * for a dark background. The listener set up in setScrollListener changes both once scrolling
     * begins.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white))
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        setScrollListener()
        mBind.tvWriteComment.clickNoRepeat {
            nav().navigate(ArticleDetailFragmentDirections.toWriteAnswerFragment(articleId))
        }
    }

    /**
     * Builds the comment-add request from articleId and the ids of the post saved in mCurrentData,
     * then sends the text with the optional file. On success onResume reloads the topic header and
     * the posts, so the new comment count shows.
     */
    override fun getCommentResult(file: File?, text: String) {
        super.getCommentResult(file, text)
        mCurrentData?.let {
            val hashMap = HashMap<String, Any?>()
            hashMap["id"] = articleId
            hashMap["topicId"] = it.topicId
            hashMap["memberId"] = it.memberId
            hashMap["postId"] = it.id
            hashMap["content"] = text
            mViewModel.commentAdd(hashMap, file).obs(this) {
                onSuccess {
                    this@ArticleDetailFragment.onResume()
                }
                onError {
                    this@ArticleDetailFragment.showMessage(it.msg)
                }
            }
        }
        Log.e(TAG, "getCommentResult: ====" + text)
    }

    /**
     * Changes each post's poll models in place and then binds the whole list to rvComment,
     * replacing any rows from an earlier load.
     */
    fun initRecList(list: ArrayList<TopicPostInfo>) {
        list.forEach { topicPostInfo ->
            var sum = 0
            topicPostInfo.postVoteVo?.let { postVoteVo ->
                postVoteVo.postVoteOptionVos.forEach {
                    sum += it.voteCount
                }
                // Takes the content of the first option the user voted for. It is null when there
                // is no such vote, which onBind treats as "not voted yet" and so hides the result
                // texts.
                val ps = postVoteVo.postVoteOptionVos.find { it.isVoted }?.content
                postVoteVo.chooseNumber = sum.toString()
                postVoteVo.choose = ps
                postVoteVo.postVoteOptionVos.forEach {
                    // Each share uses integer division and is rounded down. For example, votes of
                    // 1 and 2 give a total of 3, so the shares are 1*100/3 = 33% and 2*100/3 =
                    // 66%. A total of zero gives "0%" and skips the division.
                    if (postVoteVo.chooseNumber.toInt() == 0)
                        it.chooseNumber = "0%"
                    else
                        it.chooseNumber = """${((it.voteCount * 100) / postVoteVo.chooseNumber.toInt())}%"""
                    // Copies the parent post's ids onto each option, because the nested option
                    // click handler has only the option model to pass to postVote.
                    it.fid = topicPostInfo.id
                    it.fpostId = postVoteVo.postId
                    it.ftopicId = topicPostInfo.topicId
                    it.fmemberId = topicPostInfo.memberId
                }
            }
        }

        mBind.rvComment.linear().setup {
            addType<TopicPostInfo> { R.layout.item_article_comment }
            // onCreate runs once for each created row view, so the image grid and poll adapters
            // are set up once per view. onBind then only swaps their models.
            onCreate {
                val rvTopic = findView<RecyclerView>(R.id.rvTopic)
                val rvPic = findView<RecyclerView>(R.id.rvPic)
                // A three-column grid, used only when a post has more than one attachment. Each
                // image has rounded corners and opens a preview on click.
                rvPic.grid(3).setup {
                    addType<PostAttachmentVos> { R.layout.item_pic }
                    onBind {
                        val pic = getBindingOrNull<ItemPicBinding>() ?: return@onBind
                        val itemData = getModel<PostAttachmentVos>()
                        pic.ivPic.loadRound(itemData.fileUrl, 8)
                        pic.ivPic.clickShow(itemData.fileUrl)
                    }
                }
                rvTopic.linear().setup {
                    addType<PostVoteOptionVo> { R.layout.item_topic_choose }
                    onBind {
                        val pic = getBindingOrNull<ItemTopicChooseBinding>() ?: return@onBind
                        val itemData = getModel<PostVoteOptionVo>()
                        pic.tvChoose.text = itemData.content
                        // A voted option shows its percentage in blue with the chosen background.
                        // Every other option hides the percentage and is drawn grey.
                        if (itemData.isVoted) {
                            pic.tvChooseNum.toVisible()
                            pic.tvChooseNum.text = itemData.chooseNumber
                            pic.llChoose.background = ViewShapeConfig.topicChoose
                            pic.tvChoose.setTextColor(requireContext().getColor(R.color.font_blue))
                            pic.tvChooseNum.setTextColor(requireContext().getColor(R.color.font_blue))
                        } else {
                            pic.tvChooseNum.toGone()
                            pic.llChoose.background = ViewShapeConfig.topicUnChoose
                            pic.tvChoose.setTextColor(requireContext().getColor(R.color.font_grey))
                            pic.tvChooseNum.setTextColor(requireContext().getColor(R.color.font_grey))
                        }
                    }

                    // Sends a vote only when none of this post's options is marked voted, so a
                    // poll the user has already answered ignores clicks. The list reloads after a
                    // successful vote.
                    onClick(R.id.llChoose) {
                        val itemData = getModel<PostVoteOptionVo>()
                        // The bound models are null when no list has been set yet, and then no
                        // vote is sent.
                        val models = rvTopic.models as ArrayList<PostVoteOptionVo>?
                        var isChoose = false
                        models?.forEach {
                            if (it.isVoted)
                                isChoose = true
                        }
                        if (models != null && !isChoose)
                            postVote(
                                itemData.fid,
                                itemData.ftopicId,
                                itemData.fpostId,
                                itemData.voteId,
                                itemData.fmemberId,
                                itemData.id
                            )
                    }
                }
            }

            // Fills one post row. Author, counts, time and content always show, while the tag,
            // camp icon, images and poll each appear only when their data exists.
            onBind {
                val topicPostInfo = getModel<TopicPostInfo>()
                val article = getBindingOrNull<ItemArticleCommentBinding>() ?: return@onBind
                article.ivPortrait.loadAvatar(topicPostInfo.avatar, topicPostInfo.gender)
                article.tvUserName.text = topicPostInfo.nickName
                article.tvCollectNum.text = topicPostInfo.tagCount.toString()
                article.tvLikeCount.text = topicPostInfo.likeCount.toString()
                article.tvCommentTime.dealWithTime(topicPostInfo.createTime)
                article.tvCommentCount.text = topicPostInfo.commentCount.toString()
                article.tvContent.text = topicPostInfo.content
                article.ivZan.load(if (topicPostInfo.isAlreadyLike) R.mipmap.like else R.mipmap.article3)
                // Only the first tag is shown, and the tag icon and name are hidden when the post
                // has none.
                if (topicPostInfo.tagRedisSaveVos.isEmpty()) {
                    article.ivIcon2.toGone()
                    article.btnPhone.toGone()
                } else {
                    article.ivIcon2.toVisible()
                    article.btnPhone.toVisible()
                    article.ivIcon2.load(topicPostInfo.tagRedisSaveVos[0].icon)
                    article.btnPhone.text = topicPostInfo.tagRedisSaveVos[0].tagName
                }
                topicPostInfo.memberCampVo?.let {
                    article.ivIcon1.toVisible()
                    article.ivIcon1.load(it.campIcon)
                } ?: let {
                    article.ivIcon1.toGone()
                }

                // One attachment is shown as a single large image in ivContent. Two or more go
                // into the grid instead, and none hides both views.
                if (topicPostInfo.postAttachmentVos.isNotEmpty()) {
                    if (topicPostInfo.postAttachmentVos.size > 1) {
                        article.rvPic.models = topicPostInfo.postAttachmentVos
                        article.ivContent.toGone()
                        article.rvPic.toVisible()
                    } else {
                        article.rvPic.toGone()
                        article.ivContent.toVisible()
                        article.ivContent.loadRound(topicPostInfo.postAttachmentVos[0].fileUrl, 8)
                        article.ivContent.clickShow(topicPostInfo.postAttachmentVos[0].fileUrl)
                    }
                } else {
                    article.ivContent.toGone()
                    article.rvPic.toGone()
                }

                // chooseNumber on the vote model is the total count from initRecList, so the text
                // reads as the number of voters. Both result texts stay hidden until choose is
                // set, that is, until the user has voted.
                topicPostInfo.postVoteVo?.let {
                    article.rvTopic.models = it.postVoteOptionVos
                    article.tvTopic.setText(it.title)
                    article.tvTopic.toVisible()
                    article.rvTopic.toVisible()
                    if (TextUtils.isEmpty(it.choose)) {
                        article.tvChooseResult.toGone()
                        article.tvChooseNum.toGone()
                    } else {
                        article.tvChooseResult.setText("已选择“${it.choose}”")
                        article.tvChooseNum.setText("共${it.chooseNumber}人参与")
                        article.tvChooseResult.toVisible()
                        article.tvChooseNum.toVisible()
                    }
                } ?: let {
                    article.rvTopic.toGone()
                    article.tvTopic.toGone()
                }

            }

            onClick(R.id.ivPortrait) {
                toPersonalPage(getModel<TopicPostInfo>().memberId)
            }

            onClick(R.id.btnPhone) {
                toPersonalPage(getModel<TopicPostInfo>().memberId)
            }

            // Opens the result screen for the author's camp and passes this destination's id.
            // onBind shows ivIcon1 only when memberCampVo is present.
            onClick(R.id.ivIcon1) {
                val topicPostInfo = getModel<TopicPostInfo>()
                when (it) {
                    R.id.ivIcon1 -> {
                        nav().navigate(
                            ArticleDetailFragmentDirections.toResultFragment(
                                topicPostInfo.memberCampVo!!.campId,
                                R.id.articleDetailFragment
                            )
                        )
                    }
                }
            }

            // Reloads the screen only when the option dialog reports true.
            onClick(R.id.ivJB) {
                showCommentOptionDialog(getModel<TopicPostInfo>()) {
                    if (it == true)
                        this@ArticleDetailFragment.onResume()
                }
            }

            // After the tag dialog, only the post list is fetched again and the topic header is
            // left as it is.
            onClick(R.id.ivCollect) {
                val topicPostInfo = getModel<TopicPostInfo>()
                showTagDialog(topicPostInfo.id, topicPostInfo.memberId, "1", topicPostInfo.id) {
                    topicPostList()
                }
            }

            // Saves the tapped post before the comment dialog opens, so getCommentResult knows
            // which post the comment belongs to.
            onClick(R.id.etComment) {
                mCurrentData = getModel<TopicPostInfo>()
                showCommentDialog()
            }

            onClick(R.id.ivComment) {
                val topicPostInfo = getModel<TopicPostInfo>()
                showCommentListDialog(topicPostInfo) {
                    this@ArticleDetailFragment.onResume()
                }
            }

            // Updates the screen without waiting for the server: the like or unlike request is
            // sent, then the local flag and count flip right away and the row is redrawn. For
            // example, an unliked post with 5 likes becomes liked with 6. The result of the
            // request is not observed here.
            onClick(R.id.ivZan) {
                val topicPostInfo = getModel<TopicPostInfo>()
                val position = adapterPosition
                if (topicPostInfo.isAlreadyLike) {
                    mViewModel.topicUnLike(1, topicPostInfo.id, CacheConfig.memberInfo!!.id, topicPostInfo.memberId)
                } else {
                    mViewModel.topicLike(1, topicPostInfo.id, CacheConfig.memberInfo!!.id, topicPostInfo.memberId)
                }
                topicPostInfo.isAlreadyLike = !topicPostInfo.isAlreadyLike
                topicPostInfo.likeCount += if (!topicPostInfo.isAlreadyLike) -1 else 1
                notifyItemChanged(position)
            }

            onLongClick {

            }

        }.models = list
    }

    /**
     * On success onResume reloads the posts, so initRecList works out the percentages again from
     * the server's new counts.
     */
    fun postVote(id: String, topicId: String, postId: String, voteId: String, memberId: String, optionId: String) {
        mViewModel.postVote(id, topicId, postId, voteId, memberId, optionId).obs(this) {
            onSuccess {
                this@ArticleDetailFragment.onResume()
            }
            onError {
                this@ArticleDetailFragment.showMessage(it.msg)
            }
        }
    }

    private fun setScrollListener() {
        // A second controller for the same window as the one in initView, kept by the listener to
        // switch status bar icon colours while scrolling.
        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)

        mBind.scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 根据滚动距离改变顶部栏背景透明度和图标颜色
                val alpha = minOf(scrollY / 100f, 1f)
                // Puts the alpha into the top byte and keeps only the RGB of the white colour. At
                // scrollY 40, alpha is 0.4, and (0.4*255).toInt() = 102 gives a partly see-through
                // white.
                mBind.topNavLayout.setBackgroundColor(
                    (alpha * 255).toInt() shl 24 or (ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    ) and 0xFFFFFF)
                )
                // Past half opacity, meaning a scrollY above 50, the bar counts as light: icons
                // turn black, the comment button uses its chosen shape, and status bar icons
                // switch to suit a light background.
                if (alpha > 0.5f) {
                    mBind.ivBack.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black))
                    mBind.ivShare.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black))
                    mBind.tvWriteComment.setBackground(ViewShapeConfig.commentChoose)
                    windowInsetsController.isAppearanceLightStatusBars = true
                } else {
                    mBind.ivBack.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white))
                    mBind.ivShare.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white))
                    mBind.tvWriteComment.setBackground(ViewShapeConfig.commentUnChoose)
                    windowInsetsController.isAppearanceLightStatusBars = false
                }
            })
    }

    /**
     * Used both as the lifecycle callback and as a full reload for dialogs, comments and votes.
     * The post list is requested only after the topic request succeeds.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.topicInfo(articleId).obs(this) {
            onSuccess {
                initTopicInfo(it)
                topicPostList()
            }
            onError {
                this@ArticleDetailFragment.showMessage(it.msg)
            }
        }
    }

    fun topicPostList() {
        mViewModel.topicPostList(articleId).obs(this) {
            onSuccess {
                // Binding runs in lifecycleScope after an 80 ms pause, so it is dropped if the
                // fragment's lifecycle ends during the wait.
                lifecycleScope.launch {
                    delay(80)
                    // An empty result shows vEmpty and also passes the empty list to initRecList,
                    // so rows from an earlier load are cleared from the adapter.
                    if (it.isEmpty()) {
                        mBind.vEmpty.toVisible()
                        initRecList(it)
                    } else {
                        mBind.vEmpty.toGone()
                        initRecList(it)
                    }
                }
            }
            onError {
                this@ArticleDetailFragment.showMessage(it.msg)
            }
        }
    }

    /**
     * Called on each successful topic load. The share click is set again each time, so it always
     * shares the latest title and id.
     */
    fun initTopicInfo(item: TopicInfo) {
        mBind.ivShare.clickNoRepeat {
            requireContext().shareTextToSystem(
                "${item.title}  http://203.0.113.10/share.html?path=%2Ftopic%2FtopicPages%3Fid%3D${item.id}"
            )
        }
        // The first topic attachment, if any, is shown as the top image.
        item.topicAttachmentVos.firstOrNull()?.let { mBind.ivTop.load(it.fileUrl) }
        // The expandable text is set up with the display width, a two-line collapsed limit,
        // animation and close-in-new-line before setOriginalText hands it the content.
        mBind.tvContent.initWidth(requireActivity().windowManager.defaultDisplay.width)
        mBind.tvContent.maxLines = 2
        mBind.tvContent.setHasAnimation(true)
        mBind.tvContent.setCloseInNewLine(true)
        mBind.tvContent.setOriginalText(item.content)
        mBind.tvTitle.text = item.title
        // For example, a postCount of 3 and a pageView of 120 show as "3回答·120阅读".
        mBind.tvCount.text = "${item.postCount}回答·${item.pageView}阅读"
    }

    /**
     * Left empty because loading is done in onResume instead.
     */
    override fun lazyLoadData() {}
}
