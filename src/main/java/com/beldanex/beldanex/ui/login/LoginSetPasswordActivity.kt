/*
 * Lets the user enter a new password twice and submit it, showing the telephone extra from the
 * intent in tvPhone through setPhonePrivacy. Each field has an eye button that toggles it between
 * masked and visible text. Text watchers on both fields call checkButtonEnable, so btnPhone stays
 * disabled until both hold at least six characters. On click, checkPassword validates the input,
 * then mViewModel.modify is observed. On success, the next screen depends on whether
 * CacheConfig.memberInfo already has an ageGroup and a gender.
 */
package com.beldanex.beldanex.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.WindowInsetsControllerCompat
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.core.ext.setPhonePrivacy
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivitySetPasswordBinding
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.init.InitActivity
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.util.toast
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

class LoginSetPasswordActivity : BaseActivity<UserViewModel, ActivitySetPasswordBinding>() {

    override val showTitle = false

    override val title_2 = "登录"

    var tel = ""
    /**
     * Starts false, so each field begins masked, and the first eye tap reveals it;
     * isPasswordVisible2 does the same for etPassword2.
     */
    var isPasswordVisible = false
    var isPasswordVisible2 = false
    override fun initView(savedInstanceState: Bundle?) {
        tel = intent.getStringExtra("telephone").toString()
        mBind.tvPhone.setPhonePrivacy(tel)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏字色（true = 深色字，false = 浅色字）
        controller.isAppearanceLightStatusBars = true

        mBind.ivBack.clickNoRepeat {
            finish()
        }

        mBind.btnPhone.clickNoRepeat {
            if (!checkPassword(mBind.etPassword, mBind.etPassword2)) {
                return@clickNoRepeat
            }
            // Runs only after checkPassword returns true; the value sent is the untrimmed text of
            // the first field.
            mViewModel.modify(mBind.etPassword.text.toString()).obs(this) {
                onSuccess {
                    // Both fields must be non-null to reach MainActivity; a null memberInfo makes
                    // both safe calls null, so the user goes to InitActivity instead. Either way
                    // this screen finishes, so Back does not return here.
                    if (CacheConfig.memberInfo?.ageGroup != null && CacheConfig.memberInfo?.gender != null) {
                        CacheConfig.needToHome = true
                        startActivity(Intent(this@LoginSetPasswordActivity, MainActivity::class.java).putExtras())
                        finish()
                    } else {
                        startActivity(Intent(this@LoginSetPasswordActivity, InitActivity::class.java).putExtras())
                        finish()
                    }
                }
                onError {
                    this@LoginSetPasswordActivity.showDialogMessage("修改密码失败")
                }
            }
        }

        mBind.ivEye.clickNoRepeat {
            isPasswordVisible = !isPasswordVisible
            mBind.etPassword.inputType = if (isPasswordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // The icon shows ic_eye_open while the text is masked and ic_eye_close while it is
            // visible.
            mBind.ivEye.setImageResource(
                if (!isPasswordVisible) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            )
            // Changing inputType can move the cursor, so it is put back at the end; for text
            // "abc123" the selection becomes 6.
            mBind.etPassword.setSelection(mBind.etPassword.text?.length ?: 0) // 光标移到末尾
        }

        mBind.ivEye2.clickNoRepeat {
            isPasswordVisible2 = !isPasswordVisible2
            mBind.etPassword2.inputType = if (isPasswordVisible2) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            mBind.ivEye2.setImageResource(
                if (!isPasswordVisible2) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            )
            mBind.etPassword2.setSelection(mBind.etPassword2.text?.length ?: 0)
        }

        // 监听密码输入框
        mBind.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkButtonEnable()
            }
        })

        // 监听确认密码输入框
        mBind.etPassword2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkButtonEnable()
            }
        })
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast and focuses the
     * offending field: first field empty, second field empty, first length outside 6..20, then
     * mismatch. Both values are trimmed first, so "  abc  " counts as 3 characters and fails the
     * length check.
     */
    fun checkPassword(etPwd: EditText, etPwd2: EditText): Boolean {
        val pass = etPwd.text.toString().trim()
        val pass2 = etPwd2.text.toString().trim()

        if (pass.isEmpty()) {
            toast("请输入密码")
            etPwd.requestFocus()
            return false
        }

        if (pass2.isEmpty()) {
            toast("请再次输入密码")
            etPwd2.requestFocus()
            return false
        }


        // Only the first password is range-checked; the second must then equal it exactly, so it
        // inherits the same bound.
        if (pass.length !in 6..20) {
            toast("密码长度请保持6-20位")
            etPwd.requestFocus()
            etPwd.selectAll()
            return false
        }

        if (pass != pass2) {
            toast("两次输入的密码不一致")
            etPwd2.requestFocus()
            etPwd2.selectAll()
            return false
        }

        return true
    }

    /**
     * Unlike checkPassword, this counts untrimmed lengths with no upper limit, so six spaces in
     * each field enable the button, and checkPassword then rejects the input as empty.
     */
    private fun checkButtonEnable() {
        val confirmPassword = mBind.etPassword2.text?.toString() ?: ""
        val pwd = mBind.etPassword.text?.toString() ?: ""
        val enable = confirmPassword.length >= 6 && pwd.length >= 6

        // Clickability, enabled state and background are set together so the button's look matches
        // whether it responds.
        mBind.btnPhone.isClickable = enable
        mBind.btnPhone.isEnabled = enable
        mBind.btnPhone.background = if (enable) ViewShapeConfig.loginButtonChoose  else ViewShapeConfig.loginButtonUnChoose
    }

    override fun onBindViewClick() {

    }
}
