/*
 * Opens the first listing of the market's goods grid, checks its detail page, and follows the
 * seller link to a chat. Each step waits on navigation and then on loaded text before it asserts.
 * The last check compares the chat's "userId" argument with bob's member id on the fake server.
 */
package com.beldanex.beldanex.ui.market

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** J48: a listing of the market's goods grid, and contacting its seller opens the chat with them. */
class GoodsDetailTest : BackendTest() {

    @Test
    fun goodsDetailAndContactTheSeller() {
        signIn()
        val bob = memberId("bob")
        val main = launchMain()
        // Row 0 is the dearest listing, since the grid sorts dearest first by default.
        main.tab(R.id.menu_ground).find<RecyclerView>(R.id.rvGoods).row(0, R.id.llItem).tap()
        waitFor("the goods detail") { main.destination() == R.id.GoodsDetailFragment }
        val page = main.screen()
        waitFor("the goods") { page.find<TextView>(R.id.tvProductName).text.toString() == "笑脸" }
        // tvRedeemed shows the seller's nickname, and tapping it leads to the chat with that
        // seller.
        assertEquals("阿博", page.find<TextView>(R.id.tvRedeemed).text.toString())
        assertEquals("20", page.find<TextView>(R.id.tvPoints).text.toString())
        // tvNum2 shows the listing's quantity, one here.
        assertEquals("1", page.find<TextView>(R.id.tvNum2).text.toString())

        page.find<TextView>(R.id.tvRedeemed).tap()
        waitFor("the chat") { main.destination() == R.id.ChatFragment }
        // The chat screen gets the seller's member id under the "userId" argument.
        assertEquals(bob, main.screen().requireArguments().getString("userId"))
    }
}
