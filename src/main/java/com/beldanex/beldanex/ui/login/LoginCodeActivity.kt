/*
 * Runs an SMS-code login screen for the phone number passed in the "telephone" extra. On start it
 * requests a code and starts a 60-second countdown that blocks resending. Submitting sends the
 * code and number to LOGINByCode, stores the returned token in CacheConfig, then fetches member
 * info to pick the next screen. The countdown timer is shared between startDJS and onDestroy,
 * which cancels it.
 */
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import androidx.core.view.WindowInsetsControllerCompat

import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.core.ext.setPhonePrivacy
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityLoginCodeBinding
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.init.InitActivity

import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

class LoginCodeActivity : BaseActivity<UserViewModel, ActivityLoginCodeBinding>() {

    override val showTitle: Boolean = false

    override val title: String = "登录"
    var tel: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        // tel must be set here before getSMSCode runs at the end of initView, since every code
        // request and login uses it.
        tel = intent.getStringExtra("telephone").toString()
        //隐私手机号设置
        setPhonePrivacy(mBind.tvPhone,tel)
        // Dark status bar icons on a light background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        mBind.ivBack.clickNoRepeat {
           finish()
        }
        mBind.btnPhone.clickNoRepeat {
            mViewModel.LOGINByCode(mBind.etCode.text.toString(), tel, "1")
                .obs(this) {
                    onSuccess {
                        // The token is cached before getMemberInfo is called, so it is already
                        // stored when that request starts.
                        CacheConfig.token = it.access_token
                        Log.e(TAG, "onSuccess: ===")
                        getMemberInfo()
                    }
                    onError {
                        showDialogMessage(msg = it.msg)
                    }
                }
        }
        // This listener is replaced once the countdown starts: onTick and onFinish each rebind
        // tvCode's click handler.
        mBind.tvCode.clickNoRepeat {
            mViewModel.getAuthCode(tel)
                .obs(this){
                    onSuccess {
                        startDJS()
                    }
                    onError { e-> showDialogMessage(msg = e.msg) }
                }
        }
        getSMSCode()
    }

 
    private fun getSMSCode(){
        mViewModel.getAuthCode(tel)
            .obs(this){
                onSuccess {
                    startDJS()
                }
                onError { e-> showDialogMessage(msg = e.msg) }
            }
    }


    override fun onBindViewClick() {

     }
    private var countDownTimer: CountDownTimer? = null

    fun startDJS() {
        mBind.tvCode.isClickable = false
        mBind.tvCode.isEnabled = false
        // 60000 ms total with a 1000 ms tick. Integer division gives whole seconds, e.g. 59400 ms
        // remaining shows 59.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBind.tvCode.setText("重新获取(" + (millisUntilFinished / 1000).toString() + "秒)")
                // An empty handler is rebound on every tick, so taps during the countdown do
                // nothing.
                mBind.tvCode.clickNoRepeat() {

                }
            }


            override fun onFinish() {
                mBind.tvCode.isClickable = true
                mBind.tvCode.isEnabled = true
                mBind.tvCode.setText("重新获取验证码")
                // After the countdown the label becomes a resend button that calls getSMSCode,
                // which starts a new countdown on success.
                mBind.tvCode.clickNoRepeat() {
                    getSMSCode()
                }
            }

        }


        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from updating mBind views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * If sysMember is null, nothing happens. With no password it opens password setup and keeps
     * this screen. If ageGroup and gender are both set it goes to MainActivity with needToHome
     * set, otherwise to InitActivity, and both of those finish this screen.
     */
    fun getMemberInfo(){
        mViewModel.memberInfo().obs(this){
            onSuccess {
                if(it.sysMember != null){
                    CacheConfig.memberInfo = it.sysMember!!
                    CacheConfig.phone = it.sysMember!!.phone
                    if (TextUtils.isEmpty(it.sysMember!!.password)){
                        startActivity(Intent(this@LoginCodeActivity, LoginSetPasswordActivity::class.java).putExtras("telephone" to tel))
                    }else{
                        if (it.sysMember!!.ageGroup != null && it.sysMember!!.gender != null) {
                            CacheConfig.needToHome = true
                            startActivity(Intent(this@LoginCodeActivity, MainActivity::class.java).putExtras())
                            finish()
                        }else{
                            startActivity(Intent(this@LoginCodeActivity, InitActivity::class.java).putExtras())
                            finish()
                        }
                    }
                }

            }
            onError {
               showDialogMessage(msg = it.msg)
            }
        }
    }
}
