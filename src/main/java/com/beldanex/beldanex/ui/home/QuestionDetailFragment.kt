/*
 * Shows one topic's detail screen: a header with the topic, its two sides and the current member's
 * stance, then a list of answer posts that can carry images and polls. onResume is the single
 * refresh path: it loads the topic info, renders the header with initTopicInfo, then loads the
 * posts with topicPostList and renders them with initRecList. Most actions (comment, vote, report,
 * comment-list close) end by calling onResume, so the whole screen reloads after each change.
 * mCurrentData is shared state: a tap on a post's comment box stores the post there, and
 * getCommentResult later reads it to address the new comment.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.clickShow
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.loadAvatar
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
import com.beldanex.beldanex.databinding.FragmentQuestionDetailBinding
import com.beldanex.beldanex.databinding.ItemArticleCommentBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.ItemTopicChooseBinding
import com.beldanex.beldanex.utils.view.CustomCenterDialog
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid

class QuestionDetailFragment :
    BaseCommentFragment<TopicViewModel, FragmentQuestionDetailBinding>() {
    companion object {
        fun newInstance() = QuestionDetailFragment().apply { arguments = Bundle() }
    }

    override val title: String = "首页"
    override val showTitle: Boolean = false

    /**
     * The post that the comment dialog is answering; it is set by the etComment click in
     * initRecList and read by getCommentResult, and it stays null until a post's comment box is
     * tapped.
     */
    var mCurrentData: TopicPostInfo? = null

    /**
     * The topic id read from the "id" argument, with an empty string when it is absent; every
     * request on this screen and the write-answer navigation use it.
     */
    private val articleId by lazy { arguments?.getString("id") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon starts white because the top bar is transparent at scroll position zero;
        // setScrollListener switches it to black once the bar becomes mostly opaque.
        mBind.ivBack.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white))
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        val windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        // False keeps the status bar icons light over the dark top image; setScrollListener
        // toggles this as the page scrolls.
        windowInsetsController.isAppearanceLightStatusBars = false
        setScrollListener()
        mBind.tvWriteComment.clickNoRepeat {
            nav().navigate(
                QuestionDetailFragmentDirections.toWriteAnswerFragment(
                    articleId
                )
            )
        }
    }

    /**
     * Sends the comment text and optional picture for the post held in mCurrentData; when no post
     * was picked, no request is made and only the log line runs.
     */
    override fun getCommentResult(picture: File?, text: String) {
        super.getCommentResult(picture, text)
        mCurrentData?.let {
            val map = HashMap<String, Any?>()
            map["id"] = articleId
            map["topicId"] = it.topicId
            map["memberId"] = it.memberId
            map["postId"] = it.id
            map["content"] = text
            mViewModel.commentAdd(map, picture).obs(this) {
                onSuccess {
                    // onResume is used as a full reload, so the new comment count shows after the
                    // topic info and the post list are fetched again.
                    onResume()
                }
                onError { showMessage(it.msg) }
            }
        }
        Log.e(TAG, "getCommentResult: ====$text")
    }
    /**
     * Precomputes poll display fields on each post, then binds the whole list; it replaces the
     * adapter models, so an empty list clears the screen.
     */
    fun initRecList(data: ArrayList<TopicPostInfo>) {
        for (item in data) {
            val postVoteVo = item.postVoteVo
            postVoteVo?.let {
                // Sums every option's votes; for options with 3 and 1 votes this gives 4, which is
                // stored as the poll's chooseNumber string "4".
                var totalVotes = 0
                for (option in it.postVoteOptionVos) {
                    totalVotes += option.voteCount
                }
                // The content of the first option the member voted for, or null when none is
                // voted; onBind uses an empty or null value to hide the result line.
                val choose = it.postVoteOptionVos.firstOrNull { option -> option.isVoted }?.content
                it.run {
                    chooseNumber = totalVotes.toString()
                    this.choose = choose
                }
                // Each option's share of all votes, as a percentage
                it.postVoteOptionVos.forEach { option ->
                    option.run {
                        // Integer percentage that rounds down: with 3 and 1 votes out of 4 the
                        // options read "75%" and "25%", and 1 vote out of 3 reads "33%"; a poll
                        // with no votes shows "0%" without dividing.
                        chooseNumber = "${
                            if (totalVotes == 0) 0 else option.voteCount * 100 / it.chooseNumber.toInt()
                        }%"
                        // The post, poll, topic and member ids are copied onto each option so the
                        // option click can call postVote from the option alone, without reaching
                        // its parent post.
                        fid = item.id
                        fpostId = it.postId
                        ftopicId = item.topicId
                        fmemberId = item.memberId
                    }
                }
            }
        }
        mBind.rvComment.linear().setup {
            addType<TopicPostInfo>(R.layout.item_article_comment)
            // onCreate runs once per row view holder, so the nested image grid and poll adapters
            // are set up once and onBind only swaps their models.
            onCreate {
                findView<RecyclerView>(R.id.rvPic).grid(3).setup {
                    addType<PostAttachmentVos>(R.layout.item_pic)
                    onBind {
                        getBindingOrNull<ItemPicBinding>()?.run {
                            val model = getModel<PostAttachmentVos>()
                            ivPic.loadRound(model.fileUrl, 8)
                            ivPic.clickShow(model.fileUrl)
                        }
                    }
                }
                val rvTopic = findView<RecyclerView>(R.id.rvTopic)
                rvTopic.linear().setup {
                    addType<PostVoteOptionVo>(R.layout.item_topic_choose)
                    onBind {
                        getBindingOrNull<ItemTopicChooseBinding>()?.run {
                            val model = getModel<PostVoteOptionVo>()
                            tvChoose.text = model.content
                            if (model.isVoted) {
                                tvChooseNum.toVisible()
                                tvChooseNum.text = model.chooseNumber
                                llChoose.background = ViewShapeConfig.topicChoose
                                tvChoose.setTextColor(requireContext().getColor(R.color.font_blue))
                                tvChooseNum.setTextColor(requireContext().getColor(R.color.font_blue))
                            } else {
                                tvChooseNum.toGone()
                                llChoose.background = ViewShapeConfig.topicUnChoose
                                tvChoose.setTextColor(requireContext().getColor(R.color.font_grey))
                                tvChooseNum.setTextColor(requireContext().getColor(R.color.font_grey))
                            }
                        }
                    }
                    // Only vote when no option of this poll has been voted yet
                    onClick(R.id.llChoose) {
                        val model = getModel<PostVoteOptionVo>()
                        // Reads the options currently bound to this row's poll list; if the list
                        // has no models the comparison with false fails and no vote is sent.
                        if (rvTopic.models?.any { (it as PostVoteOptionVo).isVoted } == false) {
                            postVote(model.fid, model.ftopicId, model.fpostId, model.voteId, model.fmemberId,model.id)
                        }
                    }
                }
            }
            onBind {
                val model = getModel<TopicPostInfo>()
                getBindingOrNull<ItemArticleCommentBinding>()?.run {
                    ivPortrait.loadAvatar(model.avatar,model.gender)
                    tvUserName.text = model.nickName
                    tvCollectNum.text = "" + model.tagCount
                    tvLikeCount.text = "" + model.likeCount
                    tvCommentCount.text = "" + model.commentCount
                    tvCommentTime.dealWithTime(model.createTime)
                    tvContent.text = model.content
                    ivZan.load(if (model.isAlreadyLike) R.mipmap.like else R.mipmap.article3)
                    if (model.tagRedisSaveVos.isEmpty()) {
                        ivIcon2.toGone()
                        btnPhone.toGone()
                    } else {
                        ivIcon2.toVisible()
                        btnPhone.toVisible()
                        ivIcon2.load(model.tagRedisSaveVos[0].icon)
                        btnPhone.text = model.tagRedisSaveVos[0].tagName
                    }
                    if (model.memberCampVo != null) {
                        ivIcon1.toVisible()
                        ivIcon1.load(model.memberCampVo!!.campIcon)
                    } else {
                        ivIcon1.toGone()
                    }
                    // One attachment is shown as a single rounded image in ivContent; two or more
                    // go into the three-column rvPic grid, and none hides both views.
                    if (model.postAttachmentVos.isNotEmpty()) {
                        if (model.postAttachmentVos.size > 1) {
                            rvPic.models = model.postAttachmentVos
                            ivContent.toGone()
                            rvPic.toVisible()
                        } else {
                            rvPic.toGone()
                            ivContent.toVisible()
                            ivContent.loadRound(model.postAttachmentVos[0].fileUrl, 8)
                            ivContent.clickShow(model.postAttachmentVos[0].fileUrl)
                        }
                    } else {
                        ivContent.toGone()
                        rvPic.toGone()
                    }
                    if (model.postVoteVo != null) {
                        rvTopic.models = model.postVoteVo!!.postVoteOptionVos
                        tvTopic.text = model.postVoteVo!!.title
                        tvTopic.toVisible()
                        rvTopic.toVisible()
                        // The result line and the participant count are shown only after the
                        // member has voted, because choose is filled from the voted option in the
                        // loop above.
                        if (TextUtils.isEmpty(model.postVoteVo?.choose)) {
                            tvChooseResult.toGone()
                            tvChooseNum.toGone()
                        } else {
                            tvChooseResult.text = "已选择“${model.postVoteVo!!.choose}”"
                            tvChooseNum.text = "共${model.postVoteVo!!.chooseNumber}人参与"
                            tvChooseResult.toVisible()
                            tvChooseNum.toVisible()
                        }
                    } else {
                        rvTopic.toGone()
                        tvTopic.toGone()
                    }
                }
            }
            // Navigates to the result screen for the post author's camp, passing this screen's
            // destination id; ivIcon1 is shown only when memberCampVo is not null.
            onClick(R.id.ivIcon1) { index ->
                val model = getModel<TopicPostInfo>()
                if (index == R.id.ivIcon1) nav().navigate(
                    QuestionDetailFragmentDirections.toResultFragment(
                        model.memberCampVo!!.campId,
                        R.id.questionDetailFragment
                    )
                )
            }
            onClick(R.id.ivJB) {
                // The dialog callback passes true when the post list should change, and only then
                // is the screen reloaded.
                showCommentOptionDialog(getModel<TopicPostInfo>()) {
                    if (true == it) {
                        onResume()
                    }
                }
            }
            onClick(R.id.ivPortrait) {
                toPersonalPage(getModel<TopicPostInfo>().memberId)
            }
            onClick(R.id.btnPhone) {
                toPersonalPage(getModel<TopicPostInfo>().memberId)
            }
            onClick(R.id.ivCollect) {
                val model = getModel<TopicPostInfo>()
                // After tagging, only the post list is fetched again; the topic header is not
                // reloaded.
                showTagDialog(model.id, model.memberId, "3", model.id) {
                    topicPostList()
                }
            }
            onClick(R.id.etComment) {
                mCurrentData = getModel<TopicPostInfo>()
                showCommentDialog()
            }
            onClick(R.id.ivComment) {
                showCommentListDialog(getModel<TopicPostInfo>()) {
                    onResume()
                }
            }
            // The like state is toggled locally without waiting for the request result: the flag
            // flips, the count moves by one and only this row is redrawn. The position is read
            // before the model changes so the same row is refreshed.
            onClick(R.id.ivZan) {
                val model = getModel<TopicPostInfo>()
                val position = adapterPosition
                if (model.isAlreadyLike) {
                    mViewModel.topicUnLike(
                        1,
                        model.id,
                        CacheConfig.memberInfo!!.id,
                        model.memberId
                    )
                } else {
                    mViewModel.topicLike(
                        1,
                        model.id,
                        CacheConfig.memberInfo!!.id,
                        model.memberId
                    )
                }
                model.isAlreadyLike = !model.isAlreadyLike
                model.likeCount += if (model.isAlreadyLike) 1 else -1
                notifyItemChanged(position)
            }
            onLongClick {

            }
        }.models = data
    }

    /**
     * Sends the member's vote for one option; on success the screen reloads so the percentages and
     * the result line come from the server.
     */
    fun postVote(id: String, topicId: String, postId: String, voteId: String, memberId: String,optionId: String) {
        mViewModel.postVote(id, topicId, postId, voteId, memberId,optionId).obs(this) {
            onSuccess {
                onResume()
            }
            onError { showMessage(it.msg) }
        }
    }

    /**
     * Ties the top bar look to the scroll position: the bar fades from transparent to white, and
     * past the halfway point the icons, the write button and the status bar switch to a light
     * theme.
     */
    private fun setScrollListener() {
        val windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        mBind.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Fade the top bar in over the first 100px of scrolling
            val alpha = min(scrollY / 100f, 1f)
            // Keeps the white RGB and puts the alpha in the top byte: at scrollY 50 the alpha is
            // 0.5, giving 127 (0x7F) shifted into bits 24 to 31; from 100px on it stays at 255.
            mBind.topNavLayout.setBackgroundColor((ContextCompat.getColor(requireContext(), R.color.white) and 0x00FFFFFF) or ((alpha * 255).toInt() shl 24))
            // Strictly above 0.5, so at exactly 50px the icons are still white; beyond that the
            // bar is mostly white and dark icons with a light status bar stay readable.
            if (alpha > 0.5f) {
                mBind.ivBack.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.black
                    )
                )
                mBind.ivShare.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.black
                    )
                )
                mBind.tvWriteComment.background = ViewShapeConfig.commentChoose
                windowInsetsController.isAppearanceLightStatusBars = true
            } else {
                mBind.ivBack.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                mBind.ivShare.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                mBind.tvWriteComment.background = ViewShapeConfig.commentUnChoose
                windowInsetsController.isAppearanceLightStatusBars = false
            }
        }
    }

    /**
     * Shown when the member has no camp yet; its action opens the answer-question screen where the
     * camp is decided, before any side can be chosen.
     */
    fun showCustomDialog() {
        CustomCenterDialog(
            requireContext(),
            "温馨提示",
            "参与议题投票前，需先通过答题测算您的归属阵营",
            {
                nav().navigate(
                    QuestionDetailFragmentDirections.toAnswerQuestionFragment(
                    )
                )
            }
        ).show()
    }

    /**
     * Runs on every return to this screen, so results from the write-answer and other pushed
     * screens appear without extra wiring; the post list is requested only after the topic info
     * succeeds.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.topicInfo(articleId).obs(this) {
            onSuccess {
                initTopicInfo(it)
                topicPostList()
            }
            onError { showMessage(it.msg) }
        }
    }

    fun topicPostList() {
        mViewModel.topicPostList(articleId).obs(this) {
            onSuccess {
                lifecycleScope.launch {
                    // Rendering waits 200ms inside lifecycleScope, so the post list is drawn after
                    // that delay and the coroutine is cancelled if the fragment's lifecycle ends
                    // first.
                    delay(200)
                    // An empty result shows vEmpty and clears the list.
                    if (it.isEmpty()) {
                        mBind.vEmpty.toVisible()
                        initRecList(it)
                    } else {
                        mBind.vEmpty.toGone()
                        initRecList(it)
                    }
                }
            }
            onError { showMessage(it.msg) }
        }
    }

    /**
     * Records the member's side for this topic, with 1 for the left (pro) side and 2 for the right
     * (con) side as wired in initTopicInfo; the returned topic info redraws only the header.
     */
    fun stand(standSide: Int) {
        mViewModel.stand(standSide, articleId).obs(this) {
            onSuccess {
                initTopicInfo(it)
            }
            onError { showMessage(it.msg) }
        }
    }

    /**
     * Renders the header and rebinds the share, side and group click handlers on each call, so the
     * handlers always match the latest topic state.
     */
    fun initTopicInfo(item: TopicInfo) {
        mBind.ivShare.clickNoRepeat {
            requireContext().shareTextToSystem(
                item.title + "  http://203.0.113.10${"/share.html?path=%2Ftopic%2FtopicPages%3Fid%3D" + item.id}",
                null
            )
        }
        // The first topic attachment, if any, is shown as the top image.
        item.topicAttachmentVos.firstOrNull()?.let { mBind.ivTop.load(it.fileUrl) }
        // The expandable content view is sized to the full display width, collapses to two lines,
        // and shows its expand or collapse control on a new line.
        mBind.tvContent.initWidth(requireActivity().windowManager.defaultDisplay.width)
        mBind.tvContent.setMaxLines(2)
        mBind.tvContent.setHasAnimation(true)
        mBind.tvContent.setCloseInNewLine(true)
        mBind.tvContent.setOriginalText(item.content)
        mBind.tvTitle.text = item.title
        mBind.tvCount.text = "" + item.postCount + "回答·" + item.pageView + "阅读"
        val standSide = item.currentMemberSide
        // A null side means the member has not chosen yet; the two titles then act as buttons with
        // equal widths, and ivVS is shown between them.
        if (standSide == null) {
            // Needs memberInfo to be loaded; a member with a camp id can choose a side right away,
            // while one without a camp is sent to the prompt dialog by every tap.
            if (!CacheConfig.memberInfo!!.memberCamp?.id.isNullOrEmpty()) {
                mBind.tvTitleLeft.clickNoRepeat {
                    stand(1)
                }
                mBind.tvTitleRight.clickNoRepeat {
                    stand(2)
                }
                mBind.rlGroup.clickNoRepeat {

                }
            } else {
                mBind.rlGroup.clickNoRepeat {
                    showCustomDialog()
                }
                mBind.tvTitleLeft.clickNoRepeat { showCustomDialog() }
                mBind.tvTitleRight.clickNoRepeat {
                    showCustomDialog()
                }
            }
            mBind.ivVS.toVisible()
            mBind.tvProTitle.text = getString(R.string.main_7, "")
            mBind.tvConTitle.text = getString(R.string.main_8, "")
            mBind.tvTitleLeft.text = item.proTitle
            mBind.tvTitleRight.text = item.conTitle
            var params = mBind.tvTitleLeft.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            mBind.tvTitleLeft.layoutParams = params
            mBind.tvTitleLeft.gravity = Gravity.CENTER
            params = mBind.tvTitleRight.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            mBind.tvTitleRight.layoutParams = params
            mBind.tvTitleRight.gravity = Gravity.CENTER
        } else {
            mBind.ivVS.toGone()
            // Any side value other than 1 is treated as the right side, so tvZD2 is shown.
            if (standSide == 1) {
                mBind.tvZD1.toVisible()
                mBind.tvZD2.toGone()
            } else {
                mBind.tvZD2.toVisible()
                mBind.tvZD1.toGone()
            }
            var params = mBind.tvTitleLeft.layoutParams as LinearLayout.LayoutParams
            // Each bar's layout weight is its raw vote count, so widths are proportional: with 2
            // pro and 1 con votes the left bar takes two thirds of the row.
            params.weight = item.proCount.toFloat()
            mBind.tvTitleLeft.layoutParams = params
            mBind.tvTitleLeft.text =
                "${item.proCount * 100 / (item.proCount + item.conCount)}%"
            mBind.tvTitleLeft.gravity = Gravity.CENTER_VERTICAL
            params = mBind.tvTitleRight.layoutParams as LinearLayout.LayoutParams
            params.weight = item.conCount.toFloat()
            mBind.tvTitleRight.layoutParams = params
            mBind.tvTitleRight.text =
                "${item.conCount * 100 / (item.proCount + item.conCount)}%"
            mBind.tvTitleRight.gravity = Gravity.CENTER_VERTICAL or Gravity.END

            mBind.tvProTitle.text = getString(R.string.main_7, "(" + item.proTitle + ")")
            mBind.tvConTitle.text = getString(R.string.main_8, "(" + item.conTitle + ")")
            // Empty handlers replace the earlier side-choosing handlers, so after a side is
            // chosen, tapping the titles or the group sends no further stand request.
            mBind.tvTitleLeft.clickNoRepeat {

            }
            mBind.tvTitleRight.clickNoRepeat {

            }
            mBind.rlGroup.clickNoRepeat {

            }
        }
    }

    override fun lazyLoadData() {

    }
}
