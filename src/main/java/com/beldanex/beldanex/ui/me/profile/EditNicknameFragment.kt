/*
 * Lets the user change their nickname: the field starts with the cached member nickname, and save
 * validates the trimmed text, sends it through the view model and goes back on success. The new
 * name is also written to CacheConfig.tempName, which the profile screen reads when it resumes.
 */
package com.beldanex.beldanex.ui.me.profile

import android.os.Bundle
import android.widget.Toast
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.ActivityEditNicknameBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

class EditNicknameFragment: BaseFragment<MeViewModel, ActivityEditNicknameBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        //获取当前昵称并设置
        val nickname = CacheConfig.memberInfo!!.nickname
        mBind.etNickname.setText(nickname)
        // 将光标移到文本末尾
        mBind.etNickname.setSelection(nickname?.length ?: 0)
        // 保存按钮点击事件
        mBind.btnSave.clickNoRepeat {
            // Both checks see the trimmed text, so "  Tom  " is checked and saved as "Tom"; a
            // field of only spaces becomes empty and is rejected.
            val newNickname = mBind.etNickname.text.toString().trim()
            if (newNickname.isEmpty()) {
                Toast.makeText(requireContext(), "昵称不能为空", Toast.LENGTH_SHORT).show()
                return@clickNoRepeat
            }
            // Length counts UTF-16 characters, so 20 passes and 21 is rejected.
            if (newNickname.length > 20) {
                Toast.makeText(requireContext(), "昵称不能超过20个字符", Toast.LENGTH_SHORT).show()
                return@clickNoRepeat
            }
            updateNickname(newNickname)
        }
    }
    private fun updateNickname(nickname: String) {
        // 调用 ViewModel 的 modifyOnlyNickname 方法
        CacheConfig.tempName = nickname
        mViewModel.modifyOnlyNickname(nickname).obs(this
        ) {
            onSuccess {
                this@EditNicknameFragment.nav().navigateUp()
            }
            onError { error->
                showMessage(error.msg)
            }
        }
    }
}
