/*
 * Checks the member's shop screen and the detail page of one shop item. The first test reaches the
 * shop from the me tab and switches between the on-sale, sold and warehouse lists. It then opens a
 * warehouse item. The second test reaches the shop from the market tab and takes its one listing
 * off sale. Afterwards it checks that the server holds no active listing for the member and that
 * the item went back into stock.
 */
package com.beldanex.beldanex.ui.market

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J49 my shop's three tabs, J50 a shop item's detail and taking it off sale. */
class MyShopTest : BackendTest() {

    @Test
    fun threeTabsAndTheirDetails() {
        signIn()
        val main = launchMain()
        // Both the me tab's ll13 and the market tab's llListing open the same MyShopFragment.
        main.tab(R.id.menu_me).find<View>(R.id.ll13).tap()
        waitFor("my shop") { main.destination() == R.id.MyShopFragment }
        val shop = main.screen()
        letTimePass(300)
        val list = shop.find<RecyclerView>(R.id.rvScore)
        // Opening the shop shows the on-sale list first, with one listing.
        waitFor("on sale") { list.adapter?.itemCount == 1 }
        assertEquals("短发", list.texts(R.id.tvGoodsName).single())
        assertEquals("9.90", list.text(0, R.id.tvGoodsPrice))

        // The tvGet tab lists sold items, and tvUse lists the warehouse.
        shop.find<View>(R.id.tvGet).tap()
        waitFor("sold out") { list.texts(R.id.tvGoodsName) == listOf("圆框眼镜") }

        shop.find<View>(R.id.tvUse).tap()
        waitFor("the warehouse") { list.adapter?.itemCount == 3 }
        assertEquals(listOf("白色T恤", "牛仔裤", "短发"), list.texts(R.id.tvGoodsName))
        // The third warehouse row has two in stock.
        assertEquals("库存:2", list.text(2, R.id.tvGoodsNum))

        // a warehouse item can be put on sale (the button has no handler in this app)
        list.row(2, R.id.llItem).tap()
        waitFor("the item") { main.destination() == R.id.ShopGoodsDetailFragment }
        val item = main.screen()
        // The detail counts as loaded once its quantity matches that stock of two.
        waitFor("its detail") { item.find<TextView>(R.id.tvNum2).text.toString() == "2" }
        assertEquals("短发", item.find<TextView>(R.id.tvProductName).text.toString())
        // A warehouse item's button offers to put it on sale.
        assertEquals("上架", item.find<TextView>(R.id.btnExchange).text.toString())
    }

    @Test
    fun takeAnItemOffSale() {
        val me = signIn()
        val main = launchMain()
        main.tab(R.id.menu_ground).find<View>(R.id.llListing).tap()
        waitFor("my shop") { main.destination() == R.id.MyShopFragment }
        letTimePass(300)
        main.screen().find<RecyclerView>(R.id.rvScore).row(0, R.id.llItem).tap()
        waitFor("the item") { main.destination() == R.id.ShopGoodsDetailFragment }
        val item = main.screen()
        // An item that is on sale shows the opposite label, to take it off sale.
        waitFor("its detail") { item.find<TextView>(R.id.btnExchange).text.toString() == "下架" }
        assertEquals("短发", item.find<TextView>(R.id.tvProductName).text.toString())

        item.find<View>(R.id.btnExchange).tap()
        waitFor("back in the shop") { main.destination() == R.id.MyShopFragment }
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast())
        synchronized(server.state) {
            // A listing in state 1 counts as on sale; none remain for this member.
            assertEquals(0, server.state.listings.count { it.sellerId == me && it.state == 1 })
            // Taking it off sale adds the listed unit back: two in the warehouse plus one gives
            // three.
            assertEquals(3, server.state.wares.single { it.memberId == me && server.state.material(it.materialId).name == "短发" }.quantity)
        }
        letTimePass(300)
        // After the change the shop's list reloads empty and shows its noData view.
        waitFor("nothing on sale") { main.screen().find<View>(R.id.noData).visibility == View.VISIBLE }
    }
}
