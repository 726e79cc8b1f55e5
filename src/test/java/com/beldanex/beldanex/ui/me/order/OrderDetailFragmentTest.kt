package com.beldanex.beldanex.ui.me.order

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.MainFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J52: the order list's detail action shows the order it names, and its button goes back. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    @Test
    fun showsTheNamedOrder() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's package manager has no icon of its own; MainActivity draws the app's icon
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.host_fragment)
        nav.navigate(MainFragmentDirections.toOrderFragment("1"))
        nav.navigate(OrderFragmentDirections.toOrderDetailFragment(orderId = "A1024", status = "待支付"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("A1024", page.findViewById<TextView>(R.id.tvOrderNumber).text.toString())
        assertEquals("待支付", page.findViewById<TextView>(R.id.tvStatusDesc).text.toString())

        page.findViewById<View>(R.id.btnAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.orderFragment, nav.currentDestination!!.id)
    }
}
