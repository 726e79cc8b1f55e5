/*
 * Sets up the first screen's system bars, shows the policy dialog and, once the dialog calls back,
 * moves to LoginActivity. initView makes the status bar icons light, enables edge-to-edge and
 * colors the navigation bar with colorPrimary. It then shows the dialog, and its callback runs
 * toMain. toMain clears isFirst, starts LoginActivity, finishes this activity and fades between
 * the two screens.
 */
package com.beldanex.beldanex.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.core.util.PolicyUtil
import com.beldanex.beldanex.databinding.ActivityWelcomeBinding
import com.beldanex.beldanex.ui.login.LoginActivity
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.Cache
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.intent.putExtras

class SplashActivity2 : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    /**
     * Delegated to Cache with a default of true; toMain is the only place in this class that
     * writes it, setting it to false.
     */
    var isFirst: Boolean by Cache(true)

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(getColorExt(R.color.colorPrimary),getColorExt(R.color.colorPrimary)))
        // Assigned after enableEdgeToEdge, so this direct color setting is the last one applied to
        // the navigation bar.
        window.navigationBarColor = getColorExt(R.color.colorPrimary)
        PolicyUtil.showPolicyDialog(this) {
            // Navigation happens once the policy dialog hands control back.
            toMain()
        }
    }

    override fun onBindViewClick() {

    }

    fun toMain() {
        isFirst = false
        startActivity(Intent(this, LoginActivity::class.java).putExtras())
        finish()
        // Called after startActivity and finish so the fade animations replace the default
        // transition for this switch.
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

}
