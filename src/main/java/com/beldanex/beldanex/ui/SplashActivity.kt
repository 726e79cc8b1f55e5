/*
 * Shows a launch screen that first runs the policy dialog, then routes to login or to the main
 * screen depending on the cached token. The UMConfigure.init call happens only on the path where
 * isFirst is still true. Leaving the screen always goes through toMain, which clears isFirst and
 * closes this activity.
 */
package com.beldanex.beldanex.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.core.util.PolicyUtil
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.ActivityWelcomeBinding
import com.beldanex.beldanex.ui.login.LoginActivity
import com.umeng.commonsdk.UMConfigure
import me.hgj.jetpackmvvm.ext.util.Cache
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.intent.putExtras

class SplashActivity : BaseActivity<MessageViewModel, ActivityWelcomeBinding>() {

    override var showTitle = false
    /**
     * Reads and writes go through the Cache delegate, which starts at true; toMain sets it to
     * false after routing.
     */
    var isFirst by Cache(true)

    override fun onBindViewClick() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColorExt(R.color.colorPrimary)
        // Routing happens only inside the dialog callback, so the activity stays open until the
        // policy flow calls back.
        PolicyUtil.showPolicyDialog(this) {
            if(isFirst) {
                UMConfigure.init(this@SplashActivity, "YOUR_UMENG_APPKEY", "v1.0.0", UMConfigure.DEVICE_TYPE_PHONE, "");
                toMain()
            }else{
                toMain()
            }

        }
    }

    fun toMain() {
        // TextUtils.isEmpty treats both null and "" as missing, and either one sends the user to
        // LoginActivity.
        if (TextUtils.isEmpty(CacheConfig.token)) {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java).putExtras())
        } else {
            mViewModel.refresh()
            CacheConfig.needToHome = true
            startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras())
        }
        // Cleared on both branches, so the first-run init in initView is skipped once this value
        // is false.
        isFirst = false
        this.finish()
        // Called right after startActivity and finish so the fade animation replaces the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
