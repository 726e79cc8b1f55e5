/*
 * Keeps one OkHttp WebSocket open to wsUrl, checks it with a text ping at a fixed rate and
 * reconnects with growing delays after it drops. connect opens the socket, and its listener marks
 * the link up, starts the heartbeat and passes frames other than pongs to callback. Listener
 * closes, listener failures and failed heartbeat checks all go through handleDisconnect, which
 * drops the socket and asks reconnect to schedule connect again on the same single-thread
 * scheduler. releaseResource sets released, which blocks reconnects until connect is called again,
 * and destroy also shuts the scheduler down.
 */
package com.beldanex.beldanex.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class WebSocketHeartbeatClient(
    private val wsUrl: String,
    private val heartbeatInterval: Long = 10L,
    private val pongTimeout: Long = 5L,
    private val maxReconnectCount: Int = 5
) {
    /**
     * Any incoming text that contains this substring counts as a pong, so a business message that
     * includes it is swallowed and never reaches callback.
     */
    private val PONG_MSG = "pong"
    /**
     * Built on first use, which is the first connect call.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * One thread runs both the heartbeat ticks and the delayed reconnects, so those tasks never
     * overlap each other.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val isConnected = AtomicBoolean(false)
    private var heartbeatFuture: ScheduledFuture<*>? = null
    /**
     * True when no ping is outstanding. It is set false after each ping is sent, and set true
     * again by a pong, a successful open or releaseResource.
     */
    private val lastPingAnswered = AtomicBoolean(true)
    /**
     * Counts reconnect attempts since the last successful open. It drives the backoff delay and is
     * reset to 0 by onOpen or on reaching the limit.
     */
    private val reconnectCount = AtomicInteger(0)
    @Volatile
    private var webSocket: WebSocket? = null
    // Set by releaseResource: the failure that cancelling the socket reports starts no reconnect.
    @Volatile
    private var released = false
    /**
     * Clearing released lets a connect after releaseResource resume retries. When already
     * connected, it only repeats onWsConnected and opens no second socket.
     */
    fun connect() {
        released = false
        if (isConnected.get()) {
            callback?.onWsConnected()
            return
        }
        println("建立WebSocket连接：$wsUrl")
        val request = Request.Builder().url(wsUrl).build()
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // releaseResource ran while the handshake was pending, so the new socket is
                // dropped and nothing is marked connected.
                if (released) {
                    this@WebSocketHeartbeatClient.webSocket = null
                    webSocket.cancel()
                    return
                }
                this@WebSocketHeartbeatClient.webSocket = webSocket
                isConnected.set(true)
                lastPingAnswered.set(true)
                reconnectCount.set(0)
                startHeartbeat()
                callback?.onWsConnected()
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                if (text.contains(PONG_MSG)) {
                    lastPingAnswered.set(true)
                    return
                }
                callback?.onBusinessTextReceived(text)
            }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                callback?.onBusinessBinaryReceived(bytes)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                // Events from a socket this client has already dropped are ignored.
                // handleDisconnect nulls the field before cancelling, so the failure that cancel
                // reports here starts no second reconnect.
                if (this@WebSocketHeartbeatClient.webSocket !== webSocket) return
                handleDisconnect("正常关闭：code=$code, reason=$reason")
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                if (this@WebSocketHeartbeatClient.webSocket !== webSocket) return
                handleDisconnect(t.message ?: "未知网络错误")
            }
        })
    }

    fun sendTextMsg(msg: String): Boolean {
        // Returns the result of send when connected. Otherwise it reports through onWsDisconnected
        // and returns false without starting a reconnect.
        return if (isConnected.get() && webSocket != null) {
            webSocket!!.send(msg)
        } else {
            callback?.onWsDisconnected("发送失败：WebSocket未连接")
            false
        }
    }

    fun sendBinaryMsg(bytes: ByteString): Boolean {
        return if (isConnected.get() && webSocket != null) {
            webSocket!!.send(bytes)
        } else {
            callback?.onWsDisconnected("发送失败：WebSocket未连接")
            false
        }
    }

    fun releaseResource() {
        released = true
        // Teardown only happens while connected. Otherwise only released is set, which still stops
        // a pending handshake or a scheduled reconnect from taking over.
        if (isConnected.get()) {
            isConnected.set(false)
            heartbeatFuture?.cancel(true)
            webSocket?.run {
                close(1000, "客户端后台，主动释放")
                cancel()
            }
            webSocket = null
            callback?.onWsDisconnected("页面后台，连接已暂停")
        }
        lastPingAnswered.set(true)
    }

    fun destroy() {
        releaseResource()
        if (!scheduler.isShutdown) {
            scheduler.shutdownNow()
        }
        callback = null
    }

    private fun startHeartbeat() {
        heartbeatFuture?.cancel(true)
        // An initial delay of 0 sends the first ping as soon as the socket opens. A pong must
        // arrive before the next tick: with the default 10 s interval, a ping at t=0 still
        // unanswered at t=10 triggers handleDisconnect.
        heartbeatFuture = scheduler.scheduleAtFixedRate({
            try {
                if (!isConnected.get() || webSocket == null) {
                    handleDisconnect("连接已失效，停止心跳")
                    return@scheduleAtFixedRate
                }
                if (!lastPingAnswered.get()) {
                    handleDisconnect("上一次心跳未收到Pong响应，判定连接异常")
                    return@scheduleAtFixedRate
                }
                val pingMsg = "{'type':'ping','ts':'${System.currentTimeMillis()}'}"
                val isSendSuccess = webSocket!!.send(pingMsg)
                if (isSendSuccess) {
                    // The ping is marked unanswered only after a successful send, so the next tick
                    // checks this ping.
                    lastPingAnswered.set(false)
                } else {
                    handleDisconnect("心跳包发送失败")
                }

            } catch (e: Exception) {
                handleDisconnect("心跳任务执行异常：${e.message}")
            }
        }, 0, heartbeatInterval, TimeUnit.SECONDS)
    }
    private fun handleDisconnect(errorMsg: String) {
        isConnected.set(false)
        heartbeatFuture?.cancel(true)
        // The field is cleared before cancel so that the listener's identity check ignores the
        // failure this cancel produces.
        val stale = webSocket
        webSocket = null
        stale?.cancel()
        callback?.onWsDisconnected(errorMsg)
        reconnect()
    }

    private fun reconnect() {
        // Skips when a socket is already up or after releaseResource.
        if (isConnected.get() || released) return
        // A maxReconnectCount of -1 means unlimited retries
        if (maxReconnectCount != -1 && reconnectCount.get() >= maxReconnectCount) {
            callback?.onWsDisconnected("重连次数已达上限（$maxReconnectCount 次），停止重连")
            // Resetting the counter lets a later manual connect get the full number of attempts
            // again.
            reconnectCount.set(0)
            return
        }
        // Exponential backoff in seconds, capped at 30
        val delaySeconds = min(3 * (1L shl reconnectCount.incrementAndGet()), 30L)
        scheduler.schedule({
            // released is checked again because releaseResource may run during the delay.
            if (!released) connect()
        }, delaySeconds, TimeUnit.SECONDS)
    }

    /**
     * onWsDisconnected also carries send failures and the retry-limit notice, not only socket
     * loss.
     */
    interface WsMessageCallback {
        fun onWsConnected()
        fun onWsDisconnected(errorMsg: String)
        fun onBusinessTextReceived(text: String)
        fun onBusinessBinaryReceived(bytes: ByteString)
    }

    /**
     * Called from OkHttp listener threads and from the scheduler thread; destroy sets it to null.
     */
    var callback: WsMessageCallback? = null
}
