/*
 * Each test signs demo in, opens a page from the me tab through open, acts on it as a user would,
 * and checks the result both in the views and in server.state, read under that object's lock. open
 * sets main, so back, startedLogin and each test's assertions rely on open having run first in
 * that test. Waits go through settle with a named condition on the destination, an adapter count
 * or a member field rather than fixed delays. Some tests seed server.state before open so the page
 * shows the seeded data when it first loads.
 */
package com.beldanex.beldanex.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.AgreementActivity
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Ban
import server.Category
import server.now

/** J58, J61-J68: settings and what they open: log out, blacklist, notifications, chat, privacy, about us and account deletion, interests, feedback. */
class SettingTest : BackendTest() {

    /**
     * Set only by open; back and startedLogin throw UninitializedPropertyAccessException if called
     * before it.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, so every read calls member(memberId("demo")) again instead of keeping one result.
     */
    private val demo get() = member(memberId("demo"))

    /** Signs demo in, opens the me tab and taps one of its menu rows; with [row] ll9, then taps a settings row. */
    private fun open(menu: Int, row: Int = View.NO_ID): View {
        signIn("demo")
        main = launchMain()
        meTab(main).find<View>(menu).tap()
        // This wait ends as soon as the destination leaves mainFragment.
        settle("the page") { main.destination() != R.id.mainFragment }
        if (row != View.NO_ID) {
            main.screen().find<View>(row).tap()
            // This wait assumes menu opened settingFragment, as ll9 does for every caller that
            // passes a row.
            settle("the setting") { main.destination() != R.id.settingFragment }
        }
        // requireView throws IllegalStateException if the current fragment has no view.
        return main.screen().requireView()
    }

