/*
 * Drives the report flow end to end against the test backend. It signs demo in, opens the article
 * page of the first server topic, then navigates to the report page with a JSON payload built the
 * way the options sheet builds it. It checks three things: a submit tap with no reason stores
 * nothing, a reason typed after the click guard stores exactly one report with that reason and the
 * payload's postId, and confirming the dialog returns to the article page. Every read of
 * server.state here holds that object's monitor.
 */
package com.beldanex.beldanex.ui.me

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainFragmentDirections
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Reporting a post: the article page's report action opens ReportFragment, which sends the report with its reason. */
class ReportFragmentTest : BackendTest() {

    @Test
    fun submitsTheReportWithItsReason() {
        val demo = signIn("demo")
        // first() throws NoSuchElementException if the backend holds no topics, so at least one
        // topic must be seeded.
        val topic = synchronized(server.state) { server.state.topics.first() }
        val main = launchMain()
        val nav = main.findNavController(R.id.host_fragment)
        // The article page is entered first so that leaving the report page has
        // articleDetailFragment to return to, as the last assertion expects.
        nav.navigate(MainFragmentDirections.toArticleDetailFragment(topic.id))
        idle()
        // the JSON the options sheet builds for a post
        val content = mapOf("reportType" to "1", "reportContent" to "去郊外徒步", "reporterUid" to demo,
            "reporterName" to CacheConfig.memberInfo!!.nickname, "reportedUid" to "2", "reportedName" to "爱丽丝", "postId" to "p1")
        // toJsonStr turns the map into the single string the report route takes. reportedUid and
        // postId are fixed values, not taken from the topic, and postId must come back unchanged
        // in the stored report.
        nav.navigate(ArticleDetailFragmentDirections.toReport(content.toJsonStr()))
        idle()
        assertEquals(R.id.ReportFragment, main.destination())
        val page = main.screen()
        // The content shown comes from the payload's reportContent, not from the topic loaded
        // above.
        assertEquals("去郊外徒步", page.find<TextView>(R.id.tvContent).text.toString())

        // no reason: nothing is sent
        page.find<View>(R.id.btnSubmit).tap()
        idle()
        // Zero stored reports after a tap with an empty reason is the whole check that the send
        // was blocked.
        assertEquals(0, synchronized(server.state) { server.state.reports.size })

        page.find<EditText>(R.id.etProblemDescription).setText("广告")
        letTimePass(600) // past the repeated-click guard
        page.find<View>(R.id.btnSubmit).tap()
        waitFor("the report stored") { synchronized(server.state) { server.state.reports.isNotEmpty() } }
        // single() also proves the earlier empty tap sent nothing, since a second stored report
        // would make it throw.
        val report = synchronized(server.state) { server.state.reports.single() }
        assertEquals("广告", report["reportReason"])
        assertEquals("p1", report["postId"])

        waitFor("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        assertEquals(R.id.articleDetailFragment, main.destination())
    }
}
