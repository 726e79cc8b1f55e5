/*
 * Opens a web banner from the home feed into the WebActivity destination and calls its
 * AndroidBridge object the way page scripts would. It also hands HomeFragment.dealWithBanner
 * resources directly and checks which destination each one reaches. Destinations are read through
 * main.destination() and the host_fragment NavController. Banner rows are looked up again on each
 * opening because coming back rebuilds the home views.
 */
package com.beldanex.beldanex.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.entity.BannerResources
import com.beldanex.beldanex.ui.home.HomeFragment
import com.beldanex.beldanex.utils.AndroidInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J84 and J85: the in-app web page a banner opens, its JavaScript bridge, and the banner router's other branches. */
class WebActivityTest : BackendTest() {

    /**
     * Depth-first search: returns this view if it has the type, otherwise the first match among
     * its children in order, or null for a non-group.
     */
    private fun <V : View> View.first(type: Class<V>): V? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }

    private inline fun <reified V : View> View.first(): V? = first(V::class.java)

    @Test
    fun webBannerOpensThePageWhoseScriptGoesBackOrToTheOutfitEditor() {
        signIn()
        val main = launchMain()
        main.tab(R.id.menu_home)
        fun openPage(): AndroidInterface {
            // the home page as it is now: coming back from the web page makes its views anew
            val home = main.screen().childFragmentManager.fragments.first { it is HomeFragment }
            // Row 4 of the home list holds the banner, and its first page is the web banner.
            home.find<RecyclerView>(R.id.rvHome).row(4).bannerPages().row(0).tap()
            idle()
            assertEquals(R.id.WebActivity, main.destination())
            val web = shadowOf(main.screen().requireView().first<WebView>()!!)
            assertEquals(server.base + "file/activity.html", web.lastLoadedUrl)
            // The object registered under the name AndroidBridge is taken from the shadow WebView
            // so its methods can be called directly.
            return web.getJavascriptInterface("AndroidBridge") as AndroidInterface
        }
        // the page's scripts call the bridge on the WebView's own thread
        fun AndroidInterface.script(value: String?) {
            // Called on a new thread that is then joined, so the call is off the main looper;
            // idle() afterwards runs whatever it posted to the main thread.
            Thread { handleClickRouterApp(value) }.apply { start() }.join()
            idle()
        }

        openPage().script("1")
        // The value "1" takes the app back to mainFragment.
        assertEquals(R.id.mainFragment, main.destination())

        val bridge = openPage()
        // null, a blank string and the text "NULL" are all ignored: the web page stays open.
        for (ignored in listOf(null, " ", "NULL")) bridge.script(ignored)
        assertEquals(R.id.WebActivity, main.destination())
        // A JSON object with an id opens the outfit detail page.
        bridge.script("{\"id\":\"3\"}")
        assertEquals(R.id.WareDetailFragment, main.destination())
    }

    @Test
    fun routerOpensThePageItsSubtypeNamesAndIgnoresTheRest() {
        signIn()
        val main = launchMain()
        val home = main.tab(R.id.menu_home) as HomeFragment
        val nav = main.findNavController(R.id.host_fragment)
        // One server id per subtype, read under the state lock, paired with the destination that
        // subtype must reach.
        val targets = synchronized(server.state) {
            listOf(
                Triple("question", server.state.topics.first { it.type == "2" }.id, R.id.questionDetailFragment),
                Triple("season", server.state.seasonId, R.id.SeasonFragment),
                Triple("goods", server.state.listings[0].id, R.id.GoodsDetailFragment),
                Triple("blindBox", server.state.boxes[0].id, R.id.blindBoxDetailFragment),
            )
        }
        for ((subtype, id, destination) in targets) {
            // A type "2" resource with a known subtype navigates and passes its id as the "id"
            // argument.
            home.dealWithBanner(BannerResources("2", subtype, "", id, "9", ""))
            idle()
            assertEquals(subtype, destination, main.destination())
            assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getString("id"))
            // Pops back to mainFragment, keeping it, so each subtype starts from the home screen.
            nav.popBackStack(R.id.mainFragment, false)
            idle()
        }
        // a resource that points nowhere, or at a page the router does not know, leaves the home screen
        for ((type, subtype) in listOf("0" to "0", "2" to "0", "3" to "article")) {
            // Type "0", type "2" with subtype "0", and type "3" with "article" all leave the
            // destination unchanged.
            home.dealWithBanner(BannerResources(type, subtype, "", "1", "9", ""))
            idle()
            assertEquals(R.id.mainFragment, main.destination())
        }
    }
}
