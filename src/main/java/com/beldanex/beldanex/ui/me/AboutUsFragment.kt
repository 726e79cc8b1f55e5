/*
 * About-us screen with back navigation, two rows that open AgreementActivity with a "title" extra,
 * and an account-deletion flow. Tapping llLogoutAccount opens a confirmation popup whose confirm
 * button calls handleLogout. That sends the logoff request, and on success sets
 * CacheConfig.needToHome, starts LoginActivity and pops this fragment after one second.
 * lazyLoadData only delegates to onLoadRetry.
 */
package com.beldanex.beldanex.ui.me

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentAboutUsBinding
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.intent.putExtras

class AboutUsFragment : BaseFragment<MeViewModel, FragmentAboutUsBinding>() {
    companion object {
        fun newInstance() = AboutUsFragment().apply { arguments = Bundle() }
    }

    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "关于我们"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.llLogoutAccount.clickNoRepeat {
            showLogoutConfirmDialog()
        }
        // The two agreement rows differ only in the "title" extra. activity?.let does nothing
        // while the fragment is detached.
        mBind.llUserAgreement.clickNoRepeat {
            activity?.let {
                it.startActivity(
                    Intent(it, AgreementActivity::class.java).putExtras(
                        Pair(
                            "title",
                            "用户协议"
                        )
                    )
                )
            }
        }
        mBind.llPrivacyPolicy.clickNoRepeat {
            activity?.let {
                it.startActivity(
                    Intent(it, AgreementActivity::class.java).putExtras(
                        Pair(
                            "title",
                            "隐私政策"
                        )
                    )
                )
            }
        }
    }

    /**
     * Full-screen focusable popup that outside touches do not close; cancel, a tap on the llMain
     * container, or confirm dismisses it.
     */
    private fun showLogoutConfirmDialog() {
        val popupView = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_logout_confirm,
            null
        )
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#60000000")))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true

        val tvMessage = popupView.findViewById<TextView>(R.id.tvMessage)
        val message = "您确定要注销账户吗？如确定注销，系统将删除您的账号信息及交易记录，且无法恢复。"
        val spannable = SpannableString(message)

        // 设置"账号信息及交易记录"的颜色为红色
        val startIndex = message.indexOf("账号信息及交易记录")
        // End is exclusive: the start plus the 9-character phrase length, so exactly the phrase is
        // colored.
        val endIndex = startIndex + "账号信息及交易记录".length
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.font_red)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvMessage?.text = spannable
        popupView.findViewById<Button>(R.id.btnCancel)?.clickNoRepeat {
            popupWindow.dismiss()
        }
        popupView.findViewById<LinearLayout>(R.id.llMain)?.clickNoRepeat {
            popupWindow.dismiss()
        }
        popupView.findViewById<Button>(R.id.btnConfirm)?.clickNoRepeat {
            // The request starts before dismissal, and its result is delivered to this fragment,
            // not the popup.
            handleLogout()
            popupWindow.dismiss()
        }
        popupWindow.showAtLocation(mBind.root, Gravity.CENTER, 0, 0)
    }

    private fun handleLogout() {
        mViewModel.logoff().obs(this) {
            onSuccess {
                // Runs in lifecycleScope, so the delayed navigateUp is cancelled if the fragment
                // is destroyed within the 1000 ms.
                lifecycleScope.launch {
                    delay(1000)
                    nav().navigateUp()
                }
                // Set before LoginActivity starts, so the flag is already true when that activity
                // is created.
                CacheConfig.needToHome = true
                activity?.let {
                    it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    override fun lazyLoadData() {
        // No request of its own: loading is delegated to the base class's onLoadRetry.
        onLoadRetry()
    }


}
