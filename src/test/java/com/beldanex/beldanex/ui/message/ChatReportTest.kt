/*
 * Sends two chat messages from bob to demo through UserRepository under bob's token, then signs
 * demo in so they arrive. It finds their chat list in the app's local database and opens that
 * chat. From the chat's options dialog it opens the chat report, picks one record in
 * ChatListFragment and submits with a reason. It then checks that the stored report names the
 * picked record, bob and the reason. A second report is opened last to check that the earlier pick
 * is not carried over.
 */
package com.beldanex.beldanex.ui.message

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J80: a chat report with the records picked from the chat, sent to the server. */
class ChatReportTest : BackendTest() {

    @Test
    fun reportCarriesTheRecordsPickedFromTheChat() {
        val demo = memberId("demo")
        val bob = memberId("bob")
        // bob writes twice while demo is away, through the app's own repository under his token
        CacheConfig.token = server.tokenOf(bob)
        val records = listOf("在吗", "加个好友").map {
            // msg is itself a JSON string, so its quotes are escaped inside the outer JSON. The
            // value each call returns is kept and must later equal the report's chatRecordIds.
            runBlocking { UserRepository.chat("""{"targetMemberId":"$demo","msg":"{\"messageType\":1,\"content\":\"$it\"}"}""").await() }.value
        }
        signIn("demo")
        val main = launchMain()
        // both arrive together as the socket opens, and both land in the one chat with bob
        val db = AppDatabase.getInstance()
        // A local function, so each poll queries the database again; it yields null while no list
        // between demo and bob exists.
        fun listId() = runBlocking { db.chatMessageListDao().getChatMessageListByUserId(demo, bob) }?.id
        // The wait lasts until that list holds both messages, so the id read next belongs to the
        // list that holds them.
        waitFor("bob's messages stored") { listId()?.let { runBlocking { db.chatMessageDao().getChatMessagesByListId(it, demo) }.size } == 2 }
        val listId = listId()!!

        // The chat is opened directly with the bundle ChatFragment takes, using the list id found
        // above.
        val chat = main.open(R.id.ChatFragment, bundleOf("userId" to bob, "listId" to listId, "isFriend" to 0, "from" to "0"))
        waitFor("the partner") { chat.find<TextView>(R.id.tvUserName).text.isNotEmpty() }
        chat.find<View>(R.id.ivOption).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv4).tap()
        waitFor("the report") { main.destination() == R.id.ChatReportFragment }
        main.screen().find<View>(R.id.llChooseChat).tap()
        waitFor("the chat records") { main.destination() == R.id.ChatListFragment }
        val picker = main.screen()
        val rows = picker.find<RecyclerView>(R.id.rvChat)
        // Row 1's ivCheck must also exist, since the count can be reached before that row is
        // bound.
        waitFor("bob's records to pick") { rows.adapter?.itemCount == 2 && rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ivCheck) != null }
        // arriving together, the two may be stored in either order: pick the second by its text
        val second = (0..1).single { rows.text(it, R.id.tvContent) == "加个好友" }
        // Only that row is checked, so the report must count one record.
        rows.row(second, R.id.ivCheck).tap()
        picker.find<View>(R.id.ivSave).tap()

        waitFor("back on the report") { main.destination() == R.id.ChatReportFragment }
        val report = main.screen()
        assertEquals("已选择1条聊天记录", report.find<TextView>(R.id.tvProblemType).text.toString())
        report.find<EditText>(R.id.etProblemDescription).setText("骚扰")
        report.find<View>(R.id.btnSubmit).tap()
        // The alert must be showing, not only created, before its positive button is tapped.
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor("back on the chat") { main.destination() == R.id.ChatFragment }

        val sent = synchronized(server.state) { server.state.reports.last() }
        // records[1] is the id returned for the second message, the one picked by its text.
        assertEquals(records[1], sent["chatRecordIds"])
        // Comparing pairs checks the reported member and the reason in one assertion.
        assertEquals(bob to "骚扰", sent["reportedUid"] to sent["reportReason"])

        // a new report starts with nothing chosen
        chat.find<View>(R.id.ivOption).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv4).tap()
        waitFor("the second report") { main.destination() == R.id.ChatReportFragment }
        assertEquals("选择聊天记录", main.screen().find<TextView>(R.id.tvProblemType).text.toString())
    }
}
