/*
 * Drives the blind box flow from the market tab through the UI and checks it against the fake
 * server's state. The openBox helper opens a box's detail page and waits for its name. One test
 * exchanges a box and follows the paid panel to the new record. Another makes the exchange fail
 * for lack of points, tops the balance up, retries, and then finds the limit reached. The last
 * test creates two records through UserRepository, then filters, copies, opens and follows one to
 * the wardrobe. Points are read from the server before and after each step, so the balance
 * arithmetic is checked exactly.
 */
package com.beldanex.beldanex.ui.market

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.repository.request.UserRepository
import com.beldanex.beldanex.ui.MainActivity
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J44 blind box detail, J45 exchange with points (failure and retry), J46 the records, J47 a record: copy, open, prize, wardrobe. */
class BlindBoxTest : BackendTest() {

    /** The prize popup's name, while it shows (the home tab may have shown its own popups before). */
    private fun prize() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<TextView>(R.id.tvBlindName)

    /** Opens the market's blind box at [position] and returns its detail page once loaded. */
    private fun openBox(main: MainActivity, position: Int, name: String): Fragment {
        // Taps the row's llItem view rather than the row itself; the position follows the order of
        // the market's box list.
        main.tab(R.id.menu_ground).find<RecyclerView>(R.id.rvMH).row(position, R.id.llItem).tap()
        // Navigation settles before the detail fragment exists, and the fragment's data loads
        // later still, so the test waits twice.
        waitFor("the box detail") { main.destination() == R.id.blindBoxDetailFragment }
        val detail = main.screen()
        waitFor("the box") { detail.find<TextView>(R.id.tvProductName).text.toString() == name }
        return detail
    }

    @Test
    fun exchangeWithPoints() {
        val me = signIn()
        val main = launchMain()
        // The daily login and online-time tasks add points on their own, so the balance is read
        // only after they are done.
        awaitDailyTasks(me)
        val before = points(me)
        val detail = openBox(main, 0, "初春盲盒")
        assertEquals("100", detail.find<TextView>(R.id.tvPoints).text.toString())
        assertEquals("普通", detail.find<TextView>(R.id.tvQualityName).text.toString())
        // The box detail's banner holds three images.
        assertEquals(3, detail.find<BannerViewPager<*>>(R.id.bvp).adapter!!.itemCount)

        detail.find<View>(R.id.btnExchange).tap()
        // The panel's visibility is set only once the exchange answers, so the destination alone
        // is not enough to wait on.
        waitFor("the paid panel") { main.destination() == R.id.payResultFragment && main.screen().find<View>(R.id.ll_success).visibility == View.VISIBLE }
        val pay = main.screen()
        assertEquals(View.GONE, pay.find<View>(R.id.ll_failure).visibility)
        assertEquals("消耗积分100", pay.find<TextView>(R.id.tv_success_points).text.toString())
        assertEquals("初春盲盒", pay.find<TextView>(R.id.tv_success_goods).text.toString())
        // The balance drops by exactly the box's 100-point price.
        assertEquals(before - 100, points(me))

        pay.find<View>(R.id.btn_open_box).tap()
        // The record the exchange made starts in the unopened state.
        waitFor("the new record") { main.destination() == R.id.BlindRecordDetailFragment && main.screen().find<TextView>(R.id.tvStatus).text.toString() == "待开启" }
    }

