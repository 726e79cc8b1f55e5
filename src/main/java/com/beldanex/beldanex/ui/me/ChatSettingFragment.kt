/*
 * Shows the private chat settings, where one switch controls whether strangers may start a chat.
 * Once lazy loading begins, the current setting is fetched from the view model and written to the
 * switch. Only after that is the change listener attached, and it sends each toggle back to the
 * view model.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentChatSettingBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

/**
 * 私聊设置页Fragment
 */
class ChatSettingFragment : BaseFragment<MeViewModel, FragmentChatSettingBinding>() {

    override val title: String = "私聊设置"
    override val showTitle: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun lazyLoadData() {
        onLoadRetry()
        mViewModel.isAllowStrangerChat().obs(this) {
            onSuccess {
                // The checked state is set before the listener exists, so showing the loaded value
                // does not send it back as a toggle.
                mBind.swStrangerChat.isChecked = it
                // Each successful load replaces the listener, so repeated loads never stack
                // several listeners on the switch.
                mBind.swStrangerChat.setOnCheckedChangeListener { compoundButton, b ->
                    mViewModel.toggleStrangerChat(b)
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    companion object {
        fun newInstance(): ChatSettingFragment {
            val args = Bundle()
            val fragment = ChatSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
