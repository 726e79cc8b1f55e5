/*
 * Runs WebSocketHeartbeatClient over real sockets: against BackendServer's app-ws endpoint with
 * and without a token, and against a MockWebServer that upgrades but never answers a ping. The
 * callback writes connects, disconnect messages and business text into events, and every assertion
 * reads that log. events is a CopyOnWriteArrayList because the callbacks and the polling loop in
 * waitFor may run on different threads. tearDown destroys the last client before stopping the
 * server.
 */
package com.beldanex.beldanex.utils

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/** J95: the WebSocket client against the backend stand-in's chat socket, and its heartbeat and reconnect rules. */
class WebSocketHeartbeatClientTest {

    private val server = BackendServer()
    private val events: MutableList<String> = CopyOnWriteArrayList()
    /**
     * The last client opened, so tearDown and the second test can destroy it.
     */
    private var client: WebSocketHeartbeatClient? = null

    @After
    fun tearDown() {
        client?.destroy()
        server.shutdown()
    }

    /**
     * The callback is set before connect(), so the first connection's events are logged.
     */
    private fun open(url: String, heartbeat: Long, maxReconnect: Int) = WebSocketHeartbeatClient(url, heartbeat, maxReconnectCount = maxReconnect).also {
        client = it
        it.callback = object : WebSocketHeartbeatClient.WsMessageCallback {
            override fun onWsConnected() { events += "connected" }
            override fun onWsDisconnected(errorMsg: String) { events += "lost: $errorMsg" }
            override fun onBusinessTextReceived(text: String) { events += text }
            override fun onBusinessBinaryReceived(bytes: ByteString) {}
        }
        it.connect()
    }

    /**
     * Polls every 20 ms; on timeout the failure message includes the whole event log.
     */
    private fun waitFor(what: String, timeout: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: $events" }
            Thread.sleep(20)
        }
    }

    @Test
    fun heartbeatKeepsTheChatSocketOpenUntilReleased() {
        val base = server.start()
        // The demo member's id; its token authorises the socket.
        val demo = server.state.members.values.first { it.username == "demo" }.id
        val ws = open(base + "app-ws?token=" + server.tokenOf(demo), heartbeat = 1, maxReconnect = 5)
        waitFor("the connection") { "connected" in events }
        synchronized(server.state) { server.push(demo, 1, "公告", "赛季开始") }
        waitFor("the pushed message") { events.any { it.contains("赛季开始") } }
        // pings go out every second and are answered: no pong text reaches the app, and nothing disconnects
        Thread.sleep(2500)
        assertTrue(events.none { it.startsWith("lost") || it.contains("pong") })
        // After several beats a send still succeeds, so the line is still open.
        assertTrue(ws.sendTextMsg("{\"type\":\"hello\"}"))

        ws.releaseResource()
        // After releaseResource a send fails and is reported through onWsDisconnected too, so both
        // messages appear in the log.
        assertFalse(ws.sendTextMsg("x"))
        assertTrue("lost: 页面后台，连接已暂停" in events && "lost: 发送失败：WebSocket未连接" in events)
    }

    @Test
    fun unansweredPingOrRefusalDisconnectsAndRetriesUpToTheLimit() {
        val base = server.start()
        // With no token the server refuses, and with a limit of 0 the client stops at once without
        // ever reporting connected.
        open(base + "app-ws", heartbeat = 1, maxReconnect = 0)
        waitFor("the refusal") { events.lastOrNull() == "lost: 重连次数已达上限（0 次），停止重连" }
        assertFalse("connected" in events)
        client!!.destroy()
        // A fresh log for the second part.
        events.clear()

        // a server that never answers a ping: the next beat drops the line, and the client dials again after 6 s
        val silent = MockWebServer()
        val lines: MutableList<WebSocket> = Collections.synchronizedList(mutableListOf())
        // Two upgrade responses are queued, one for the first dial and one for the single redial
        // that maxReconnect 1 allows.
        repeat(2) {
            silent.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                // Keeps the server ends so finally can close them; onOpen does nothing else.
                override fun onOpen(webSocket: WebSocket, response: Response) { lines += webSocket }
            }))
        }
        silent.start()
        try {
            open(silent.url("/").toString(), heartbeat = 1, maxReconnect = 1)
            waitFor("the lost heartbeat") { "lost: 上一次心跳未收到Pong响应，判定连接异常" in events }
            // Two connections in all: the 12 s timeout leaves room for the 6 s redial delay.
            waitFor("the second connection", timeout = 12_000) { events.count { it == "connected" } == 2 }
            // Exactly two requests reached the server, so no third dial was made.
            assertEquals(2, silent.requestCount)
        } finally {
            client!!.destroy()
            // The list is copied under its own lock, because iterating a synchronizedList needs
            // it, and then each server end is closed.
            synchronized(lines) { lines.toList() }.forEach { it.close(1000, null) }
            silent.shutdown()
        }
    }
}
