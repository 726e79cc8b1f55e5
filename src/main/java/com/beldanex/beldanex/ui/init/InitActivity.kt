/*
 * Collects a gender and an age group on two sets of tappable views and stores them in mGender and
 * mAgeGroup. Every selection calls checkButtonEnable, which enables btnPhone only once both values
 * are set. Pressing btnPhone sends both values through the view model's modifyGenderAndAge. On
 * success it opens ChooseInterestActivity, and on error it shows the returned message in a dialog.
 */
package com.beldanex.beldanex.ui.init

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.WindowInsetsControllerCompat
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityInitInfoBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.intent.putExtras
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

class InitActivity : BaseActivity<UserViewModel, ActivityInitInfoBinding>() {

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "登录"

    var mGender: Int? = null
    /**
     * Holds position + 1 from refreshAgeLayout, so tv1 gives 1 and tv6 gives 6; it stays null
     * until an age is tapped.
     */
    var mAgeGroup: Int? = null //每个年龄段对应的数字

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏字体颜色修改
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        //是否是黑色字体
        controller.isAppearanceLightStatusBars = true

        mBind.btnPhone.clickNoRepeat {
            startActivity(Intent(this, ChooseInterestActivity::class.java).putExtras())
        }
    }

    override fun onBindViewClick() {
        //选择性别
        mBind.v1.clickNoRepeat {
            mGender = 0
            // Both gender views are restyled together so that only the tapped one shows the chosen
            // shape.
            mBind.v1.background = ViewShapeConfig.genderChoose
            mBind.v2.background = ViewShapeConfig.genderUnChoose
            checkButtonEnable()
        }
        mBind.v2.clickNoRepeat {
            mGender = 1
            mBind.v2.background = ViewShapeConfig.genderChoose
            mBind.v1.background = ViewShapeConfig.genderUnChoose
            checkButtonEnable()
        }
        //选择年龄段
        mBind.tv1.clickNoRepeat {
            refreshAgeLayout(0)
        }
        mBind.tv2.clickNoRepeat {
            refreshAgeLayout(1)
        }
        mBind.tv3.clickNoRepeat {
            refreshAgeLayout(2)
        }
        mBind.tv4.clickNoRepeat {
            refreshAgeLayout(3)
        }
        mBind.tv5.clickNoRepeat {
            refreshAgeLayout(4)
        }
        mBind.tv6.clickNoRepeat {
            refreshAgeLayout(5)
        }
        //进去挑选兴趣页面
        mBind.btnPhone.clickNoRepeat {
            // Both values are set by the selection handlers, and checkButtonEnable keeps this
            // button disabled while either one is null.
            mViewModel.modifyGenderAndAge(mGender!!, mAgeGroup!!).obs(
                this, {
                    onSuccess {
                        startActivity(Intent(this@InitActivity, ChooseInterestActivity::class.java).putExtras())
                    }
                    onError {
                        Log.e(TAG, "onBindViewClick: ===${it}")
                        showDialogMessage(it.msg)
                    }
                }
            )
        }
    }

    /**
     * 刷新年龄段
     */
    private fun refreshAgeLayout(position: Int) {
        // The list order maps index to position. Tapping tv3 passes 2, which highlights only tv3
        // in blue and stores age group 3.
        listOf(mBind.tv1, mBind.tv2, mBind.tv3, mBind.tv4, mBind.tv5, mBind.tv6).forEachIndexed { index, view ->
            if (index == position) {
                view.background = ViewShapeConfig.ageChoose
                view.setTextColor(getColor(R.color.font_blue))
            } else {
                view.background = ViewShapeConfig.ageUnChoose
                view.setTextColor(getColor(R.color.font_black))
            }
        }
        mAgeGroup = position + 1
        checkButtonEnable()
    }

    private fun checkButtonEnable() {
        // Both choices are needed. Picking a gender alone leaves the button unclickable and in its
        // unchosen style.
        val isEnable = mGender != null && mAgeGroup != null
        mBind.btnPhone.isClickable = isEnable
        mBind.btnPhone.isEnabled = isEnable
        mBind.btnPhone.background = if (isEnable) ViewShapeConfig.loginButtonChoose else ViewShapeConfig.loginButtonUnChoose
    }
}