    @Test
    fun failedExchangeRetriesAndTheLimitHolds() {
        val me = signIn()
        val main = launchMain()
        awaitDailyTasks(me)
        // 500 + 7 for today's login and online time, less 300: 207 left, short of the 300 the box takes
        synchronized(server.state) { server.state.spend(server.state.members[me]!!, 2, 300, "兑换盲盒") }
        // The box at position 1 costs 300 points, which is more than the 207 left.
        openBox(main, 1, "潮流盲盒").find<View>(R.id.btnExchange).tap()
        waitFor("the failure panel") { main.destination() == R.id.payResultFragment && main.screen().find<View>(R.id.ll_failure).visibility == View.VISIBLE }
        val pay = main.screen()
        assertEquals(View.GONE, pay.find<View>(R.id.ll_success).visibility)
        // The failed exchange took nothing: the balance is still 207.
        assertEquals(207, points(me))

        // Adding 100 gives 307; the retry then spends 300 and leaves 7.
        synchronized(server.state) { server.state.earn(server.state.members[me]!!, 0, 100, "补足积分") }
        pay.find<View>(R.id.btn_retry).tap()
        waitFor("the paid panel") { pay.find<View>(R.id.ll_success).visibility == View.VISIBLE }
        assertEquals(7, points(me))

        // one box a member: back on the detail, the button says the limit is reached
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the limit") { main.destination() == R.id.blindBoxDetailFragment && main.screen().find<TextView>(R.id.btnExchange).text.toString() == "兑换上限" }
        main.screen().find<View>(R.id.btnExchange).tap()
        // After idle() the destination is unchanged, so the tap at the limit led nowhere.
        idle()
        assertEquals(R.id.blindBoxDetailFragment, main.destination())
    }

    @Test
    fun recordsTabsCopyOpenAndWardrobe() {
        signIn()
        val box = synchronized(server.state) { server.state.boxes[0].id }
        // Both records are made straight through the repository; the first one is opened at once
        // and the second is kept whole so its serial can be compared.
        val opened = runBlocking { UserRepository.exchangeBlindBox(box).await() }!!.id
        val closed = runBlocking { UserRepository.exchangeBlindBox(box).await() }!!
        runBlocking { UserRepository.openBlindBox(opened).await() }
        val main = launchMain()
        main.tab(R.id.menu_me).find<View>(R.id.ll14).tap()
        waitFor("the records") { main.destination() == R.id.BlindRecordFragment }
        val page = main.screen()
        letTimePass(300)
        val list = page.find<RecyclerView>(R.id.rvScore)
        waitFor("both records") { list.adapter?.itemCount == 2 }
        // Only the set of statuses is compared, since the order of the two records is not fixed
        // here.
        assertEquals(setOf("未开启", "已开启"), (0..1).map { list.text(it, R.id.tvStatus) }.toSet())
        assertEquals("100", list.text(0, R.id.tvPrice))
        page.find<View>(R.id.tvUse).tap()
        // The tvUse filter leaves only the opened record, and tvGet leaves only the unopened one.
        waitFor("the opened one") { list.adapter?.itemCount == 1 && list.text(0, R.id.tvStatus) == "已开启" }
        page.find<View>(R.id.tvGet).tap()
        waitFor("the unopened one") { list.adapter?.itemCount == 1 && list.text(0, R.id.tvStatus) == "未开启" }

        // Under the tvGet filter row 0 is the record that is still closed.
        list.row(0, R.id.llItem).tap()
        waitFor("the record") { main.destination() == R.id.BlindRecordDetailFragment }
        val record = main.screen()
        waitFor("its serial") { record.find<TextView>(R.id.tvOrderId).text.toString() == closed.exchangeSerialNumber }
        record.find<View>(R.id.tvCopy).tap()
        // Copying puts the serial on the system clipboard as the first item of the primary clip.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(closed.exchangeSerialNumber, clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        assertEquals("开启盲盒", record.find<TextView>(R.id.btnPhone).text.toString())
        record.find<View>(R.id.btnPhone).tap()
        waitFor("the prize") { prize() != null }
        // Opening gives the record an item on the server; the prize popup must show the name of
        // that item's material.
        val won = synchronized(server.state) { server.state.records.single { it.id == closed.id }.let { server.state.material(it.item!!.materialId).name } }
        assertEquals(won, prize()!!.text.toString())
        waitFor("the opened record") { record.find<TextView>(R.id.tvStatus).text.toString() == "已开启" }
        // The popup's own button leads on to the wardrobe item that was just won.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnPhone).tap()
        waitFor("the wardrobe item") { main.destination() == R.id.WareDetailFragment }
    }
}
