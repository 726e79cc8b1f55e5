package com.beldanex.beldanex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.repository.request.UserRepository
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.adapter.MainAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/**
 * What the job tests share: the backend stand-in on a free local port with the app pointed at it,
 * a signed-in member, MainActivity with its navigation graph, and waiting on the main looper while
 * requests finish. Text is measured as a device does, so that views take the size a user sees.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class BackendTest {

    val server = BackendServer()
    val app get() = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun startBackend() {
        // Bugly's crash handler ends the process; a test wants the exception itself
        Thread.setDefaultUncaughtExceptionHandler(null)
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
        // Robolectric's package manager has no icon of its own; MainActivity draws the app's icon
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
        // the database outlives a test in the sandbox; Room won't clear it on the main thread
        Thread { AppDatabase.getInstance().clearAllTables() }.apply { start() }.join()
        // a plain field, not a stored one: it too outlives a test
        CacheConfig.needToHome = false
    }

    @After
    fun stopBackend() {
        main?.pause()?.stop()?.destroy()
        idle()
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    fun memberId(username: String) = synchronized(server.state) { server.state.members.values.first { it.username == username }.id }

    /** The server's member, read under its lock: its requests change members on their own threads. */
    fun member(id: String) = synchronized(server.state) { server.state.member(id) }

    fun points(id: String) = synchronized(server.state) { server.state.points(server.state.member(id)) }

    /** Signs a seeded member in as the login screens leave it: the token and the member the server reports. */
    fun signIn(username: String = "demo"): String {
        val id = memberId(username)
        CacheConfig.token = server.tokenOf(id)
        CacheConfig.memberInfo = runBlocking { UserRepository.memberinfo().await() }.sysMember
        return id
    }

    fun <T> LiveData<ApiResult<T>>.await(): T {
        var result: ApiResult<T>? = null
        observeForever { result = it }
        waitFor("the request") { result != null }
        return (result as? ApiResult.Success<T>)?.data ?: throw AssertionError((result as ApiResult.Error).status.msg)
    }

    /** Starts MainActivity (the signed-in shell) and lets its first requests finish. */
    fun launchMain(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return main!!.get()
    }

    /** The home tab reports the day's login and online time once it has the season: waits until the server has granted both. */
    fun awaitDailyTasks(id: String) = waitFor("the daily login and online tasks") {
        synchronized(server.state) { server.state.ledger.count { it.memberId == id && it.behavior == 1 } >= 2 }
    }

    /** Navigates the main graph as a screen's Directions would, and returns the screen shown. */
    fun MainActivity.open(destination: Int, args: Bundle? = null): Fragment {
        findNavController(R.id.host_fragment).navigate(destination, args)
        idle()
        return screen()
    }

    /** The screen shown; a navigation already made but whose fragment transaction is still queued is carried out first. */
    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager
            .apply { executePendingTransactions() }.primaryNavigationFragment!!

    fun MainActivity.destination() = findNavController(R.id.host_fragment).currentDestination!!.id

    /** Taps a bottom tab of the shell and returns the page it shows. */
    fun MainActivity.tab(item: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = item
        idle()
        val pager = screen().find<ViewPager2>(R.id.mainViewPager)
        return (pager.adapter as MainAdapter).getFragment(pager.currentItem)!!
    }

    /** The screen this activity opens next, once it has. */
    fun Activity.nextStarted(): Intent {
        var next: Intent? = null
        waitFor("${javaClass.simpleName} to open a screen") { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)

    /** A view of a list row, once the row is laid out. */
    fun RecyclerView.row(position: Int, id: Int = View.NO_ID): View {
        waitFor("row $position") { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        waitFor("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        return if (id == View.NO_ID) item else item.findViewById(id)
    }

    fun text(v: View) = (v as TextView).text.toString()

    /** The text of a list row's view, once the row is laid out. */
    fun RecyclerView.text(position: Int, id: Int) = text(row(position, id))

    /** The texts of a view in each of a list's rows. */
    fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { text(it, id) }

    /** The page list of a banner: its ViewPager2's RecyclerView. */
    fun View.bannerPages() = ((this as ViewGroup).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView

    /** A small picture in the app's cache, as the gallery hands one over. */
    fun picture() = File(app.cacheDir, "pick.png").apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A gallery pick as Robolectric delivers it: the picture handed to the screen's onActivityResult. */
    fun Fragment.pick(code: Int) = onActivityResult(code, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))

    /** The main looper and touches, shared with the start command, which runs the app on its own. */
    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main looper until [done] holds; the limit is generous, for slow machines, and only a failure waits it out. */
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (true) {
                idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                Thread.sleep(20)
            }
        }

        /** Lets the main looper's clock run on, for the screens' delayed loads and clickNoRepeat's interval. */
        fun letTimePass(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /**
         * Touches a view as a finger does: once it is in sight (a bottom sheet pulled up, a scrolling
         * parent scrolled to it, the screen laid out and still, and nothing else on top of it), the
         * window gets a press and a release at the centre of the view's place on the screen.
         */
        fun View.tap() {
            val at = IntArray(2)
            var x = 0f
            var y = 0f
            waitFor("$this in sight") {
                generateSequence(parent as? View) { it.parent as? View }
                    .mapNotNull { ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>) }
                    .firstOrNull()?.takeIf { it.isDraggable }?.state = BottomSheetBehavior.STATE_EXPANDED
                letTimePass(16)
                requestRectangleOnScreen(Rect(0, 0, width, height), true)
                var frames = 0
                do {
                    val before = at.toList()
                    letTimePass(16)
                    getLocationInWindow(at)
                } while (at.toList() != before && ++frames < 60)
                x = at[0] + width / 2f
                y = at[1] + height / 2f
                x in 0f..rootView.width.toFloat() && y in 0f..rootView.height.toFloat() &&
                    (!isClickable || generateSequence(clickableAt(rootView, x, y)) { it.parent as? View }.any { it === this })
            }
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
            }
            // a frame passes: a click waits behind a layout that is due, as on a device
            letTimePass(16)
        }

        /** The topmost clickable view shown at a point of the window, the one a touch there goes to. */
        private fun clickableAt(v: View, x: Float, y: Float): View? {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            if (!v.isShown || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) clickableAt(v.getChildAt(i), x, y)?.let { return it }
            return v.takeIf { it.isClickable }
        }
    }
}
