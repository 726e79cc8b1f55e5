/*
 * Shows the settings menu and wires all of its click handlers once in initView through the view
 * binding mBind. Six rows each open one settings screen through an action from
 * SettingFragmentDirections, and the back icon pops this screen. The phone button sets a cache
 * flag, starts the login activity, and then leaves this screen after a delay. lazyLoadData only
 * defers to onLoadRetry.
 */
package com.beldanex.beldanex.ui.me

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentSettingBinding
import com.beldanex.beldanex.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import kotlin.Pair

class SettingFragment : BaseFragment<MeViewModel, FragmentSettingBinding>() {
    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "首页"

    companion object {
        /**
         * The fragment is created with an empty arguments Bundle, so no values are passed in.
         */
        fun newInstance() = SettingFragment().apply { arguments = Bundle().apply { } }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }

        mBind.ll1.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toBanPageFragment())
        }

        mBind.ll2.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toNotificationSettingFragment())
        }

        mBind.ll3.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toChatSettingFragment())
        }

        mBind.ll4.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toPrivacySettingFragment())
        }

        mBind.ll5.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toInterestFragment())
        }

        mBind.ll6.clickNoRepeat {
            nav().navigate(SettingFragmentDirections.toAboutUsFragment())
        }

        // Leaves this screen shortly after opening the login screen
        mBind.btnPhone.clickNoRepeat {
            // This coroutine is launched first but only resumes after the login activity has been
            // started below. Because it runs in lifecycleScope, it is cancelled if the fragment is
            // destroyed within the 1000 ms, and in that case navigateUp is never called.
            lifecycleScope.launch {
                delay(1000)
                nav().navigateUp()
            }
            // The flag is set before startActivity, so it is already in place when the login
            // screen is launched.
            CacheConfig.needToHome = true
            // The pairs array is empty, so the Intent carries no extras.
            val pairs = arrayOf<Pair<String, Any?>>()
            // The launch is skipped when the fragment is not attached to an activity.
            activity?.let {
                it.startActivity(Intent(it, LoginActivity::class.java).putExtras(*pairs))
            }
        }


    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

}
