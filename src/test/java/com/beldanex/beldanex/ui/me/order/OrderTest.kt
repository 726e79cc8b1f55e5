package com.beldanex.beldanex.ui.me.order

import android.view.View
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** J51: the me tab's order entries open the orders list; with no order source it shows its empty state on every tab. */
class OrderTest : BackendTest() {

    @Test
    fun ordersListShowsItsEmptyState() {
        signIn()
        val main = launchMain()
        main.tab(R.id.menu_me).find<View>(R.id.ll3).tap()
        waitFor("the orders") { main.destination() == R.id.orderFragment }
        val page = main.screen()
        assertEquals(View.VISIBLE, page.find<View>(R.id.noData).visibility)
        assertEquals(View.GONE, page.find<View>(R.id.rvOrders).visibility)

        page.find<View>(R.id.llPending).tap()
        assertEquals(View.VISIBLE, page.find<View>(R.id.vPending).visibility)
        assertEquals(View.GONE, page.find<View>(R.id.vAll).visibility)
        assertEquals(View.VISIBLE, page.find<View>(R.id.noData).visibility)
    }
}
