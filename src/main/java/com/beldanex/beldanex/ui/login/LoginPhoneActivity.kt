/*
 * Collects a phone number and opens LoginCodeActivity, passing the number as the "telephone"
 * extra. All handlers are attached in initView, so onBindViewClick stays empty. The agreement text
 * gets tappable links to AgreementActivity, and a second text line links to LoginPasswordActivity.
 * When the agreement view is not selected, a confirmation dialog appears first, and its confirm
 * action opens the same code screen.
 */
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityLoginPhoneBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.utils.view.CustomCenterDialog
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.textString

/**
 * 手机号输入页面
 */
class LoginPhoneActivity : BaseActivity<UserViewModel, ActivityLoginPhoneBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "登录"
    override fun initView(savedInstanceState: Bundle?) {

        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
        //用户协议、隐私政策可点击跳转
        mBind.agreementTv.movementMethod = ClickableMovementMethod.getInstance()
        mBind.agreementTv.text = mBind.agreementTv.textString()
            .replaceSpan(getString(R.string.login_9)) {
                HighlightSpan(
                    color = getColorExt(R.color.colorPrimary),
                ) { AgreementActivity.start("用户协议") }
            }.replaceSpan(getString(R.string.login_10)) {
                HighlightSpan(
                    color = getColorExt(R.color.colorPrimary),
                ) { AgreementActivity.start("隐私政策") }
            }

        //去登录
        mBind.tvToLogin.movementMethod = ClickableMovementMethod.getInstance()
        // The span over the login_11 text opens LoginPasswordActivity; this page is not finished,
        // so going back from there returns here.
        mBind.tvToLogin.text = mBind.tvToLogin.textString()
            .replaceSpan(getString(R.string.login_11)) {
                HighlightSpan(
                    color = getColorExt(R.color.colorPrimary),
                ) {
                    startActivity(Intent(this@LoginPhoneActivity, LoginPasswordActivity::class.java).putExtras())
                }
            }

        mBind.ivBack.clickNoRepeat {
            finish()
        }

        //下一步：进入验证码页面
        mBind.btnPhone.clickNoRepeat {
            // Consent is read from the agreement view's isSelected flag; the return after show()
            // stops the direct navigation below, leaving navigation to the dialog's confirm.
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this@LoginPhoneActivity,
                    title = "用户协议及隐私政策",
                    content = "参与议题投票前，需先通过答题测算您的归属阵营",
                    confirmListener = {
                        val intent = Intent(this@LoginPhoneActivity, LoginCodeActivity::class.java)
                        intent.putExtra("telephone", mBind.userName.text.toString())
                        startActivity(intent)
                    },
                    isAgreement = true
                ).show()
                return@clickNoRepeat
            }

            val intent = Intent(this@LoginPhoneActivity, LoginCodeActivity::class.java)
            // The number is passed exactly as typed, with no format or length check here;
            // LoginCodeActivity must read the same "telephone" key.
            intent.putExtra("telephone", mBind.userName.text.toString())
            startActivity(intent)

        }
    }

    /**
     * Left empty because every click handler is registered in initView.
     */
    override fun onBindViewClick() {

    }


}
