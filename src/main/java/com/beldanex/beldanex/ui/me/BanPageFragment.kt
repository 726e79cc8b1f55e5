/*
 * Shows the user's block list and lets each entry be removed with a single tap. Once lazy loading
 * begins, the view model's ban list request fills a freshly configured recycler list, or shows the
 * empty view when no entries come back. A tap on a row asks the view model to remove that member.
 * On success the whole list is fetched and rebuilt again, so the screen always mirrors the latest
 * server result.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.BanInfo
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentBanPageBinding
import com.beldanex.beldanex.databinding.ItemBanPageBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

/**
 * 黑名单页Fragment
 */
class BanPageFragment : BaseFragment<MeViewModel, FragmentBanPageBinding>() {

    override val title: String = "黑名单"
    override val showTitle: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun lazyLoadData() {
        mViewModel.banPage().obs(this) {
            onSuccess {
                // An empty result hides the list and shows the empty view, so removing the last
                // entry leaves the user on the empty view.
                if (it.isNotEmpty()) {
                    initRecList(it)
                    mBind.rvBan.toVisible()
                    mBind.noData.toGone()
                } else {
                    mBind.rvBan.toGone()
                    mBind.noData.toVisible()
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun initRecList(records: ArrayList<BanInfo>) {
        // Setup runs on every load, so each reload installs a new adapter and assigns the full
        // record list instead of patching rows.
        mBind.rvBan.linear().setup {
            addType<BanInfo> { R.layout.item_ban_page }

            onBind {
                val model = getModel<BanInfo>()
                // When the row holds no binding of this type, binding is skipped and the row keeps
                // whatever it showed before.
                val binding = getBindingOrNull<ItemBanPageBinding>()
                if (binding != null) {
                    binding.tvNickName.text = model.banMemberName
                    binding.ivPortrait.loadAvatar(model.banMemberAvatar, 1)
                }
            }

            // 点击条目即移出黑名单
            onClick(R.id.llMain) {
                // The member is removed at once on tap, with no confirmation step.
                delBanMember(getModel<BanInfo>().banMemberId)
            }

            onLongClick {
                // 空实现
            }
        }.models = records
    }

    fun delBanMember(banMemberId: String) {
        mViewModel.delBan(banMemberId).obs(this) {
            onSuccess {
                // Reloading re-runs the list request instead of dropping the row locally.
                lazyLoadData()
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    companion object {
        fun newInstance(): BanPageFragment {
            val args = Bundle()
            val fragment = BanPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
