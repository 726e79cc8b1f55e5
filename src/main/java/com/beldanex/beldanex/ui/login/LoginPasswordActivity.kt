/*
 * Signs a user in with account name and password, then picks the next screen from the returned
 * member profile. initView makes the agreement text's two phrases tappable links, and
 * onBindViewClick wires the back button, the agreement toggle, the password-visibility toggle, the
 * login button and text watchers that gate the button. A login success stores the access token in
 * CacheConfig and calls getMemberInfo, which caches the member and opens either InitActivity or
 * MainActivity. Consent is held only in the agreement view's isSelected flag; when it is unset, a
 * dialog appears and its confirm action runs the same login request.
 */
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import androidx.core.view.WindowInsetsControllerCompat
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityLoginPasswordBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.init.InitActivity
import com.beldanex.beldanex.utils.view.CustomCenterDialog
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.showDialogMessage
import me.hgj.jetpackmvvm.ext.view.textString

/**
 * 登录页面
 */
class LoginPasswordActivity : BaseActivity<UserViewModel, ActivityLoginPasswordBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "登录"
    override fun initView(savedInstanceState: Bundle?) {

        // Asks for dark status-bar icons, since the page draws a light background under the status
        // bar.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
        //用户协议、隐私政策可点击跳转
        mBind.agreementTv.movementMethod = ClickableMovementMethod.getInstance()
        // Each replaceSpan swaps the text of a string resource for a coloured HighlightSpan that
        // opens AgreementActivity with a tab name; the movement method set just above is what lets
        // these spans receive taps.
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


    }

    override fun onBindViewClick() {

        mBind.ivBack.clickNoRepeat {
            finish()
        }
        mBind.agreement.clickNoRepeat {
            // isSelected serves as the checkbox state and is read by the login click;
            // checkButtonEnable ignores it, so the button's enabled state depends only on the two
            // text lengths.
            mBind.agreement.isSelected = !mBind.agreement.isSelected
            checkButtonEnable()
        }

        mBind.ivEye.clickNoRepeat {
            isPasswordVisible = !isPasswordVisible
            // Switching the variation flag is what shows or masks the characters;
            // isPasswordVisible starts false, the masked state.
            mBind.etPassword.inputType = if (isPasswordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Shows ic_eye_open while the password is hidden and ic_eye_close while it is visible.
            mBind.ivEye.setImageResource(if (!isPasswordVisible) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close)
            // Replacing inputType can move the cursor, so it is put back at the end of the text; a
            // null text gives position 0.
            mBind.etPassword.setSelection(mBind.etPassword.text?.length ?: 0)
        }

        //登录
        mBind.btnPhone.clickNoRepeat {
            val userName = mBind.userName.textString()
            val password = mBind.etPassword.textString()

            // Without consent the dialog is shown and the return below skips the direct login;
            // pressing confirm performs the same request without changing isSelected.
            if (!mBind.agreement.isSelected) {
                CustomCenterDialog(
                    this@LoginPasswordActivity,
                    title = "用户协议及隐私政策",
                    content = "参与议题投票前，需先通过答题测算您的归属阵营",
                    confirmListener = {
                        mViewModel.loginLiveData(userName, password).obs(this@LoginPasswordActivity) {
                            onSuccess {
                                // The token is cached before getMemberInfo runs, and the screen is
                                // only left once that second request returns.
                                CacheConfig.token = it.access_token
                                Log.e(TAG, "onSuccess: ===")
                                getMemberInfo()
                            }
                            onError {
                                Log.e(TAG, "onBindViewClick: ===" + it)
                                // A failed login leaves the user on this page with the error
                                // message shown in a dialog.
                                showDialogMessage(it.msg)
                            }
                        }
                    },
                    isAgreement = true
                ).show()
                return@clickNoRepeat
            }
            mViewModel.loginLiveData(userName, password).obs(this@LoginPasswordActivity) {
                onSuccess {
                    CacheConfig.token = it.access_token
                    Log.e(TAG, "onSuccess: ===")
                    getMemberInfo()
                }
                onError {
                    Log.e(TAG, "onBindViewClick: ===" + it)
                    showDialogMessage(it.msg)
                }
            }
        }

        // Both watchers recompute the button state after every edit, so pasting or deleting text
        // updates it immediately.
        mBind.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkButtonEnable()
            }
        })
        mBind.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkButtonEnable()
            }
        })
    }

    /**
     *  获取会员信息
     */
    fun getMemberInfo() {
        mViewModel.memberInfo().obs(this@LoginPasswordActivity) {
            onSuccess {
                // If sysMember is null, nothing happens on success: no navigation and no message.
                it.sysMember?.let { member ->
                    CacheConfig.memberInfo = member
                    CacheConfig.phone = member.phone
                    // A member missing either ageGroup or gender goes to InitActivity; otherwise
                    // needToHome is set and MainActivity opens. Either way finish removes this
                    // page from the back stack.
                    if (member.ageGroup == null || member.gender == null) {
                        startActivity(Intent(this@LoginPasswordActivity, InitActivity::class.java).putExtras())
                        finish()
                    } else {
                        CacheConfig.needToHome = true
                        startActivity(Intent(this@LoginPasswordActivity, MainActivity::class.java).putExtras())
                        finish()
                    }
                }
            }
            onError {
                showDialogMessage(it.msg)
            }
        }
    }

    private fun checkButtonEnable() {
        val userName = mBind.userName.text?.toString() ?: ""
        val password = mBind.etPassword.text?.toString() ?: ""
        // Both fields need at least 6 characters, for example "abc123" and "12345" give 6 and 5,
        // so the button stays disabled.
        val enable = userName.length >= 6 && password.length >= 6
        // Clickable, enabled and background are set together so the button's look always matches
        // whether it responds.
        mBind.btnPhone.isClickable = enable
        mBind.btnPhone.isEnabled = enable
        mBind.btnPhone.background =
            if (enable) ViewShapeConfig.loginButtonChoose else ViewShapeConfig.loginButtonUnChoose
    }

    var isPasswordVisible = false
}
