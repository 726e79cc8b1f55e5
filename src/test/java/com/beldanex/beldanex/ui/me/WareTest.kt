package com.beldanex.beldanex.ui.me

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J71-J72: the wardrobe's 3D preview, and the outfit editor where items are worn, taken off and saved. */
@Config(qualifiers = PHONE)
class WareTest : BackendTest() {

    @Test
    fun wardrobeShowsTheModelWearingMyItemsAndOpensTheEditor() {
        signIn("demo")
        val main = launchMain()
        val me = meTab(main)
        UnityPlayer.sentMessages.clear()
        me.find<View>(R.id.tvToWear).performClick()
        settle("the wardrobe") { main.destination() == R.id.WareFragment }
        val ware = main.screen()
        settle("the worn items") { sent(100).toSet().size == 2 }
        assertTrue(sent(103).contains("{\"messageType\":103,\"data\":\"wear\"}") && sent(108).contains("{\"messageType\":108,\"data\":\"2\"}"))
        assertEquals(ware.find<FrameLayout>(R.id.flUnity3D), main.getUnityPlayer()!!.view.parent)
        ware.find<View>(R.id.v).performClick()
        assertEquals("{\"messageType\":103,\"data\":\"touch\"}", sent(103).last())
        ware.find<View>(R.id.btnPhone).performClick()
        settle("the outfit editor") { main.destination() == R.id.WareDetailFragment }
    }

    @Test
    fun outfitEditorWearsAndTakesOffItemsAndSavesTheChange() {
        val demo = signIn("demo")
        val main = launchMain()
        meTab(main).find<View>(R.id.tvToWear).performClick()
        settle("the wardrobe") { main.destination() == R.id.WareFragment }
        main.screen().find<View>(R.id.btnPhone).performClick()
        settle("the outfit editor") { main.destination() == R.id.WareDetailFragment }
        val editor = main.screen()
        val items = editor.find<RecyclerView>(R.id.rvWare)
        settle("my items") { items.adapter?.itemCount == 3 && editor.find<View>(R.id.ivDel3).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.find<View>(R.id.ivDel4).visibility)

        // leaving asks first; staying keeps the editor
        editor.find<View>(R.id.ivBack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv2).performClick()
        assertEquals(R.id.WareDetailFragment, main.destination())

        val (shirt, jeans, hair) = synchronized(server.state) { server.state.wares.filter { it.memberId == demo } }
        UnityPlayer.sentMessages.clear()
        rowOf(items, 2, R.id.llItem).performClick()
        assertEquals(View.VISIBLE, editor.find<View>(R.id.ivDel2).visibility)
        assertTrue(sent(100).single().contains("material_${hair.materialId}.android\\\",\\\"position\\\":1"))
        rowOf(items, 1, R.id.llItem).performClick()
        assertEquals(View.GONE, editor.find<View>(R.id.ivDel4).visibility)
        assertTrue(sent(100).last().contains("\\\"sourceUrl\\\":\\\"\\\",\\\"position\\\":3"))

        editor.find<View>(R.id.ivSave).performClick()
        settle("saved and back") { main.destination() == R.id.WareFragment }
        assertEquals(listOf(true, false, true), listOf(shirt, jeans, hair).map { it.isWear })
    }
}