    private fun back(to: Int) {
        // Goes through the back dispatcher, as the system back key does, before waiting for the
        // given destination.
        main.onBackPressedDispatcher.onBackPressed()
        settle("back") { main.destination() == to }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only a later start; the
     * safe calls make the result false when nothing was started.
     */
    private fun startedLogin() = shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name

    @Test
    fun settingsOpenTheirPagesAndLogOutGoesToLogin() {
        open(R.id.ll9)
        // Each row's page is opened, awaited and left again before the next row, so every row is
        // tapped on the settings page itself.
        mapOf(R.id.ll1 to R.id.banPageFragment, R.id.ll2 to R.id.notificationSettingFragment, R.id.ll3 to R.id.chatSettingFragment,
            R.id.ll4 to R.id.privacySettingFragment, R.id.ll5 to R.id.interestFragment, R.id.ll6 to R.id.aboutUsFragment).forEach { (row, page) ->
            main.screen().find<View>(row).tap()
            settle("the page of a row") { main.destination() == page }
            back(R.id.settingFragment)
        }
        // Tapping btnPhone on the settings page must start LoginActivity and set
        // CacheConfig.needToHome.
        main.screen().find<View>(R.id.btnPhone).tap()
        assertTrue(startedLogin())
        assertTrue(CacheConfig.needToHome)
        settle("the settings closed") { main.destination() == R.id.mainFragment }
    }

    @Test
    fun blacklistUnblocksATappedMember() {
        // Two bans owned by demo are seeded before the page opens, each given its id by nid().
        synchronized(server.state) { listOf("bob", "carol").forEach { server.state.bans += Ban(server.state.nid(), memberId("demo"), memberId(it), now()) } }
        val page = open(R.id.ll9, R.id.ll1)
        val list = page.findViewById<RecyclerView>(R.id.rvBan)
        settle("the blacklist") { list.adapter?.itemCount == 2 }
        // Row 0 is tapped twice because the first unblock removes it and the remaining member
        // moves up to position 0.
        rowOf(list, 0, R.id.llMain).tap()
        settle("one unblocked") { list.adapter?.itemCount == 1 }
        rowOf(list, 0, R.id.llMain).tap()
        settle("the empty list") { page.findViewById<View>(R.id.noData).visibility == View.VISIBLE }
        // The empty view alone says nothing of the server, so the ban list is checked as well.
        assertEquals(0, synchronized(server.state) { server.state.bans.size })
    }

    @Test
    fun notificationSwitchesShowAndChangeTheMembersSettings() {
        // With allowPushTaged false, the tag switch must show unchecked while the like and comment
        // switches show checked, so each flag is read separately.
        synchronized(server.state) { demo.allowPushTaged = false }
        val page = open(R.id.ll9, R.id.ll2)
        val like = page.findViewById<CompoundButton>(R.id.swLike)
        val tag = page.findViewById<CompoundButton>(R.id.swTag)
        settle("the switches") { like.isChecked && !tag.isChecked && page.findViewById<CompoundButton>(R.id.swComment).isChecked }
        like.tap()
        tag.tap()
        // Both taps flip their flags: like goes from true to false and tag from false to true.
        settle("the settings saved") { !demo.allowPushLike && demo.allowPushTaged }
    }

    @Test
    fun chatSettingTurnsStrangerChatOff() {
        val page = open(R.id.ll9, R.id.ll3)
        val strangers = page.findViewById<CompoundButton>(R.id.swStrangerChat)
        // The loaded value is awaited before the tap, so the tap turns the setting off instead of
        // racing the load.
        settle("the setting") { strangers.isChecked }
        strangers.tap()
        settle("stranger chat off") { !demo.allowStrangerChat }
    }

    @Test
    fun privacySettingsMakeAnswersPrivateAndHideTheProfile() {
        val page = open(R.id.ll9, R.id.ll4)
        val status = page.findViewById<TextView>(R.id.tvAnswerStatus)
        // The loaded answer status is awaited before it is changed.
        settle("the settings") { status.text == "公开可见" }
        page.findViewById<View>(R.id.llAnswer).tap()
        // The chooser is a dialog, so its option is found on the latest dialog rather than on the
        // page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).tap()
        assertEquals("私密", status.text)
        // Picking the private option must set publicPostStatus to 0 on the server.
        settle("answers private") { demo.publicPostStatus == 0 }
        page.findViewById<View>(R.id.swAllowViewProfile).tap()
        // Turning swAllowViewProfile off hides the llAnswer row; on the server privacyState
        // becomes false while publicCommentStatus stays 1.
        assertEquals(View.GONE, page.findViewById<View>(R.id.llAnswer).visibility)
        settle("the profile hidden") { !demo.privacyState }
        assertEquals(1, demo.publicCommentStatus)
    }

    @Test
    fun aboutUsShowsTheAgreementsAndDeletesTheAccount() {
        val page = open(R.id.ll10)
        page.findViewById<View>(R.id.llUserAgreement).tap()
        // run checks the started activity's class and returns its title extra, which the outer
        // assertEquals then compares.
        assertEquals("用户协议", shadowOf(main).nextStartedActivity.run { assertEquals(AgreementActivity::class.java.name, component!!.className); getStringExtra("title") })
        // The id is kept before deletion so the check below does not go through the demo getter.
        val id = demo.id
        page.findViewById<View>(R.id.llLogoutAccount).tap()
        // The confirm button is looked up in the most recently added window. The hidden
        // WindowManagerGlobal singleton is fetched with getInstance, and its mViews list is read
        // by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        (windows.last() as View).findViewById<View>(R.id.btnConfirm).tap()
        settle("the account deleted") { synchronized(server.state) { id !in server.state.members } }
        settle("the login screen") { startedLogin() }
        settle("the page closed") { main.destination() == R.id.mainFragment }
    }

    @Test
    fun interestsAreEditedUpToFive() {
        // A sixth category is seeded so there are more interests than may be chosen; the grid must
        // then show six rows.
        synchronized(server.state) { server.state.categories += Category(server.state.nid(), "音乐", "音乐相关的话题", 6) }
        val page = open(R.id.ll9, R.id.ll5)
        // The interest grid reuses the id rvBan.
        val grid = page.findViewById<RecyclerView>(R.id.rvBan)
        settle("the interests") { grid.adapter?.itemCount == 6 }
        (2..5).forEach { rowOf(grid, it, R.id.tvInterest).tap() }
        page.findViewById<View>(R.id.btnPhone).tap()
        settle("saved and closed") { main.destination() == R.id.settingFragment }
        assertEquals(synchronized(server.state) { server.state.categories.take(5).map { it.id } }, demo.interests)
    }

    @Test
    fun feedbackIsSentWithItsTypeAndPicture() {
        val page = open(R.id.ll11)
        val fragment = main.screen()
        // This first submit tap comes with no type, picture or text.
        page.findViewById<View>(R.id.btnSubmit).tap()
        page.findViewById<View>(R.id.llProblemType).tap()
        // the page shows the word of the type picked, and sends its id
        val trade = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvReport)
        trade.tap()
        assertEquals(trade.text, page.findViewById<TextView>(R.id.tvProblemType).text)
        val pictures = page.findViewById<RecyclerView>(R.id.rvPics)
        rowOf(pictures, 0, R.id.llAddImage).tap()
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivityForResult.intent.action)
        fragment.pick(1003)
        // A count of two is one more than the add-image slot alone, which marks the upload as
        // shown.
        settle("the picture uploaded") { pictures.adapter?.itemCount == 2 }
        page.findViewById<EditText>(R.id.etProblemDescription).setText("闪退")
        // The counter shows the characters typed over 1000, so a two-character description gives
        // 2/1000.
        assertEquals("2/1000", page.findViewById<TextView>(R.id.tvCharCount).text)
        // Nothing is stored yet, so the empty submit tap above sent no feedback.
        assertEquals(0, synchronized(server.state) { server.state.feedback.size })
        // Time is let pass so the second submit tap is not taken as a repeat of the first.
        letTimePass()
        page.findViewById<View>(R.id.btnSubmit).tap()
        settle("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        val sent = synchronized(server.state) { server.state.feedback.single() }
        assertEquals("闪退", sent["shortDescription"])
        // The category id is compared as the Double 3.0, the form in which the stored map holds
        // the number; it is the id behind the type picked from the dialog.
        assertEquals(3.0, sent["categoryId"])
        assertFalse((sent["images"] as List<*>).isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        settle("back on the me tab") { main.destination() == R.id.mainFragment }
    }
}
