// Plain stand-in for the carrier's one-tap sign-in SDK (not rebuilt): CarrierAuth below hands back the number this device last signed in with as the token, which the backend stand-in verifies as a phone.
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.ext.setPhonePrivacy
import com.beldanex.beldanex.data.model.CacheConfig
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toast

/**
 * 本机号码一键登录：显示本机号码（打码），确认后向运营商取 token，带 "token" 返回 LoginActivity
 */
class OneKeyLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)
        findViewById<TextView>(R.id.tvPhoneNumber).setPhonePrivacy(CarrierAuth.phoneNumber())
        findViewById<View>(R.id.ivBack).clickNoRepeat {
            finish()
        }
        findViewById<View>(R.id.btnPhone).clickNoRepeat {
            val token = CarrierAuth.token()
            if (token == null) {
                "未能获取本机号码，请使用其他方式登录".toast()
                return@clickNoRepeat
            }
            setResult(RESULT_OK, Intent().putExtra("token", token))
            finish()
        }
    }

    /** 运营商一键登录的替身：本机号码取自本机上次登录的手机号 */
    private object CarrierAuth {
        fun phoneNumber(): String? = CacheConfig.phone?.takeIf { it.matches(Regex("^1\\d{10}$")) }

        fun token(): String? = phoneNumber()
    }
}
