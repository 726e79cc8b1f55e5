/*
 * Starts AgreementActivity with a title extra, waits for the content it asks the server for, then
 * checks the static start helper and the back button. The text arrives asynchronously, so waitFor
 * polls until it is non-empty.
 */
package com.beldanex.beldanex.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J83: AgreementActivity gets its MeViewModel and binding from BaseActivity and shows the content it requests. */
class AgreementActivityTest : BackendTest() {

    @Test
    fun showsTheRequestedAgreement() {
        val intent = Intent(app, AgreementActivity::class.java).putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.tvContent)
        waitFor("the agreement") { content.text.isNotEmpty() }
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(content.text.contains("我们只收集提供服务所必需的信息"))

        // start() opens the page over the foreground activity.
        AgreementActivity.start("用户协议")
        // start() takes only the title; Robolectric records the intent on the shadow of the
        // activity that launched it, so the extra is read from there.
        assertEquals("用户协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))

        activity.findViewById<View>(R.id.ivBack).tap()
        // ivBack finishes the page instead of opening another one.
        assertTrue(activity.isFinishing)
    }
}
