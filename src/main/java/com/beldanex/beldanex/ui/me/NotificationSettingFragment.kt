/*
 * Shows the three push-notification switches (like, tag, comment) from the member info that
 * MeViewModel fetches. On success it caches the member and phone in CacheConfig and sets each
 * switch. It then attaches listeners that send every later change through the matching toggle
 * call. Errors are shown as a message.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentNotificationSettingBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

class NotificationSettingFragment : BaseFragment<MeViewModel, FragmentNotificationSettingBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "通知设置"

    companion object {
        fun newInstance(): NotificationSettingFragment {
            val args = Bundle()
            val fragment = NotificationSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the back button is wired here; the switches are set up once the member data loads.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun lazyLoadData() {
        mViewModel.memberInfo().obs(this) {
            onSuccess {
                // If sysMember is null, nothing is cached and the switches keep their layout
                // defaults with no listeners attached.
                it.sysMember?.let { member ->
                    CacheConfig.memberInfo = member
                    CacheConfig.phone = member.phone
                    mBind.swLike.isChecked = member.allowPushLike
                    mBind.swTag.isChecked = member.allowPushTaged
                    mBind.swComment.isChecked = member.allowPushComment
                    // Listeners are attached only after the initial isChecked values are set, so
                    // loading the saved state does not call the toggles; only user changes do.
                    mBind.swLike.setOnCheckedChangeListener { _, isChecked -> mViewModel.togglePushLike(isChecked) }
                    mBind.swTag.setOnCheckedChangeListener { _, isChecked -> mViewModel.togglePushTaged(isChecked) }
                    mBind.swComment.setOnCheckedChangeListener { _, isChecked -> mViewModel.togglePushComment(isChecked) }
                }
            }
            onError { showMessage(it.msg) }
        }
    }
}
