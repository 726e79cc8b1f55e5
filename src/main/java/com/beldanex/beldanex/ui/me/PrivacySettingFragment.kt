/*
 * A privacy settings screen loads the member's profile, stores it in CacheConfig, and shows a
 * master switch plus three rows (answers, comments, likes) that are each public or private. The
 * switch state and the three status ints are shared fields, and every save sends all four together
 * through privacySetting. The rows start at 1, so a save made before the profile loads sends
 * public for every row. The same type and status strings are used as on-screen labels and as keys
 * to pick which field changes.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentPrivacySettingBinding
import com.beldanex.beldanex.databinding.PopupPrivacyOptionBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

class PrivacySettingFragment : BaseFragment<MeViewModel, FragmentPrivacySettingBinding>() {

    companion object {
        /**
         * The arguments Bundle is empty because the screen takes no parameters.
         */
        fun newInstance(): PrivacySettingFragment {
            val args = Bundle()
            val fragment = PrivacySettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This mirrors the switch and is sent with every privacySetting call.
     */
    var privacyState = false

    override val showTitle: Boolean get() = false
    override val title: String get() = "隐私设置"

    override fun initView(savedInstanceState: Bundle?) {
        // 设置返回
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.llAnswer.clickNoRepeat {
            showPrivacyOptionPopup("回答")
        }
        mBind.llComment.clickNoRepeat {
            showPrivacyOptionPopup("评论")
        }
        mBind.llLike.clickNoRepeat {
            showPrivacyOptionPopup("点赞")
        }
    }

    /**
     * 1 means public and 0 means private; the fields stay 1 until the profile load overwrites
     * them.
     */
    var publicPostStatus = 1
    var publicCommentStatus = 1
    var publicLikeStatus = 1

    override fun lazyLoadData() {
        mViewModel.memberInfo().obs(this) { ui ->
            ui.onSuccess {
                // With a null sysMember nothing is restored and no switch listener is attached, so
                // toggling the switch saves nothing.
                if (it.sysMember != null) {
                    CacheConfig.memberInfo = it.sysMember
                    CacheConfig.phone = it.sysMember.phone
                    // On the first load the switch is set before any listener is attached, so
                    // restoring it does not trigger a save.
                    mBind.swAllowViewProfile.isChecked = it.sysMember.privacyState
                    privacyState = it.sysMember.privacyState
                    if (privacyState) {
                        mBind.v0.toVisible()
                        mBind.v1.toVisible()
                        mBind.v2.toVisible()
                        mBind.llLike.toVisible()
                        mBind.llComment.toVisible()
                        mBind.llAnswer.toVisible()
                    } else {
                        mBind.v0.toGone()
                        mBind.v1.toGone()
                        mBind.v2.toGone()
                        mBind.llLike.toGone()
                        mBind.llComment.toGone()
                        mBind.llAnswer.toGone()
                    }
                    // Each successful load replaces the previous listener, so only one listener is
                    // active at a time.
                    mBind.swAllowViewProfile.setOnCheckedChangeListener { view, isChecked ->
                        if (isChecked) {
                            mBind.v0.toVisible()
                            mBind.v1.toVisible()
                            mBind.v2.toVisible()
                            mBind.llLike.toVisible()
                            mBind.llComment.toVisible()
                            mBind.llAnswer.toVisible()
                        } else {
                            mBind.v0.toGone()
                            mBind.v1.toGone()
                            mBind.v2.toGone()
                            mBind.llLike.toGone()
                            mBind.llComment.toGone()
                            mBind.llAnswer.toGone()
                        }
                        privacyState = isChecked
                        mViewModel.privacySetting(
                            privacyState, publicPostStatus, publicCommentStatus, publicLikeStatus
                        )
                    }
                    // Passing init as true fills the rows without saving. Any stored value other
                    // than 1 is shown as private.
                    updatePrivacyStatus("回答", if (it.sysMember.publicPostStatus == 1) "公开可见" else "私密", true)
                    updatePrivacyStatus(
                        "评论",
                        if (it.sysMember.publicCommentStatus == 1) "公开可见" else "私密",
                        true
                    )
                    updatePrivacyStatus(
                        "点赞",
                        if (it.sysMember.publicLikeStatus == 1) "公开可见" else "私密",
                        true
                    )
                }
            }
            ui.onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * A new bottom sheet is built on each tap. The type label decides which row the chosen option
     * updates.
     */
    private fun showPrivacyOptionPopup(type: String) {
        val bsBinding = PopupPrivacyOptionBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(bsBinding.root)
        bsBinding.tvPublic.clickNoRepeat {
            updatePrivacyStatus(type, "公开可见")
            bottomSheetDialog.dismiss()
        }
        bsBinding.tvPrivate.clickNoRepeat {
            updatePrivacyStatus(type, "私密")
            bottomSheetDialog.dismiss()
        }
        bsBinding.ivClose.clickNoRepeat {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Status becomes 1 only when it equals the public label exactly. For example, choosing private
     * for the comment row sets publicCommentStatus to 0 and sends (privacyState, 1, 0, 1) if the
     * other two rows are public. An unknown type changes no field, but a save is still sent.
     */
    private fun updatePrivacyStatus(type: String, status: String, init: Boolean = false) {
        when (type) {
            "回答" -> {
                publicPostStatus = if (status == "公开可见") 1 else 0
                mBind.tvAnswerStatus.text = status
            }

            "评论" -> {
                publicCommentStatus = if (status == "公开可见") 1 else 0
                mBind.tvCommentStatus.text = status
            }

            "点赞" -> {
                publicLikeStatus = if (status == "公开可见") 1 else 0
                mBind.tvLikeStatus.text = status
            }
        }
        // A save is skipped only during the initial restore.
        if (!init) {
            mViewModel.privacySetting(
                privacyState, publicPostStatus, publicCommentStatus, publicLikeStatus
            )
        }
    }
}
