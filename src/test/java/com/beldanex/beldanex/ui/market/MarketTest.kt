package com.beldanex.beldanex.ui.market

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** J41: the market tab with the member's points, listings, blind boxes and the goods grid, its type chips and sorts. */
class MarketTest : BackendTest() {

    @Test
    fun overviewChipsAndSorts() {
        val me = signIn()
        val main = launchMain()
        awaitDailyTasks(me)
        val market = main.tab(R.id.menu_ground)
        val points = points(me)
        waitFor("points and listings") {
            market.find<TextView>(R.id.tvScore).text.toString() == "$points" && market.find<TextView>(R.id.tvListing).text.toString() == "1"
        }
        assertEquals("潮流盲盒", market.find<RecyclerView>(R.id.rvMH).text(1, R.id.tvTitle))
        assertEquals("300", market.find<RecyclerView>(R.id.rvMH).text(1, R.id.tvScore))

        // every listing on sale, dearest first
        val goods = market.find<RecyclerView>(R.id.rvGoods)
        waitFor("the goods") { goods.adapter?.itemCount == 5 }
        assertEquals("笑脸", goods.texts(R.id.tvGoodsName).first())
        assertEquals("20", goods.text(0, R.id.tvGoodsPrice))
        // opening the tab loads the goods twice (its resume and the tab switch): the second answer lands before a sort
        Thread.sleep(500)
        idle()

        market.find<View>(R.id.ll3).tap()
        waitFor("cheapest first") { goods.text(0, R.id.tvGoodsPrice) == "6.60" }
        assertEquals(listOf("牛仔裤", "帆布鞋", "短发", "棒球帽", "笑脸"), goods.texts(R.id.tvGoodsName))

        // the 裤子 chip keeps only trousers, 全部 brings all back
        market.find<RecyclerView>(R.id.rvTypes).row(2, R.id.tvType).tap()
        waitFor("the trousers") { goods.adapter?.itemCount == 1 }
        assertEquals("牛仔裤", goods.texts(R.id.tvGoodsName).single())
        market.find<RecyclerView>(R.id.rvTypes).row(0, R.id.tvType).tap()
        waitFor("all goods again") { goods.adapter?.itemCount == 5 }

        // 综合 resets every sort to descending
        market.find<View>(R.id.ll1).tap()
        waitFor("dearest first again") { goods.texts(R.id.tvGoodsName).first() == "笑脸" }
    }
}
