package com.beldanex.beldanex.core.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.beldanex.ui.home.ArticleDetailFragment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J98: the comment toolkit of the topic screens: album results reach the input that asked, and inputs keep above the keyboard. */
class BaseCommentFragmentTest : BackendTest() {

    /**
     * The topic comes from the first post whose topic has type "1", so the article opens with at
     * least one answer whose row can be tapped.
     */
    private fun MainActivity.article(): ArticleDetailFragment {
        val topic = synchronized(server.state) { server.state.posts.first { p -> server.state.topics.any { it.id == p.topicId && it.type == "1" } }.topicId }
        return open(R.id.articleDetailFragment, bundleOf("id" to topic)) as ArticleDetailFragment
    }

    /** Answers the album the screen opened, as the gallery would, with one small picture. */
    private fun MainActivity.pick(picture: File) {
        // The album the screen started is the latest activity started for a result, and
        // receiveResult hands the picture back to whichever fragment asked for it.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
    }

    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).tap()
        letTimePass(600) // past the inputs' repeat-click guard
    }

    @Test
    fun albumResultGoesToTheInputThatOpenedTheAlbum() {
        signIn()
        val main = launchMain()
        val article = main.article()
        val posts = article.find<RecyclerView>(R.id.rvComment)
        // The answers load after a delay on the looper's clock, so each round lets 100 ms pass
        // before counting the rows.
        waitFor("the answers") { letTimePass(100); (posts.adapter?.itemCount ?: 0) > 0 }
        val picture = picture()

        posts.row(0, R.id.etComment).tap()
        val quick = ShadowDialog.getLatestDialog()
        quick.tap(R.id.ivAlbum)
        main.pick(picture)
        // The quick input's file is held here so that, after the sheet's own pick, the test can
        // check that the same object is still in place.
        val kept = article.chooseFile!!
        quick.dismiss()

        // the answer's comment sheet opens the album for its own input, and can take the picture off again
        posts.row(0, R.id.ivComment).tap()
        idle()
        // Tapping the sheet's input opens a further dialog, and that dialog then becomes the
        // latest one.
        ShadowDialog.getLatestDialog().tap(R.id.etComment)
        val sheetInput = ShadowDialog.getLatestDialog()
        sheetInput.tap(R.id.ivAlbum)
        main.pick(picture)
        val sheet = article.mCommentBottomSheetDialog!!
        assertEquals(View.VISIBLE, sheetInput.findViewById<View>(R.id.ivChoose).visibility)
        // The sheet's file holds the bytes of the picked picture, while the article's file is
        // still the quick input's.
        assertArrayEquals(picture.readBytes(), sheet.chooseFile!!.readBytes())
        assertSame(kept, article.chooseFile)
        sheetInput.tap(R.id.ivDel)
        assertEquals(View.GONE, sheetInput.findViewById<View>(R.id.ivChoose).visibility)
        assertNull(sheet.chooseFile)
        sheetInput.dismiss()

        // a new quick input starts without the earlier picture
        posts.row(0, R.id.etComment).tap()
        // Opening the quick input again leaves the article with no chosen file.
        assertNull(article.chooseFile)
    }

    @Test
    fun inputIsPaddedByWhatTheKeyboardCoversBeyond100dp() {
        signIn()
        val main = launchMain()
        val article = main.article()
        var visibleBottom = 0
        // The visible frame ends at visibleBottom, so the window height minus visibleBottom is the
        // height the keyboard covers.
        val root = object : FrameLayout(main) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, width, visibleBottom)
        }
        val input = View(main)
        root.addView(input)
        main.addContentView(root, ViewGroup.LayoutParams(-1, -1))
        idle()
        // With a navigation bar of 10 px, the padding is the covered height minus 10.
        article.adaptScreen(root, input, navBarHeight = 10)
        val window = root.rootView.height
        val dp = main.resources.displayMetrics.density
        // At a density of 2, a 500 px keyboard gives 490 px of padding, while exactly 200 px
        // (100dp) or no keyboard gives 0.
        for ((covered, padding) in listOf((250 * dp).toInt() to (250 * dp).toInt() - 10, (100 * dp).toInt() to 0, 0 to 0)) {
            visibleBottom = window - covered
            // No real layout pass runs here, so the padding only changes once a global layout is
            // dispatched after each new frame.
            root.viewTreeObserver.dispatchOnGlobalLayout()
            assertEquals("keyboard over $covered px", padding, input.paddingBottom)
        }
    }
}
