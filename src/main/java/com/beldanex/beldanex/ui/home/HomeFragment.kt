/*
 * Shows the home feed in two modes, switched by two tabs: an article list that mixes topics and
 * banners, and a debate-topic list with pro/con split bars. Pull-to-refresh loads whichever mode
 * is active through the TopicViewModel and stores the result in mTopicList or mYTList. The
 * RecyclerView is rebuilt only if that mode is still selected when the response arrives. On each
 * resume, two cached dates kept per member decide whether to request the splash ad ("开屏") and then
 * the interstitial ad ("插屏"); closing the splash popup leads into the interstitial check.
 */
package com.beldanex.beldanex.ui.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.Banner
import com.beldanex.beldanex.data.model.entity.BannerResources
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentHomeBinding
import com.beldanex.beldanex.databinding.ItemHomeBannerBinding
import com.beldanex.beldanex.databinding.ItemHomeBinding
import com.beldanex.beldanex.databinding.ItemHomeYitiBinding
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.beldanex.beldanex.ui.adapter.BannerAdapter
import com.beldanex.beldanex.utils.DateUtil
import com.zhpan.bannerview.BannerViewPager
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.CacheNullable
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.toJsonStr

/**
 * mBind and mViewModel come from BaseFragment. initView, onBindViewClick and lazyLoadData are
 * hooks it declares and this class overrides.
 */
class HomeFragment : BaseFragment<TopicViewModel, FragmentHomeBinding>() {

