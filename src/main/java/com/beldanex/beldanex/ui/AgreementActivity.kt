/*
 * Shows one agreement text. start opens this screen from the current activity with a "title"
 * extra. initView shows that title in the header and passes it to the view model's getAgreement.
 * It then renders the result's "content" entry as HTML, and the back icon closes the screen.
 */
package com.beldanex.beldanex.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.ActivityAgreementBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.currentActivity
import me.hgj.jetpackmvvm.ext.util.intent.putExtras

class AgreementActivity : BaseActivity<MeViewModel, ActivityAgreementBinding>() {
    override val showTitle: Boolean = false

    companion object {
        fun start(title: String = "") {
            // start does nothing when the current activity is not an AppCompatActivity, because
            // the safe cast yields null.
            val activity = currentActivity as? AppCompatActivity
            activity?.startActivity(
                Intent(activity, AgreementActivity::class.java).putExtras(
                    "title" to title
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        val wic = WindowInsetsControllerCompat(window, window.decorView)
        // Light status bars draw dark icons, which suit this screen's light header.
        wic.isAppearanceLightStatusBars = true

        val title = intent.getStringExtra("title")

        mBind.tvTitle.text = title

        mViewModel.getAgreement(title.toString()).obs(this) {
            it.onSuccess {
                // The result is read as a map, and compact HTML mode turns tags in "content" into
                // styled text.
                mBind.tvContent.text = Html.fromHtml(it["content"].toString(),Html.FROM_HTML_MODE_COMPACT)
            }
        }

    }

    override fun onBindViewClick() {
        mBind.ivBack.clickNoRepeat {
            finish()
        }
    }

}
