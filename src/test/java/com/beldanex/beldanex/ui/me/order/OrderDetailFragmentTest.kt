/*
 * Pushes the order list with argument "1" and then the order detail with a fixed order number and
 * status. It checks that the page shows both values exactly as passed, and that its action button
 * returns to orderFragment.
 */
package com.beldanex.beldanex.ui.me.order

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.MainFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test

/** J52: the order list's detail action shows the order it names, and its button goes back. */
class OrderDetailFragmentTest : BackendTest() {

    @Test
    fun showsTheNamedOrder() {
        signIn()
        val main = launchMain()
        val nav = main.findNavController(R.id.host_fragment)
        // The list is pushed first so the detail page has orderFragment beneath it for btnAction
        // to return to.
        nav.navigate(MainFragmentDirections.toOrderFragment("1"))
        nav.navigate(OrderFragmentDirections.toOrderDetailFragment(orderId = "A1024", status = "待支付"))
        idle()
        val page = main.screen()
        assertEquals("A1024", page.find<TextView>(R.id.tvOrderNumber).text.toString())
        assertEquals("待支付", page.find<TextView>(R.id.tvStatusDesc).text.toString())

        page.find<View>(R.id.btnAction).tap()
        idle()
        assertEquals(R.id.orderFragment, main.destination())
    }
}