    companion object {
        /**
         * Attaches an empty arguments Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val showTitle: Boolean = false
    override val title: String
        get() = "首页"


    /**
     * Chooses which list onRefresh, lazyLoadData and the response callbacks act on; only the two
     * tab click handlers change it.
     */
    var isArticle = true//是文章模式 false是议题模式

    /**
     * Typed Any because the article feed mixes TopicInfo and Banner items; each successful load
     * replaces the whole list, it is never appended to.
     */
    var mTopicList = arrayListOf<Any>()
    /**
     * Cached debate topics; while non-empty, switching back to that tab rebinds from memory
     * without a network call.
     */
    var mYTList = arrayListOf<TopicInfo>()
    /**
     * Persisted through CacheNullable under the member id plus "CP", or "-1CP" when no member info
     * exists; holds the date the interstitial was last shown. The key is built once, when the
     * fragment is constructed.
     */
    var userDateCache: String? by CacheNullable(
        String::class.java,
        null,
        "${CacheConfig.memberInfo?.id?:"-1"}CP"
    )//用户弹屏日期
    /**
     * Same scheme with the "KP" suffix; holds the date the splash popup was last shown.
     */
    var userKPDateCache: String? by CacheNullable(
        String::class.java,
        null,
        "${CacheConfig.memberInfo?.id?:"-1"}KP"
    )//用户开屏日期


    /**
     * autoRefresh fires the onRefresh callback at once, so the first load of the active mode
     * starts here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.page.onRefresh {
            if (isArticle) {
                getTopicHomeList()
            } else {
                getTopicDiscuss()
            }
        }.autoRefresh()
        // Load-more does nothing; each response handler closes the load-more state itself with
        // finishLoadMore.
        mBind.page.onLoadMore {
            //不加载更多
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // Selected tab gets 18sp dark text and a visible indicator; the other gets 14sp grey text
        // and a hidden indicator.
        mBind.ll1.clickNoRepeat {
            isArticle = true
            mBind.tv1.run {
                textSize = 18f
                setTextColor(Color.parseColor("#0B1526"))
            }
            mBind.v1.visibility = View.VISIBLE
            mBind.tv2.run {
                textSize = 14f
                setTextColor(Color.parseColor("#6D798F"))
            }
            mBind.v2.visibility = View.GONE
            // An empty list means it was never loaded or came back empty; either way it is fetched
            // again rather than bound.
            if (mTopicList.isNotEmpty()) {
                initRecList()
            } else {
                getTopicHomeList()
            }

        }
        mBind.ll2.clickNoRepeat {
            isArticle = false
            mBind.tv2.run {
                textSize = 18f
                setTextColor(Color.parseColor("#0B1526"))
            }
            mBind.v2.visibility = View.VISIBLE
            mBind.tv1.run {
                textSize = 14f
                setTextColor(Color.parseColor("#6D798F"))
            }
            mBind.v1.visibility = View.GONE
            if (mYTList.isNotEmpty()) {
                initYt()
            } else {
                getTopicDiscuss()
            }
        }

        mBind.ivLeftSearch.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toSearchFragment())
        }

        mBind.ivRightSearch.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toSearchFragment())
        }
    }

    //文章模式列表
    private fun getTopicHomeList() {
        // The list is stored before isArticle is checked, so a response arriving after the user
        // switched tabs is kept for later but not drawn.
        mViewModel.topicHomeList().obs(this) {
            onSuccess {
                mTopicList = it
                if (isArticle) {
                    initRecList()
                }
                // Success and error both end the refresh and load-more states, so the spinner
                // stops whatever the outcome.
                mBind.page.finish()
                mBind.page.finishLoadMore(0, true, true)
            }
            onError {
                showMessage(it.msg)
                mBind.page.finish()
                mBind.page.finishLoadMore(0, true, true)
            }
        }
    }

    //议题模式列表
    private fun getTopicDiscuss() {
        // Mirrors getTopicHomeList for the debate list; it draws only while the debate tab
        // (isArticle false) is selected.
        mViewModel.discussiontopicList().obs(this) {
            onSuccess {
                mYTList = it
                if (!isArticle) {
                    initYt()
                }
                mBind.page.finish()
                mBind.page.finishLoadMore(0, true, true)
            }
            onError {
                showMessage(it.msg)
                mBind.page.finish()
                mBind.page.finishLoadMore(0, true, true)
            }
        }
    }

    //议题模式
    private fun initYt() {
        // Rebuilds the adapter setup on every call and binds mYTList by reference as its models.
        mBind.rvHome.linear().setup {
            addType<TopicInfo>(R.layout.item_home_yiti)
            onBind {
                val bind = getBindingOrNull<ItemHomeYitiBinding>() ?: return@onBind
                val topic = getModel<TopicInfo>()
                bind.tvTitle.text = topic.title
                bind.tvCount.text = "${topic.popularityValue}"
                // Only the first attachment is used, as the cover image.
                if (topic.topicAttachmentVos.isNotEmpty()) {
                    bind.ivMsg.loadRound(topic.topicAttachmentVos[0].fileUrl, 8)
                }
                // A null side means the member has not voted: the VS icon shows, both titles get
                // weight 1f so they split the bar evenly, and the side labels carry no stance
                // text.
                val memberSide = topic.currentMemberSide
                if (memberSide == null) {
                    bind.ivVS.toVisible()
                    bind.tvZD1.toGone()
                    bind.tvZD2.toGone()
                    bind.tvProTitle.text = getString(R.string.main_7, "")
                    bind.tvConTitle.text = getString(R.string.main_8, "")
                    bind.tvTitleLeft.text = topic.proTitle
                    bind.tvTitleRight.text = topic.conTitle
                    val layoutParams = bind.tvTitleLeft.layoutParams as LinearLayout.LayoutParams
                    layoutParams.weight = 1f
                    bind.tvTitleLeft.layoutParams = layoutParams
                    bind.tvTitleLeft.gravity = Gravity.CENTER
                    val layoutParams1 = bind.tvTitleRight.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.weight = 1f
                    bind.tvTitleRight.layoutParams = layoutParams1
                    bind.tvTitleRight.gravity = Gravity.CENTER

                } else {
                    bind.ivVS.toGone()
                    // Side 1 marks the pro badge (tvZD1); any other non-null value marks the con
                    // badge (tvZD2).
                    if (memberSide == 1) {
                        bind.tvZD1.toVisible()
                        bind.tvZD2.toGone()
                    } else {
                        bind.tvZD2.toVisible()
                        bind.tvZD1.toGone()
                    }
                    val layoutParams = bind.tvTitleLeft.layoutParams as LinearLayout.LayoutParams
                    // Weights are the raw vote counts, so bar widths are proportional. Integer
                    // division truncates the percentages: proCount 3 and conCount 1 give 3*100/4 =
                    // 75% and 25%, while 1 and 2 give 33% and 66%.
                    layoutParams.weight = topic.proCount.toFloat()
                    bind.tvTitleLeft.layoutParams = layoutParams
                    bind.tvTitleLeft.text =
                        "${topic.proCount * 100 / (topic.proCount + topic.conCount)}%"
                    bind.tvTitleLeft.gravity = Gravity.CENTER_VERTICAL
                    val layoutParams1 = bind.tvTitleRight.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.weight = topic.conCount.toFloat()
                    bind.tvTitleRight.layoutParams = layoutParams1
                    bind.tvTitleRight.text =
                        "${topic.conCount * 100 / (topic.proCount + topic.conCount)}%"
                    bind.tvTitleRight.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // After voting, each side label is formatted with its stance title in
                    // parentheses.
                    bind.tvProTitle.text = getString(R.string.main_7, "(${topic.proTitle})")
                    bind.tvConTitle.text = getString(R.string.main_8, "(${topic.conTitle})")
                }
            }
            // Tapping the row opens the question detail for this topic's id.
            onClick(R.id.llItem) {
                val topic = getModel<TopicInfo>()
                nav().navigate(MainFragmentDirections.toQuestionDetailFragment(topic.id))
            }
            //长按不处理
            onLongClick {
            }
        }.models = mYTList
    }

    //文章模式
    private fun initRecList() {
        // Two view types share one list; the TopicInfo and Banner branches in onBind pick the
        // binding by the model's runtime type.
        mBind.rvHome.linear().setup {
            addType<TopicInfo>(R.layout.item_home)
            addType<Banner>(R.layout.item_home_banner)
            onBind {
                val model = getModel<Any>()
                when (model) {
                    is TopicInfo -> {
                        val bind = getBindingOrNull<ItemHomeBinding>() ?: return@onBind
                        val topic = model
                        bind.run {
                            tvTitle.text = topic.title
                            tvCount.text = "${topic.popularityValue}"
                            tvContent.text = topic.content
                            // Exactly one attachment uses the single large image. Two or more use
                            // the three-slot row, where slots 1 and 2 are always filled because
                            // size is at least 2 in that branch; slot 3 is cleared when there are
                            // only two, so a recycled row shows no stale image.
                            if (topic.topicAttachmentVos.size == 1) {
                                ivPic.toVisible()
                                llPic.toGone()
                                ivPic.loadRound(topic.topicAttachmentVos[0].fileUrl, 8)
                            } else if (topic.topicAttachmentVos.size > 1) {
                                llPic.toVisible()
                                ivPic.toGone()
                                ivPic1.loadRound(topic.topicAttachmentVos[0].fileUrl, 8)
                                if (topic.topicAttachmentVos.size >= 2) {
                                    ivPic2.loadRound(topic.topicAttachmentVos[1].fileUrl, 8)
                                }
                                if (topic.topicAttachmentVos.size >= 3) {
                                    ivPic3.loadRound(topic.topicAttachmentVos[2].fileUrl, 8)
                                } else {
                                    ivPic3.setImageDrawable(null)
                                }
                            } else {
                                ivPic.toGone()
                                llPic.toGone()
                            }
                            // When the topic has any comments, the first record is shown as the
                            // featured comment; main_6 is formatted with the total count.
                            if (topic.postListAppVoIPage.total > 0) {
                                llComment.toVisible()
                                val recentPost = topic.postListAppVoIPage.records[0]
                                ivPortrait.loadAvatar(recentPost.avatar, recentPost.gender)
                                // The heart icon reflects whether the current member already liked
                                // that comment.
                                ivLike.load(if (recentPost.isAlreadyLike) R.mipmap.home_5 else R.mipmap.home_4)
                                tvNickName.text = recentPost.nickName
                                likeCount.text = recentPost.likeCount.toString()
                                tvCommentContent.text = recentPost.content
                                tvMoreComment.text =
                                    getString(R.string.main_6, topic.postListAppVoIPage.total)
                            } else {
                                llComment.toGone()
                            }
                        }
                    }

                    is Banner -> {
                        val banner = model

                        // A banner with null resources binds nothing.
                        val mResources = banner.resources
                        if (mResources != null) {
                            val bind = getBindingOrNull<ItemHomeBannerBinding>() ?: return@onBind
                            bind.run {
                                // The cast gives the pager its BannerResources type, so the
                                // adapter and create accept mResources. Registering the fragment's
                                // lifecycle ties the pager to that lifecycle.
                                val viewPager = bvp as BannerViewPager<BannerResources>
                                viewPager.adapter = BannerAdapter()
                                viewPager.registerLifecycleObserver(lifecycle)
                                viewPager.create(mResources)
                                // A page tap first reports the click to AppBooths as JSON with
                                // boothId, source "android" and the tapped resource's id, then
                                // passes that same resource to dealWithBanner.
                                bvp.setOnPageClickListener { _, position ->
                                    mViewModel.AppBooths(
                                        hashMapOf(
                                            "boothId" to banner.id,
                                            "source" to "android",
                                            "resourceId" to mResources[position].id
                                        ).toJsonStr()
                                    )
                                    dealWithBanner(mResources[position])
                                }
                            }
                        }
                    }
                }
            }
            // The row and the "more comments" label both open the article detail for this topic.
            onClick(R.id.llItem) {
                val topic = getModel<TopicInfo>()
                nav().navigate(MainFragmentDirections.toArticleDetailFragment(topic.id))
            }
            onClick(R.id.tvMoreComment) {
                val topic = getModel<TopicInfo>()
                nav().navigate(MainFragmentDirections.toArticleDetailFragment(topic.id))
            }
            // Sends unlike or like for the featured comment based on its current state, then flips
            // the local state without waiting for the response. For example, not liked with count
            // 4 calls topicLike, then becomes liked with count 5 and redraws only that row.
            onClick(R.id.ivLike) {
                val topic = getModel<TopicInfo>()
                val position = adapterPosition
                val record = topic.postListAppVoIPage.records[0]
                if (record.isAlreadyLike) {
                    mViewModel.topicUnLike(
                        1,
                        record.id,
                        CacheConfig.memberInfo!!.id,
                        record.memberId
                    )
                } else {
                    mViewModel.topicLike(
                        1,
                        record.id,
                        CacheConfig.memberInfo!!.id,
                        record.memberId
                    )
                }
                record.isAlreadyLike = !record.isAlreadyLike
                record.likeCount += if (record.isAlreadyLike) 1 else -1
                notifyItemChanged(position)
            }
            //长按不处理
            onLongClick {
            }
        }.models = mTopicList
    }

    /**
     * Loads whichever mode is active; initView's autoRefresh also triggers a load.
     */
    override fun lazyLoadData() {
        if (isArticle) {
            getTopicHomeList()
        } else {
            getTopicDiscuss()
        }
    }

    /**
     * Checked on every resume. The splash ad is requested when its date is unset or
     * DateUtil.isYesterday holds for it; otherwise the interstitial is requested under the same
     * test on its own date. A date is written only when a popup is actually shown, so an empty ad
     * response leaves the cache unchanged and the request repeats on the next resume.
     */
    override fun onResume() {
        super.onResume()
        //如果开屏缓存日期为空或者上次开屏天数大于0
        if (userKPDateCache == null || DateUtil.isYesterday(userKPDateCache!!)) {
            //请求开屏的广告
            getAdv("开屏")
        } else {
            //如果首页缓存日期不为空并且是上次首页天数大于0
            if (userDateCache != null) {
                if (DateUtil.isYesterday(userDateCache!!)) {
                    //请求首页的广告
                    getAdv("插屏")
                }
            } else {
                //请求首页的广告
                getAdv("插屏")
            }
        }
    }

    /**
     * The name goes to cp as the ad slot and also picks the branch below. There is no onError, so
     * a failed request shows nothing and does not chain on.
     */
    fun getAdv(name: String) {
        mViewModel.cp(name).obs(this) {
            onSuccess {
                if (name == "开屏") {
                    // Every successful splash response runs the season check-in, even when it
                    // carries no ad.
                    dailyLogin()
                    // With no splash ad, the same interstitial test as onResume runs immediately.
                    if (it.resources.isNullOrEmpty()) {
                        if (userDateCache != null) {
                            if (DateUtil.isYesterday(userDateCache!!)) {
                                getAdv("插屏")
                            }
                        } else {
                            getAdv("插屏")
                        }
                        return@onSuccess
                    }
                    // Today's splash date is saved before the popup is built, so a failure below
                    // still counts as shown.
                    userKPDateCache = DateUtil.getCurrentDate()
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.popup_kp, null)
                    // A focusable, full-screen popup with a dimmed backdrop; outside touches do
                    // not close it.
                    val popupWindow =
                        PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
                    popupWindow.isOutsideTouchable = false
                    popupWindow.isFocusable = true
                    it.resources?.let { res ->
                        try {
                            // Only the first resource is displayed and handed to dealWithBanner.
                            val resources = res[0]
                            view.findViewById<ImageView>(R.id.ivAdv).apply {
                                loadRound(
                                    res[0].imagePath, 12
                                )
                            }.clickNoRepeat {
                                // Tapping the ad handles its resource, then dismissing the popup
                                // triggers the interstitial check in the dismiss listener.
                                dealWithBanner(resources)
                                popupWindow.dismiss()
                            }
                        } catch (e: Exception) {
                            popupWindow.dismiss()
                        }
                    }
                    // The splash layout's close control has id tvCLose; the interstitial layout
                    // uses ivCLose.
                    view.findViewById<View>(R.id.tvCLose).clickNoRepeat {
                        popupWindow.dismiss()
                    }
                    // Runs however the splash closes (ad tap, close button or the catch block), so
                    // the interstitial is considered only after the splash is gone.
                    popupWindow.setOnDismissListener {
                        if (userDateCache != null) {
                            if (DateUtil.isYesterday(userDateCache!!)) {
                                getAdv("插屏")
                            }
                        } else {
                            getAdv("插屏")
                        }

                    }
                    popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
                } else {
                    // An empty interstitial response shows nothing and leaves userDateCache unset,
                    // so it is requested again on the next resume.
                    if (it.resources.isNullOrEmpty()) {
                        return@onSuccess
                    }
                    // Saving today's date here is what limits how often the interstitial can be
                    // shown.
                    userDateCache = DateUtil.getCurrentDate()
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.popup_adv, null)
                    val popupWindow =
                        PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
                    popupWindow.isOutsideTouchable = false
                    popupWindow.isFocusable = true
                    it.resources?.let { res ->
                        try {
                            val resources = res[0]
                            view.findViewById<ImageView>(R.id.ivAdv).apply {
                                loadRound(
                                    res[0].imagePath, 12
                                )
                            }.clickNoRepeat {
                                dealWithBanner(resources)
                                popupWindow.dismiss()
                            }

                        } catch (e: Exception) {
                            popupWindow.dismiss()
                        }
                    }
                    view.findViewById<View>(R.id.ivCLose).clickNoRepeat {
                        popupWindow.dismiss()
                    }

                    // Unlike the splash, the interstitial has no dismiss listener, so nothing
                    // follows it.
                    popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
                }

            }
        }
    }

    /**
     * Fetches the current season, then fires seasonLogin and seasonOnline with its id; their
     * results are not observed here.
     */
    fun dailyLogin() {
        mViewModel.seasonCurrent().obs(this) {
            onSuccess {
                mViewModel.seasonLogin(it.id)
                mViewModel.seasonOnline(it.id)
            }
        }
    }
}
