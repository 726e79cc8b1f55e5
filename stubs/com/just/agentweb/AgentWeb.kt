// Stand-in for AgentWeb (com.just.agentweb): a WebView, with a progress bar, put into the given parent and loading a URL.
package com.just.agentweb

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb private constructor(private val webView: WebView) {

    /** Objects that the page's scripts reach by name. */
    val jsInterfaceHolder = JsInterfaceHolder()

    /** Passes the owner's pause, resume and destroy on to the WebView. */
    val webLifeCycle = WebLifeCycle()

    inner class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
            webView.addJavascriptInterface(obj, name)
            return this
        }
    }

    inner class WebLifeCycle {
        /**
         * Only this WebView is paused or resumed. AgentWeb's lifecycle also calls pauseTimers and
         * resumeTimers, which affect the JavaScript timers of every WebView in the process.
         */
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() {
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder internal constructor(private val fragment: Fragment) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var interceptUnknownUrl = false

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** A thin progress bar over the page while it loads. */
        fun useDefaultIndicator() = apply { indicator = true }

        /** Links of schemes the WebView can't open go to an app that can, or nowhere. */
        fun interceptUnkownUrl() = apply { interceptUnknownUrl = true }

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val context = fragment.requireContext()
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            val frame = FrameLayout(context)
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            val progress = if (indicator) {
                ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
                    it.max = 100
                    frame.addView(it, FrameLayout.LayoutParams(-1, (3 * context.resources.displayMetrics.density).toInt(), Gravity.TOP))
                }
            } else null
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress?.progress = newProgress
                    progress?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val scheme = request.url.scheme
                    if (!interceptUnknownUrl || scheme == "http" || scheme == "https") return false
                    try {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    progress?.visibility = View.VISIBLE
                }
            }
            parent!!.addView(frame, layoutParams)
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun ready(): PreAgentWeb = this

        fun go(url: String): AgentWeb {
            agentWeb.webView.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder = AgentBuilder(fragment)
    }
}
