/*
 * Runs the login entry screen. It shows the cached phone number through setPhonePrivacy, makes two
 * phrases of the agreement text clickable, and sends each login button to the phone, one-key or
 * password screen. Every button checks the agreement toggle first and shows a confirmation dialog
 * when it is off. One-key login returns a token through the result launcher, and that token is
 * exchanged for an access token before member info is fetched to choose the next screen. Token,
 * member info, phone and the needToHome flag are shared through CacheConfig.
 */
package com.beldanex.beldanex.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.core.ext.setPhonePrivacy
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityLoginBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.init.InitActivity
import com.beldanex.beldanex.utils.view.CustomCenterDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.finishAllActivity
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.showDialogMessage
import me.hgj.jetpackmvvm.ext.view.textString

class LoginActivity : BaseActivity<UserViewModel, ActivityLoginBinding>() {
    override val showTitle: Boolean = false
    override val title = "登录"
    override val title_2: String
        get() = title
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only a RESULT_OK result with non-null data reaches
     * loginByToken, and the "token" extra may still be null.
     */
    var startForResult: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    loginByToken(intent.getStringExtra("token"))
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        // Back presses call finishAllActivity instead of popping only this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAllActivity()
            }
        })
        mBind.tvPhoneNumber.setPhonePrivacy(CacheConfig.phone)
        // The clickable movement method lets the HighlightSpan click handlers receive touches.
        // Each span replaces the text of login_9 or login_10 inside the existing agreement text
        // and opens AgreementActivity with its own title.
        mBind.agreementTv.movementMethod = ClickableMovementMethod.getInstance()
        mBind.agreementTv.text =
            mBind.agreementTv.textString().replaceSpan(getString(R.string.login_9)) {
                HighlightSpan(getColorExt(R.color.colorPrimary)) {
                    AgreementActivity.start("用户协议")
                }
            }
                .replaceSpan(getString(R.string.login_10)) {
                    HighlightSpan(getColorExt(R.color.colorPrimary)) {
                        AgreementActivity.start("隐私政策")
                    }
                }
        // All four entry buttons follow one pattern. If the agreement toggle is not selected, a
        // CustomCenterDialog is shown whose callback performs the same navigation, and the handler
        // returns; otherwise it navigates directly.
        mBind.ivChange.clickNoRepeat {
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this,
                    "用户协议及隐私政策",
                    "参与议题投票前，需先通过答题测算您的归属阵营",
                    {
                        startActivity(Intent(this, LoginPhoneActivity::class.java).putExtras())
                    },
                    true
                ).show()
                return@clickNoRepeat
            }
            startActivity(Intent(this, LoginPhoneActivity::class.java).putExtras())
        }
        mBind.btnPhone.clickNoRepeat {
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this,
                    "用户协议及隐私政策",
                    "参与议题投票前，需先通过答题测算您的归属阵营",
                    {
                        // Launched through startForResult rather than startActivity because this
                        // screen reports back a token, which the launcher's callback handles.
                        startForResult.launch(Intent(this, OneKeyLoginActivity::class.java))
                    },
                    true
                ).show()
                return@clickNoRepeat
            }

            startForResult.launch(Intent(this, OneKeyLoginActivity::class.java))
        }
        mBind.btnPassword.clickNoRepeat {
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this,
                    "用户协议及隐私政策",
                    "参与议题投票前，需先通过答题测算您的归属阵营",
                    {
                        startActivity(Intent(this, LoginPasswordActivity::class.java).putExtras())
                    },
                    true
                ).show()
                return@clickNoRepeat
            }

            startActivity(Intent(this, LoginPasswordActivity::class.java).putExtras())
        }
        mBind.btnRegister.clickNoRepeat {
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this,
                    "用户协议及隐私政策",
                    "参与议题投票前，需先通过答题测算您的归属阵营",
                    {
                        startActivity(Intent(this, LoginPhoneActivity::class.java).putExtras())
                    },
                    true
                ).show()
                return@clickNoRepeat
            }
            startActivity(Intent(this, LoginPhoneActivity::class.java).putExtras())
        }
        mBind.agreement.clickNoRepeat {
            // The agreement state lives only in the view's selected flag, which every button
            // reads.
            mBind.agreement.isSelected = !mBind.agreement.isSelected
        }

        // When needToHome is set, the cached token and member info are cleared after one second.
        // The coroutine runs in lifecycleScope, so it is cancelled if this activity is destroyed
        // before the delay ends. getMemberInfo sets this flag just before opening MainActivity.
        if (CacheConfig.needToHome) {
            lifecycleScope.launch {
                //延迟1秒后清除缓存的登录信息
                delay(1000L)
                CacheConfig.token = ""
                CacheConfig.memberInfo = null
            }
        }
    }


    override fun onBindViewClick() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * token.toString() turns a null token into the text "null" instead of failing. On success the
     * access token is cached before getMemberInfo is called.
     */
    private fun loginByToken(token: String?) {
        mViewModel.LOGINByToken(token.toString(), "2")
            .obs(this) {
                onSuccess {
                    CacheConfig.token = it.access_token
                    Log.e(TAG, "onSuccess: token cached")
                    getMemberInfo()
                }
                onError {
                    showDialogMessage(it.msg)
                }
            }
    }

    /**
     * Routing depends on sysMember, and a null sysMember leads nowhere. An empty password opens
     * LoginSetPasswordActivity with the phone number and keeps this screen open. Otherwise a
     * non-null ageGroup sets needToHome and opens MainActivity, and a null ageGroup opens
     * InitActivity; both of those branches finish this screen.
     */
    fun getMemberInfo() {

        mViewModel.memberInfo()
            .obs(this) {
                onSuccess {
                    it.sysMember?.let {
                        CacheConfig.memberInfo = it
                        CacheConfig.phone = it.phone
                        if (TextUtils.isEmpty(it.password)){
                            startActivity(
                                Intent(this@LoginActivity, LoginSetPasswordActivity::class.java)
                                    .putExtras("telephone" to it.phone)
                            )
                        }else{
                            if (it.ageGroup != null){
                                CacheConfig.needToHome = true
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java).putExtras())
                                finish()
                            }else{
                                startActivity(Intent(this@LoginActivity, InitActivity::class.java).putExtras())
                                finish()
                            }
                        }
                    }

                }
                // On failure the message is shown in a dialog and the user stays on this screen.
                onError {
                    showDialogMessage(it.msg)
                }
            }
    }
}
