package com.beldanex.beldanex.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** J21: search from the home tab, the category chips, a quick vote and the way to the article. */
class SearchTest : BackendTest() {

    @Test
    fun searchChipsAndQuickVote() {
        val me = signIn()
        val main = launchMain()
        main.tab(R.id.menu_home).find<View>(R.id.ivLeftSearch).tap()
        idle()
        val page = main.screen()
        val chips = page.find<RecyclerView>(R.id.rvType)
        val results = page.find<RecyclerView>(R.id.rvSearch)
        waitFor("the chips") { chips.adapter?.itemCount == 6 }
        assertEquals(listOf("全部", "生活", "科技", "文化", "体育", "游戏"), chips.texts(R.id.tvType))
        // every topic, most voted first
        waitFor("the ranking") { results.adapter?.itemCount == 8 }
        assertEquals("周末去哪儿放松", results.text(0, R.id.tvTitle))
        assertEquals("2人已投票", results.text(0, R.id.tvResult))
        assertEquals(View.VISIBLE, results.row(0, R.id.ivNo).visibility)
        assertEquals("4", results.text(3, R.id.tvNo))

        // the 文化 chip, then text within it
        chips.row(3, R.id.tvType).tap()
        waitFor("the culture topics") { results.adapter?.itemCount == 2 }
        page.find<EditText>(R.id.etSearch).setText("纸质")
        waitFor("the match") { results.adapter?.itemCount == 1 }
        assertEquals("纸质书会被电子书取代吗", results.text(0, R.id.tvTitle))

        // vote, then the same button opens the topic
        results.row(0, R.id.tvPost).tap()
        waitFor("the vote") { results.text(0, R.id.tvResult) == "1人已投票" }
        assertEquals("看一看", results.text(0, R.id.tvPost))
        synchronized(server.state) { assertEquals(setOf(me), server.state.topics[7].votes) }
        letTimePass()
        results.row(0, R.id.tvPost).tap()
        idle()
        assertEquals(R.id.articleDetailFragment, main.destination())
    }
}
