/*
 * Each test signs in, launches MainActivity, walks the UI by taps and waits, then checks both what
 * the screens show and what the backend holds in server.state, which is always read inside
 * synchronized(server.state). Three tests reach the issue on remote work through openIssue, so
 * they share its path from the home tab's article feed, through the issue feed, to the detail
 * page. The quiz test builds on its own steps in order: the member has no camp, the quiz gives
 * one, and only then can a side be taken.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import server.Topic

/** J35, J37-J40: an issue's detail, the camp quiz a member without a camp takes first, the camp result and situation, and the way back. */
class QuestionDetailTest : BackendTest() {

    /** Opens the issue on remote work (alice pro, bob con) from the home tab's issue feed. */
    private fun openIssue(main: MainActivity): QuestionDetailFragment {
        // Seven rows is the article feed loaded: six articles plus the banner row, as HomeTest
        // counts it.
        val home = main.tab(R.id.menu_home)
        val feed = home.find<RecyclerView>(R.id.rvHome)
        waitFor("the articles") { feed.adapter?.itemCount == 7 }
        // ll2 switches the same RecyclerView to issues, and row 1 of the two is the remote work
        // issue.
        home.find<View>(R.id.ll2).tap()
        waitFor("the issues") { feed.adapter?.itemCount == 2 }
        feed.row(1, R.id.llItem).tap()
        idle()
        val page = main.screen() as QuestionDetailFragment
        // Waiting for the title means callers get the page after its data has arrived, not just
        // after navigation.
        waitFor("the issue") { text(page.find(R.id.tvTitle)) == "远程办公利大于弊吗" }
        return page
    }

    @Test
    fun quizGivesACampThenTheSideIsTaken() {
        val me = signIn()
        val main = launchMain()
        val page = openIssue(main)
        // J35 without a camp: the prompt leads to the quiz
        page.find<View>(R.id.tvTitleLeft).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSure).tap()
        idle()
        assertEquals(R.id.answerQuestionFragment, main.destination())

        // J37: agree with all four statements
        val quiz = main.screen()
        // The progress line reading 1 of 4 shows the questions have loaded before any choice is
        // tapped.
        waitFor("the first question") { text(quiz.find(R.id.tvProgress)) == "当前进度1/4" }
        // Each round picks the first choice and moves on, and the clock advances 600 between
        // rounds.
        repeat(4) {
            quiz.find<View>(R.id.llChoose1).tap()
            quiz.find<View>(R.id.btnNext).tap()
            letTimePass(600)
        }
        // J38: the camp that answer gives
        waitFor("the result") { main.destination() == R.id.resultFragment && text(main.screen().find(R.id.tvTitle)) == "晨曦营" }
        val result = main.screen()
        assertEquals("晨曦成员", text(result.find(R.id.tvResultName)))
        assertEquals(listOf("阵营简介", "阵营特点", "阵营口号"), listOf(R.id.tvResultTitle1, R.id.tvResultTitle2, R.id.tvResultTitle3).map { text(result.find(it)) })
        assertEquals("同心同行，晨曦营！", text(result.find(R.id.tvResultContent3)))
        // The camp comes from the server's member record, and the cached member info must catch up
        // to that same id.
        val camp = synchronized(server.state) { server.state.members[me]!!.campId!! }
        waitFor("the member's camp cached") { CacheConfig.memberInfo?.memberCamp?.id == camp }

        // J39: all camps, then back to the issue
        result.find<View>(R.id.btnLast).tap()
        idle()
        val situation = main.screen()
        // Two people in the first camp fits alice, whose camp the next test shows as 晨曦营, plus
        // this member.
        waitFor("the camps") { text(situation.find(R.id.tvNum0)) == "2人" }
        assertEquals(listOf("晨曦成员", "星火成员", "潮汐成员", "山岚成员"), listOf(R.id.tvTitle0, R.id.tvTitle1, R.id.tvTitle2, R.id.tvTitle3).map { text(situation.find(it)) })
        situation.find<View>(R.id.btnNext).tap()
        idle()
        assertEquals(R.id.questionDetailFragment, main.destination())

        // J35 with a camp: take the pro side
        val issue = main.screen()
        waitFor("the sides offered") { text(issue.find(R.id.tvTitleLeft)) == "利大于弊" }
        letTimePass(600)
        issue.find<View>(R.id.tvTitleLeft).tap()
        // The issue started with one member on each side, so a third on the pro side gives 2 of 3
        // = 66% and 1 of 3 = 33%, with the fraction cut off.
        waitFor("the side taken") { text(issue.find(R.id.tvTitleLeft)) == "66%" }
        assertEquals("33%", text(issue.find(R.id.tvTitleRight)))
        assertEquals(View.VISIBLE, issue.find<View>(R.id.tvZD1).visibility)
        // topics[6] is this issue, and the pro side is stored as 1.
        synchronized(server.state) { assertEquals(1, server.state.topics[6].stands[me]) }
    }

    @Test
    fun campIconInTheCommentSheetReturnsToTheIssue() {
        signIn()
        val main = launchMain()
        val page = openIssue(main)
        val answers = page.find<RecyclerView>(R.id.rvComment)
        // The clock moves 100 on each check, and one row means bob's answer is the only one.
        waitFor("bob's answer") { letTimePass(100); answers.adapter?.itemCount == 1 }
        // J40: alice's comment on bob's answer shows her camp
        answers.row(0, R.id.ivComment).tap()
        val comments = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvTags)
        // Row 0 of the comment sheet is alice's comment, and its camp icon opens the result page
        // for her camp.
        comments.row(0, R.id.ivIcon1).tap()
        idle()
        assertEquals(R.id.resultFragment, main.destination())
        waitFor("alice's camp") { text(main.screen().find(R.id.tvTitle)) == "晨曦营" }
        // From a result page, btnNext leads back to the issue it was opened from.
        main.screen().find<View>(R.id.btnNext).tap()
        idle()
        assertEquals(R.id.questionDetailFragment, main.destination())
    }

    @Test
    fun anIssueOrArticleWithoutPicturesStillOpens() {
        signIn()
        val main = launchMain()
        for ((type, page) in listOf("2" to R.id.questionDetailFragment, "1" to R.id.articleDetailFragment)) {
            val id = synchronized(server.state) {
                val t = server.state.topics.last()
                // The new topic copies category, creator and time from the last topic but has an
                // empty attachment list; type "2" must open as an issue and "1" as an article.
                Topic(server.state.nid(), type, t.categoryId, "没有配图的话题", "只有文字。", listOf(), t.createBy, t.createdAt, "是", "否").also { server.state.topics += it }.id
            }
            // Opening by id skips the feeds, so only the detail page's own handling of a topic
            // without pictures is tested.
            val screen = main.open(page, Bundle().apply { putString("id", id) })
            waitFor("the topic without pictures") { text(screen.find(R.id.tvTitle)) == "没有配图的话题" }
        }
    }
}
