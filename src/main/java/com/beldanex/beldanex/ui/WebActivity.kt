/*
 * Shows a web page inside a fragment using AgentWeb, with no toolbar. The URL comes lazily from
 * the "url" argument and falls back to an empty string. initView builds the web view into
 * webContent, loads the URL and exposes an AndroidInterface to page scripts as "AndroidBridge". On
 * API 30 and above, the system navigation bar is hidden while the fragment is resumed and shown
 * again on pause and destroy. Each lifecycle override also forwards the event to AgentWeb's
 * webLifeCycle before calling super.
 */
package com.beldanex.beldanex.ui

import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.data.vm.WebViewModel
import com.beldanex.beldanex.databinding.ActivityWebBinding
import com.beldanex.beldanex.utils.AndroidInterface
import com.beldanex.beldanex.utils.NavigationBarUtils

class WebActivity() : BaseFragment<WebViewModel, ActivityWebBinding>() {

    private var mAgentWeb: AgentWeb? = null
    private var preWeb: AgentWeb.PreAgentWeb? = null

    /**
     * Read on first use, which is the go call in initView, so the arguments must already be set by
     * then.
     */
    private val webUrl: String by lazy { arguments?.getString("url") ?: "" }

    /**
     * 是否要显示toolbar
     */
    override val showTitle: Boolean = false

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NavigationBarUtils.hideNavigationBar(requireActivity())
        }

        // The -1, -1 layout params are MATCH_PARENT, so the web view fills webContent.
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(mBind.webContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()// 使用默认进度条
            .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()

        // mAgentWeb stays null only if preWeb is null, and every later use goes through a safe
        // call.
        mAgentWeb = preWeb?.go(webUrl)

        // The !! runs only after the safe call has found mAgentWeb non-null, and the fragment
        // itself is handed to the bridge object.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("AndroidBridge",
            AndroidInterface(mAgentWeb!!, this)
        )

    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NavigationBarUtils.showNavigationBar(requireActivity())
        }
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NavigationBarUtils.hideNavigationBar(requireActivity())
        }
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NavigationBarUtils.showNavigationBar(requireActivity())
        }
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }
}
