/*
 * Builds the user's profile page: member details, points, season level progress, a tag marquee, a
 * banner and an embedded Unity character view. The page reacts to two flows in the activity-scoped
 * MessageViewModel. Selecting the user tab reruns the onResume data loads and moves the shared
 * Unity player view into flUnity3D. If Unity has not finished initialising, a loading dialog stays
 * up until unity3DInitFinish emits true. loadUnity3D then sends a fixed message sequence to the
 * Unity object "RoleView", followed by one message per worn item. Drag progress from the ns
 * container is forwarded to Unity only while isPaused is false.
 */
package com.beldanex.beldanex.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMeBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.beldanex.beldanex.ui.adapter.BannerAdapter
import com.beldanex.beldanex.ui.adapter.MainAdapter
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeAdapter
import com.beldanex.beldanex.utils.view.tags.SmoothMarqueeController
import com.beldanex.unity.UnityBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.lifecycle.getViewModel
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.logE
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.view.showLoadingExt
import kotlin.math.max

/**
 * mViewModel and mBind are inherited from BaseFragment, typed by the MeViewModel and
 * FragmentMeBinding type arguments.
 */
class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "首页"
    /**
     * Set to false at the start of onResume and to true at the end of onPause, and read by the
     * drag callbacks set in initView.
     */
    var isPaused = false
    /**
     * Holds the last focus listener added to the Unity view's tree observer, so initUnity3D can
     * remove it before adding a new one and avoid stacking listeners on repeated tab selections.
     */
    private var unityFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    val mMarketViewModel: MarketViewModel by getViewModel()

    /**
     * Shared with the other fragments of the same activity; it carries the Unity initialisation
     * state and the selected tab.
     */
    private val sharedVm: MessageViewModel by activityViewModels()
    /**
     * Both collectors run only while the fragment is at least STARTED; repeatOnLifecycle cancels
     * them below STARTED and collects again on return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //是否初始化完成
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only true emissions act, each one re-running loadUnity3D, which dismisses the
                // loading dialog, rebinds the click targets and resends the setup messages.
                sharedVm.unity3DInitFinish.collect {isFinish ->
                    withContext(Dispatchers.Main){
                        if (isFinish){
                            loadUnity3D()
                        }
                    }
                }
            }
        }

        //tab切换
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedVm.tabChange.collect {
                    // Emissions for every other tab are ignored.
                    if (it == MainAdapter.PAGE_USER){
                        withContext(Dispatchers.Main){
                            // Calling onResume directly re-runs the data loads, re-registers the
                            // observers and clears isPaused when tab 3 is selected.
                            onResume()
                            initUnity3D()
                            // If Unity is already initialised, the model loads now; otherwise the
                            // loading dialog stays until the unity3DInitFinish collector calls
                            // loadUnity3D.
                            if (sharedVm._is3DInit.value){
                                loadUnity3D()
                            }else{
                                showLoadingExt("3D人物模型加载中...")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Configures the drag container: dragging 150 dp opens the ware page, and intermediate drag
     * positions are streamed to Unity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ns.apply {
            dragThresholdDp = 150
            onDragToThreshold = {
                "onDragToThreshold".logE("wk")
                nav().navigate(MainFragmentDirections.toWareFragment())
            }
            // it is the drag ratio as a Float. Message 104 carries it inside a JSON string nested
            // in the outer JSON, with isEnd true only at exactly 1f, so a ratio of 0.4 sends
            // {"ratio":0.4,"isEnd":false}.
            onDragProgressChanged = {
                // isPaused is true only between onPause and the next onResume, so drag messages
                // reach Unity only while this fragment is resumed.
                if (!isPaused){
                    "onDragProgressChanged".logE("wk")
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 104,
                        "data" to hashMapOf("ratio" to it,"isEnd" to (it==1f)).toJsonStr()).toJsonStr())
                    // At ratio 0 the same four-message reset sequence as onReboundFinished is sent
                    // right after the progress message.
                    if (it == 0f){
                        UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 102,
                            "data" to "").toJsonStr())
                        UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 104,
                            "data" to hashMapOf("ratio" to 0,"isEnd" to false).toJsonStr()).toJsonStr())
                        UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 105,
                            "data" to "{\"name\":\"body\",\"reverse\":true}").toJsonStr())
                        UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 103,
                            "data" to "ready").toJsonStr())
                    }
                }

            }
            // After the rebound the view resets with messages 102, 104 (ratio 0), 105 and 103, in
            // that order.
            onReboundFinished = {
                if (!isPaused){
                    "onReboundFinished".logE("wk")
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 102,
                        "data" to "").toJsonStr())
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 104,
                        "data" to hashMapOf("ratio" to 0,"isEnd" to false).toJsonStr()).toJsonStr())
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 105,
                        "data" to "{\"name\":\"body\",\"reverse\":true}").toJsonStr())
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 103,
                        "data" to "ready").toJsonStr())
                }
            }
        }
    }

    /**
     * Binds each entry view to its destination. Order entries ll1 to ll4 pass "0" to "3" to the
     * order page. This runs only from loadUnity3D, so these entries get their handlers once the
     * Unity model has been loaded.
     */
    private fun initClick() {
        mBind.ll15.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toCenterFragment())
        }
        mBind.ll9.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toSettingFragment())
        }
        mBind.ll10.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toAboutUsFragment())
        }
        mBind.ll11.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toUserFeedbackFragment())
        }
        mBind.tvHomePage.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toMeDetailFragment())
        }
        mBind.ll1.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toOrderFragment("0"))
        }
        mBind.ll13.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toMyShopFragment())
        }
        mBind.ll14.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toBlindRecordFragment())
        }
        mBind.tvToWear.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toWareFragment())
        }
        mBind.ll2.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toOrderFragment("1"))
        }
        mBind.ll3.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toOrderFragment("2"))
        }
        mBind.ll4.clickNoRepeat {
            nav().navigate(MainFragmentDirections.toOrderFragment("3"))
        }
        mBind.ll12.clickNoRepeat {
            // activity is null when the fragment is detached, and then the click does nothing.
            activity?.let {
                it.startActivity(Intent(it, AgreementActivity::class.java).putExtras("title" to "社区规范"))
            }
        }

    }

    /**
     * Runs on the lifecycle resume and also on every user-tab selection, so each call requests
     * member info, banner, points, season and tags again and attaches fresh observers.
     */
    override fun onResume() {
        super.onResume()

        isPaused = false
        lazyLoadData()
        //获取积分
        mMarketViewModel.points.obs(this) {
            onSuccess {
                mBind.tvScore.text = it.toString()
            }
            onError {
                showMessage(it.msg)
            }
        }
        //赛季等级
        mViewModel.seasonCurrent().obs(this){
            onSuccess {
                //当前等级
                val level = it.allLevels.firstOrNull { level ->
                    level.id == it.memberLevelId
                }
                //通过Guideline设置进度宽度
                val constraintSet = ConstraintSet()
                // Cloning clVip's current constraints and applying them back changes only the
                // progress guideline.
                constraintSet.clone(mBind.clVip)
                if (level!=null){
                    //这里加一个最小进度
                    mBind.tvGrow.text = "${it.memberGrowthValue}/${level.growthValueMax}"
                    // Integer percentage: growth 30 against a max of 120 gives 3000/120 = 25. The
                    // guideline fraction is max(0.25, 0.05) = 0.25, while growth 2 gives 0.0167,
                    // raised to 0.05 so the bar keeps a minimum visible width.
                    mBind.pb.progress = it.memberGrowthValue*100/level.growthValueMax
                    constraintSet.setGuidelinePercent(
                        R.id.guide_horizontal_width,
                        max((it.memberGrowthValue *1.0f /level.growthValueMax), 0.05f)
                    )
                }else{
                    // With no level matching memberLevelId, the first level's maximum is the
                    // denominator and progress shows 0.
                    mBind.tvGrow.text = "${it.memberGrowthValue}/${it.allLevels[0].growthValueMax}"
                    mBind.pb.progress = 0
                    constraintSet.setGuidelinePercent(
                        R.id.guide_horizontal_width,
                        0.05f
                    )
                }
                val index = it.allLevels.indexOfFirst { level ->
                    level.id == it.memberLevelId
                }
                // indexOfFirst is zero-based, so the third level shows "Lv 3". With no match the
                // index is -1 and the label is "Lv 0".
                mBind.tvLevel.text = "Lv ${index+1}"
                mBind.tvPosition.text = it.memberGrowthValue.toString()
                constraintSet.applyTo(mBind.clVip)
                //赛季详情
                mBind.clVip.clickNoRepeat { _ ->
                    nav().navigate(MainFragmentDirections.toSeasonFragment(it.id))
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
        //标签
        CacheConfig.memberInfo?.let {
            // Tags are requested only if CacheConfig.memberInfo is already set when this runs;
            // lazyLoadData writes that value when member info succeeds.
            mViewModel.tagAllList(it.id).obs(this){
                onSuccess {
                    initTags(it)
                }
            }
        }


    }
    /**
     * The marquee is paused only if initTags has created it. isPaused is set last, after the
     * superclass and marquee handling.
     */
    override fun onPause() {
        super.onPause()
        "onPause".logE("wk")
        if (::marqueeController.isInitialized) {
            marqueeController.pauseMarquee()
        }
        (requireActivity() as MainActivity).getUnityPlayer()?.apply {
        }
        isPaused = true
    }



    /**
     * Created by initTags. onPause, onDestroy and initTags check isInitialized before using it.
     */
    lateinit var marqueeController: SmoothMarqueeController
    /**加载Unity3D*/
    fun initUnity3D() {
        // A no-op listener makes v clickable, so taps on it are consumed there instead of reaching
        // views behind it.
        mBind.v.setOnClickListener{}
        (requireActivity() as MainActivity)?.getUnityPlayer()?.apply {
            requireActivity().runOnUiThread {
                val unityView = this.view
                unityView.let { view ->
                    unityFocusListener?.let { view.viewTreeObserver.removeOnWindowFocusChangeListener(it) }
                    // 从原有的父View中移除
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    // Forwards window focus changes to the Unity player while its view is hosted
                    // here.
                    val listener = ViewTreeObserver.OnWindowFocusChangeListener { f ->
                        this.windowFocusChanged(f)
                    }
                    unityFocusListener = listener
                    view.viewTreeObserver.addOnWindowFocusChangeListener(listener); // 确保生命周期同步
                    mBind.flUnity3D.addView(view)
                    // After re-parenting, the player is cycled through pause, start and resume and
                    // told it has focus, so it resumes in the new container.
                    this.onPause()
                    this.onStart()
                    this.onResume()
                    this.windowFocusChanged(true);
                }

            }

        }
    }

    /**
     * Sends messages 102, 105, 103 and 108 in that order, then fetches the worn items.
     */
    fun loadUnity3D(){
        dismissLoadingExt()
        initClick()

        lifecycleScope.launch {

            UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 102, //消息类型	类型编号	102
                "data" to "").toJsonStr())
            UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 105, //消息类型	类型编号	105
                "data" to "{\"name\":\"body\",\"reverse\":true}").toJsonStr())
            UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 103,
                "data" to "ready").toJsonStr())

            UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 108,
                "data" to "1").toJsonStr())

            //穿戴物品
            mViewModel.substance().obs(this@MeFragment){
                // Each item's isChecked mirrors isWear. Every worn item sends its own message 100
                // with a one-entry bodySourceList, gender falling back to 0 when no member info is
                // cached, e.g. {"gender":1,"bodySourceList":[{"sourceUrl":"<url>","position":2}]}.
                onSuccess {
                    it.forEach {
                        it.apply {
                            isChecked = isWear
                            if (isWear) {
                                UnityBridge.sendToUnity("RoleView", "OnRcvMessage", hashMapOf("messageType" to 100, //消息类型	类型编号	100
                                    "data" to "{\"gender\":${CacheConfig.memberInfo?.gender?:0},\"bodySourceList\":[{\"sourceUrl\":\"${it.androidFileUrl}\",\"position\":${position}}]}").toJsonStr())
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the marquee only if it was ever created.
        if (::marqueeController.isInitialized) {
            marqueeController.destroyMarquee()
        }
    }

    private fun initTags(tagList: ArrayList<MemberTagInfo>) {
        // A new adapter is built for every tag load; its click callback only prints the item and
        // its real index.
        val adapter = SmoothMarqueeAdapter(tagList) { data, realPos ->
            println("点击跑马灯：$data，真实索引：$realPos")
        }
        mBind.rvTags.adapter = adapter
        // 初始滚动到第0位
        mBind.rvTags.scrollToPosition(0)
        // Every successful tag load stops the previous controller, then builds a new one with a
        // 50 ms scroll step and starts it.
        if (::marqueeController.isInitialized) {
            marqueeController.destroyMarquee()
        }
        marqueeController = SmoothMarqueeController(mBind.rvTags, scrollInterval = 50L, isHorizontal = true)
        marqueeController.startMarquee()

    }

    override fun lazyLoadData() {
        onLoadRetry()
        // A successful result is cached in CacheConfig.memberInfo, which the tag request in
        // onResume and the gender in loadUnity3D later read.
        val d = mViewModel.memberInfo()

        d.obs(this) {
            onSuccess { t ->
                t.sysMember?.let {sysMember->
                    CacheConfig.memberInfo = sysMember

                    mBind.tvNickName.text = sysMember.nickname
                    mBind.tvID.text = "ID:${sysMember.id}"
                    // A null introduction shows the placeholder prompt.
                    sysMember.introduction?.let {
                        mBind.tvIntroduce.text = it
                    } ?: run {
                        mBind.tvIntroduce.text = "简单介绍一下自己吧…"
                    }

                    // The camp label is shown only when memberCamp is non-null and hidden
                    // otherwise.
                    sysMember.memberCamp?.let {
                        mBind.tvCampName.text = it.userCampName
                        mBind.tvCampName.toVisible()
                    }?:run {
                        mBind.tvCampName.toGone()
                    }
                    // Gender 0 shows me1; any other value shows me2.
                    mBind.ivGender.load(if (sysMember.gender == 0)R.mipmap.me1 else R.mipmap.me2)

                }
            }
            onError {
                showMessage(it.msg)
            }
        }
        mViewModel.meBanner().obs(this) {
            onSuccess {
                val boothId = it.id
                // Every successful banner load sets a new adapter and registers the banner with
                // this fragment's lifecycle again.
                mBind.bvp.run {
                    adapter = BannerAdapter()
                    registerLifecycleObserver(this@MeFragment.lifecycle)
                    create(it.resources)
                }
                // A page click reports the booth id, "android" and the clicked resource's id (null
                // when resources is null) through AppBooths, then hands that resource to
                // dealWithBanner.
                mBind.bvp.setOnPageClickListener { clickedView: View?, position: Int ->
                    mViewModel.AppBooths(
                        hashMapOf(
                            "boothId" to boothId,
                            "source" to "android",
                            "resourceId" to it.resources?.get(position)?.id
                        ).toJsonStr()
                    )
                    it.resources?.let {
                        dealWithBanner(it[position])
                    }
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
    }
    companion object {
        /**
         * The arguments bundle is empty; it is attached so that arguments is non-null.
         */
        fun newInstance(): MeFragment {
            val args = Bundle()
            val fragment = MeFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
