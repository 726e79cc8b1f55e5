/*
 * Three tests open a chat between demo and another member inside MainActivity and check what
 * reaches the server and the other side. chatWith prepares the chat row through MessageViewModel,
 * opens ChatFragment with that row's id and friend flag, and waits for the partner's name, so each
 * test starts from a loaded chat. The first test ends demo's session before signing bob in, so
 * bob's list is built from his own session. The other two tests check the stored chat record, the
 * uploaded bytes and the ban list.
 */
package com.beldanex.beldanex.ui.message

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** J77-J79: text and pictures sent in a chat and what the other member sees, and a block, as MainActivity hosts them. */
class ChatTest : BackendTest() {

    /**
     * Shorthand for a row's tvContent text, which holds the message body in both chat and list
     * rows.
     */
    private fun RecyclerView.text(position: Int) = text(position, R.id.tvContent)

    /** The chat with a member, opened as the message list opens it (the row prepared as a profile or goods page prepares it, J82). */
    private fun MainActivity.chatWith(userId: String) = runBlocking { MessageViewModel().prepareChat(userId, "", "", 0) }!!
        .let { open(R.id.ChatFragment, bundleOf("userId" to userId, "listId" to it.id, "isFriend" to it.isFriend, "from" to "0")) }
        .also { chat -> waitFor("the partner") { chat.find<TextView>(R.id.tvUserName).text.isNotEmpty() } }

    @Test
    fun textSentInAChatReachesTheOtherMembersListAndChat() {
        signIn("demo")
        // Built by hand instead of with launchMain so the session can be paused, stopped and
        // destroyed before bob signs in.
        val session = Robolectric.buildActivity(MainActivity::class.java).setup()
        val chat = session.get().chatWith(memberId("bob"))
        chat.find<EditText>(R.id.etComment).setText("周末见")
        chat.find<View>(R.id.tvSend).tap()
        val sent = chat.find<RecyclerView>(R.id.rvChat)
        waitFor("the sent message") { sent.adapter?.itemCount == 1 }
        assertEquals("周末见", sent.text(0))
        // The item_chat_me view type marks the message as demo's own.
        assertEquals(R.layout.item_chat_me, sent.findViewHolderForAdapterPosition(0)!!.itemViewType)
        session.pause().stop().destroy()

        // bob's own session: the message waited on the server and arrives over his socket, from a stranger
        signIn("bob")
        val other = launchMain()
        // tab is called only to switch to the message tab; its return value is not used.
        other.tab(R.id.menu_message)
        val list = other.findViewById<RecyclerView>(R.id.rvMessage)
        // Row 2 of the message list is the stranger entry, whose text must be the message just
        // sent.
        waitFor("the stranger head") { list.text(2) == "周末见" }
        list.row(2, R.id.llMsgHeader).tap()
        waitFor("the stranger list") { other.destination() == R.id.NoFriendMessageFragment }
        // stored under the sender's name, unread
        val strangers = other.screen().find<RecyclerView>(R.id.rvUnRead)
        // One pair compares the title, which is the sender's name, with the unread count of 1.
        assertEquals("demo" to "1", strangers.text(0, R.id.tvTitle) to strangers.text(0, R.id.tvUnRead))
        strangers.row(0, R.id.llMsg).tap()
        waitFor("the chat") { other.destination() == R.id.ChatFragment }
        val received = other.screen().find<RecyclerView>(R.id.rvChat)
        waitFor("the received message") { received.adapter?.itemCount == 1 }
        assertEquals("周末见", received.text(0))
        // shown as the partner's, beside their portrait
        assertEquals(R.layout.item_chat_from, received.findViewHolderForAdapterPosition(0)!!.itemViewType)
    }

    @Test
    fun pictureFromTheGalleryIsUploadedAndSentAsAnImage() {
        signIn("demo")
        val main = launchMain()
        val chat = main.chatWith(memberId("bob"))
        chat.find<View>(R.id.ivAlbum).tap()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The content URI is registered with three known bytes, so the upload can be checked byte
        // for byte.
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // receiveResult hands the pick intent's result to the activity as if the gallery had
        // returned this URI.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))

        val rows = chat.find<RecyclerView>(R.id.rvChat)
        waitFor("the picture in the chat") { rows.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, rows.row(0, R.id.ivContent).visibility)
        val record = synchronized(server.state) { server.state.chats.last() }
        // A stored messageType of 2 is what this test expects for a picture message.
        assertEquals(2, record.messageType)
        // The last file in files is taken as the newest upload, and its bytes, compared as Ints,
        // must be the three registered above.
        assertEquals(listOf(1, 2, 3), synchronized(server.state) { server.state.files.values.last().bytes.toList() }.map { it.toInt() })
    }

    @Test
    fun blockingFromTheChatBansTheMember() {
        signIn("demo")
        val bob = memberId("bob")
        val chat = launchMain().chatWith(bob)
        chat.find<View>(R.id.ivOption).tap()
        // tv5 in the options dialog is the block option; tv4 in the same dialog opens the report.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv5).tap()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "已拉黑" }
        // Only bans owned by demo are kept, and they must name exactly bob.
        assertEquals(listOf(bob), synchronized(server.state) { server.state.bans.filter { it.memberId == memberId("demo") }.map { it.banMemberId } })
    }
}
