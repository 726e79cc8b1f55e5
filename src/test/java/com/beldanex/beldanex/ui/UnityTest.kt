package com.beldanex.beldanex.ui

import android.view.View
import android.view.ViewGroup
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.ui.me.MeFragment
import com.beldanex.beldanex.ui.login.Unity3DActivity
import com.beldanex.unity.UnityBridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.unity3d.player.UnityPlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** J86–J88 and J71: the Unity host in MainActivity and its model-ready signal, the messages that set the scene as the avatar moves between the me tab and the wardrobe, and Unity3DActivity on its own. */
class UnityTest : BackendTest() {

    @Test
    fun hostReportsTheModelReadyOnlyForItsOwnSignal() {
        signIn()
        val host = Robolectric.buildActivity(MainActivity::class.java).create()
        val main = host.get()
        assertSame(main.getUnityPlayer()!!.view, main.getUnityPlayerView())
        UnityBridge.getInstance().postMessage("{\"data\":\"SceneLoaded\"}")
        assertFalse(main.mViewModel._is3DInit.value)

        // the engine reports the model once the host has resumed it
        host.start().resume()
        waitFor("the model-ready signal") { main.mViewModel._is3DInit.value }
        host.pause().stop().destroy()
    }

    @Test
    fun playerAndSceneFollowTheScreenShowingTheAvatar() {
        signIn()
        val main = launchMain()
        val player = main.getUnityPlayer()!!
        fun sent() = synchronized(UnityPlayer.sentMessages) { UnityPlayer.sentMessages.toList() }.onEach { assertEquals("RoleView.OnRcvMessage", it[0] + "." + it[1]) }.map { JSONObject(it[2]) }
        fun of(type: Int) = sent().filter { it.getInt("messageType") == type }.map { it.getString("data") }
        fun meTab() = main.screen().childFragmentManager.fragments.first { it is MeFragment }

        UnityPlayer.sentMessages.clear()
        main.screen().find<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_me
        waitFor("the me scene") { of(108).lastOrNull() == "1" }
        assertSame(meTab().find<ViewGroup>(R.id.flUnity3D), player.parent)

        // the wardrobe takes the one player over and switches the scene; going back hands both back to the me tab
        UnityPlayer.sentMessages.clear()
        meTab().find<View>(R.id.tvToWear).tap()
        idle()
        assertEquals(R.id.WareFragment, main.destination())
        waitFor("the wardrobe scene") { of(108).lastOrNull() == "2" }
        waitFor("the worn items") { of(100).toSet().size == 2 }
        assertSame(main.screen().find<ViewGroup>(R.id.flUnity3D), player.parent)
        assertTrue("wear" in of(103) && "{\"name\":\"body\",\"reverse\":true}" in of(105))
        main.screen().find<View>(R.id.v).tap()
        assertEquals("touch", of(103).last())

        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the me scene again") { of(108).lastOrNull() == "1" }
        assertSame(meTab().find<ViewGroup>(R.id.flUnity3D), player.parent)
    }

    @Test
    fun unity3DActivityShowsThePlayerAndTakesOverUnitysMessages() {
        signIn()
        val host = Robolectric.buildActivity(MainActivity::class.java).create()
        val unity = Robolectric.buildActivity(Unity3DActivity::class.java).setup()
        assertTrue(unity.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is UnityPlayer)

        // its player's model-ready report, and any later message, go to Unity3DActivity, which only reads them
        waitFor("the report") { ShadowLog.getLogsForTag("TAG").any { it.msg.contains("ModelLoadFinished") } }
        UnityBridge.getInstance().postMessage("{\"messageType\":104,\"data\":\"ModelLoadFinished\"}")
        idle()
        assertFalse(host.get().mViewModel._is3DInit.value)
        unity.pause().stop().destroy()
        host.destroy()
    }
}
