package com.beldanex.beldanex.ui.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J72: the outfit editor the wardrobe opens, where items are worn, taken off and saved (the wardrobe's 3D preview, J71, is in UnityTest). */
class WareTest : BackendTest() {

    @Test
    fun outfitEditorWearsAndTakesOffItemsAndSavesTheChange() {
        val demo = signIn("demo")
        val main = launchMain()
        meTab(main).find<View>(R.id.tvToWear).tap()
        settle("the wardrobe") { main.destination() == R.id.WareFragment }
        main.screen().find<View>(R.id.btnPhone).tap()
        settle("the outfit editor") { main.destination() == R.id.WareDetailFragment }
        val editor = main.screen()
        val items = editor.find<RecyclerView>(R.id.rvWare)
        settle("my items") { items.adapter?.itemCount == 3 && editor.find<View>(R.id.ivDel3).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.find<View>(R.id.ivDel4).visibility)

        // leaving asks first; staying keeps the editor
        editor.find<View>(R.id.ivBack).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv2).tap()
        assertEquals(R.id.WareDetailFragment, main.destination())

        // the face group lists the hair, the clothes group everything again
        editor.find<View>(R.id.llFace).tap()
        assertEquals(1, items.adapter!!.itemCount)
        editor.find<View>(R.id.llClothe).tap()
        assertEquals(3, items.adapter!!.itemCount)

        val (shirt, jeans, hair) = synchronized(server.state) { server.state.wares.filter { it.memberId == demo } }
        UnityPlayer.sentMessages.clear()
        rowOf(items, 2, R.id.llItem).tap()
        assertEquals(View.VISIBLE, editor.find<View>(R.id.ivDel2).visibility)
        assertTrue(sent(100).single().contains("material_${hair.materialId}.android\\\",\\\"position\\\":1"))
        // a worn item's slot takes it off
        editor.find<View>(R.id.cl4).tap()
        assertEquals(View.GONE, editor.find<View>(R.id.ivDel4).visibility)
        assertTrue(sent(100).last().contains("\\\"sourceUrl\\\":\\\"\\\",\\\"position\\\":3"))

        editor.find<View>(R.id.ivSave).tap()
        settle("saved and back") { main.destination() == R.id.WareFragment }
        assertEquals(listOf(true, false, true), synchronized(server.state) { listOf(shirt, jeans, hair).map { it.isWear } })
    }
}
