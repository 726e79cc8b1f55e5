/*
 * Shows a Unity player view, borrowed from the hosting MainActivity, inside this screen and drives
 * it by sending JSON messages through UnityBridge to "RoleView"/"OnRcvMessage". On every resume,
 * initUnity3D moves the player's view into flUnity3D and registers a window-focus listener, which
 * onPause removes again. The setup messages in loadUnity3D are sent at once if the shared
 * MessageViewModel already reports Unity as initialized. Otherwise a loading dialog shows until
 * its unity3DInitFinish flow emits true. loadUnity3D then also requests substance() data and sends
 * one message for each worn item.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentWareBinding
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.unity.UnityBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.logE
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import me.hgj.jetpackmvvm.ext.view.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.view.showLoadingExt

class WareFragment : BaseFragment<MeViewModel, FragmentWareBinding>() {

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "首页"

    /**
     * Scoped to the activity, so the Unity init state is shared with the activity and outlives
     * this fragment's recreation.
     */
    private val sharedVm: MessageViewModel by activityViewModels()

    /**
     * Kept together with focusView so onPause can unregister exactly the listener from the view it
     * was added to.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    private var focusView: View? = null

    companion object {
        /**
         * Arguments are an empty bundle; the fragment reads nothing from them.
         */
        fun newInstance(): WareFragment {
            val args = Bundle()
            val fragment = WareFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start;
            // a false value is only logged.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedVm.unity3DInitFinish.collect { unity3DInitFinish ->
                    logE(unity3DInitFinish, "wk")
                    withContext(Dispatchers.Main) {
                        if (unity3DInitFinish) {
                            loadUnity3D()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            toFinish()
        }
        // Tapping this view sends a message of type 103 with data "touch" to the Unity scene.
        mBind.v.clickNoRepeat {
            val jsonTargetMap: HashMap<String, Any> = hashMapOf(
                "messageType" to 103,
                "data" to "touch"
            )
            UnityBridge.sendToUnity(
                "RoleView",
                "OnRcvMessage",
                jsonTargetMap.toJsonStr()
            )
        }
        mBind.btnPhone.clickNoRepeat {
            nav().navigate(WareFragmentDirections.toWareDetailFragment())
        }
    }

    fun toFinish() {
        nav().navigateUp()
    }

    /**
     * Does nothing when the activity has no Unity player, so no listener is stored and onPause has
     * nothing to remove.
     */
    private fun initUnity3D() {
        //获取Activity中的Unity播放器
        val unityPlayer = (requireActivity() as MainActivity).getUnityPlayer()
        //初始化View
        if (unityPlayer != null) {
            val unityView: View = unityPlayer.getView()
            //unityView已有父容器时先清空该容器，再添加到当前Fragment
            if (unityView.getParent() != null) {
                val parent = unityView.getParent()
                (parent as ViewGroup).removeAllViews()
            }
            val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                unityPlayer.windowFocusChanged(
                    hasFocus
                )
            }
            focusListener = listener
            focusView = unityView
            unityView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            mBind.flUnity3D.addView(unityView)
            // After reattaching, the player goes through pause, start and resume. Focus true is
            // then reported directly, because the listener only fires on later focus changes.
            unityPlayer.onPause()
            unityPlayer.onStart()
            unityPlayer.onResume()
            unityPlayer.windowFocusChanged(true)
        }
    }


    /**
     * Dismisses the loading dialog, then sends four fixed setup messages in this order, and
     * finally observes the worn-item list.
     */
    private fun loadUnity3D() {
        dismissLoadingExt()
        logE("loadUnity3D", "wk")
        lifecycleScope.launch {
            var jsonTargetMap: HashMap<String, Any> = hashMapOf(
                "messageType" to 102,
                "data" to ""
            )
            UnityBridge.sendToUnity(
                "RoleView",
                "OnRcvMessage",
                jsonTargetMap.toJsonStr()
            )
            jsonTargetMap = hashMapOf(
                "messageType" to 103,
                "data" to "wear"
            )
            UnityBridge.sendToUnity(
                "RoleView",
                "OnRcvMessage",
                jsonTargetMap.toJsonStr()
            )
            jsonTargetMap = hashMapOf(
                "messageType" to 108,
                "data" to "2"
            )
            UnityBridge.sendToUnity(
                "RoleView",
                "OnRcvMessage",
                jsonTargetMap.toJsonStr()
            )
            jsonTargetMap = hashMapOf(
                "messageType" to 105,
                "data" to "{\"name\":\"body\",\"reverse\":true}"
            )
            UnityBridge.sendToUnity(
                "RoleView",
                "OnRcvMessage",
                jsonTargetMap.toJsonStr()
            )
            // Each item's isChecked mirrors isWear, with null counting as false. Each worn item is
            // sent as its own type-100 message.
            mViewModel.substance().obs(this@WareFragment) { resultState ->
                resultState.onSuccess { data ->
                    data.forEach { info ->
                        info.isChecked = info.isWear == true
                        if (info.isWear == true) {
                            //穿衣服佩戴物品
                            val memberInfo = CacheConfig.memberInfo!!
                            //封装json格式
                            val wearJson =
                                "{\"gender\":${memberInfo.gender},\"bodySourceList\":[{\"sourceUrl\":\"${info.androidFileUrl}\",\"position\":${info.position}}]}"
                            val jsonTargetMap: HashMap<String, Any> = hashMapOf(
                                "messageType" to 100,
                                "data" to wearJson
                            )
                            UnityBridge.sendToUnity(
                                "RoleView",
                                "OnRcvMessage",
                                jsonTargetMap.toJsonStr()
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Reattaches the Unity view on every resume, since another screen may have taken it while this
     * one was paused.
     */
    override fun onResume() {
        super.onResume()
        initUnity3D()
        if (sharedVm._is3DInit.value) {
            loadUnity3D()
        } else {
            showLoadingExt("3D人物模型加载中...")
        }
    }


    override fun onPause() {
        super.onPause()
        // Clearing both references lets the next onResume register a fresh listener without
        // stacking a second one on the view.
        focusListener?.let { focusView?.viewTreeObserver?.removeOnWindowFocusChangeListener(it) }
        focusListener = null
        focusView = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }
}
