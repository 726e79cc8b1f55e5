// Stand-in for the app's backend (the API behind NetUrl.BASE_URL and its chat WebSocket): a small local server on MockWebServer that keeps its state in memory.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
const val TOKEN_TTL = 36000L

fun fmt(ms: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()))
fun iso(ms: Long): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).atZone(ZoneId.systemDefault()))

/** A paged answer in the flat shape PageResponseParser reads (records at the top level). */
class Page(val records: List<Any?>)

/** One uploaded multipart file part. */
class Part(val name: String, val fileName: String, val type: String, val bytes: ByteArray)

class Call(
    val srv: BackendServer, val me: Member?, val token: String?, val p: List<String>,
    val q: Map<String, String>, val b: JsonElement, val parts: List<Part>
) {
    val s get() = srv.state
    val m get() = me!!
    fun el(k: String, from: JsonElement = b) = (from as? JsonObject)?.get(k)?.takeUnless { it.isJsonNull }
    fun str(k: String, from: JsonElement = b) = el(k, from)?.asString
    fun int(k: String, from: JsonElement = b) = str(k, from)?.toDoubleOrNull()?.toInt()
    fun bool(k: String, from: JsonElement = b) = str(k, from)?.let { it == "true" }
    fun arr(from: JsonElement? = b) = (from as? JsonArray)?.toList() ?: listOf()
}

class Route(val method: String, val regex: Regex, val open: Boolean, val handler: Call.() -> Any?)

class BackendServer {
    val state = State()
    private val web = MockWebServer()
    private val routes = mutableListOf<Route>()
    private val sockets = mutableMapOf<String, MutableList<WebSocket>>()
    private val pending = mutableMapOf<String, MutableList<String>>()
    /** The address clients reach this server at, ending in "/"; absolute file and page URLs start with it. */
    var base = ""
        private set

    init {
        installRoutes()
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) { answer(request) }
        }
    }

    /** Starts on the port (0 = any free local port) and returns the base URL, e.g. http://localhost:8080/. */
    fun start(port: Int = 0): String {
        web.start(port)
        base = web.url("/").toString()
        return base
    }

    fun shutdown() = web.shutdown()

    /** Logs a seeded member in, as a test's own second client would (returns the token). */
    fun tokenOf(memberId: String): String = synchronized(state) { issue(state.member(memberId))["access_token"] as String }

    /** The SMS code last issued for a phone, as the member would read it from the text message. */
    fun smsCode(phone: String): String? = synchronized(state) { state.codes[phone]?.first }

    fun route(spec: String, open: Boolean = false, handler: Call.() -> Any?) {
        val (method, path) = spec.split(' ')
        routes += Route(method, Regex(path.replace("{}", "(\\d+)").replace("*", "(.+)")), open, handler)
    }

    fun issue(m: Member): Map<String, Any> {
        val t = UUID.randomUUID().toString().replace("-", "")
        state.sessions[t] = Session(m.id, now() + TOKEN_TTL * 1000)
        return mapOf("access_token" to t, "expires_in" to TOKEN_TTL)
    }

    fun url(path: String?) = if (path == null || path.startsWith("http")) path else base + path

    private fun answer(req: RecordedRequest): MockResponse {
        while (web.takeRequest(0, TimeUnit.SECONDS) != null) Unit // keep MockWebServer's request log from growing
        val u = req.requestUrl!!
        req.getHeader("Host")?.let { base = "${u.scheme}://$it/" }
        val path = u.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val q = u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
        // The app's calls carry the token as a bearer header, its chat WebSocket in the query.
        val token = req.getHeader("Authorization")?.removePrefix("Bearer ") ?: q["token"]
        val session = state.sessions[token]?.takeIf { it.expiresAt > now() }
        val me = session?.let { state.members[it.memberId] }
        if (req.getHeader("Upgrade").equals("websocket", true)) {
            return if (me == null) MockResponse().setResponseCode(401) else MockResponse().withWebSocketUpgrade(Sock(me.id))
        }
        val hit = routes.firstNotNullOfOrNull { r -> r.regex.matchEntire(path)?.takeIf { r.method == req.method }?.let { r to it } }
            ?: return MockResponse().setResponseCode(404).setBody("no route ${req.method} $path")
        val (route, match) = hit
        if (me == null && !route.open) return json(mapOf("code" to 401, "msg" to "登录信息已经过期，请重新登录", "data" to null))
        val raw = req.body.readByteArray()
        val type = req.getHeader("Content-Type") ?: ""
        val parts = if (type.startsWith("multipart")) multipart(raw, type) else listOf()
        val body: JsonElement = when {
            type.contains("x-www-form-urlencoded") -> JsonObject().apply {
                String(raw).split('&').filter { '=' in it }.forEach {
                    val (k, v) = it.split('=', limit = 2)
                    addProperty(java.net.URLDecoder.decode(k, "UTF-8"), java.net.URLDecoder.decode(v, "UTF-8"))
                }
            }
            raw.isEmpty() || parts.isNotEmpty() -> JsonNull.INSTANCE
            else -> JsonParser.parseString(String(raw))
        }
        val call = Call(this, me, token, match.groupValues.drop(1), q, body, parts)
        return try {
            when (val data = route.handler(call)) {
                is MockResponse -> data
                is Page -> {
                    val page = page(data.records, q)
                    json(page + mapOf("code" to 200, "msg" to "操作成功", "data" to page))
                }
                else -> json(mapOf("code" to 200, "msg" to "操作成功", "data" to data))
            }
        } catch (e: Exception) {
            json(mapOf("code" to 500, "msg" to (e.message ?: e.toString()), "data" to null))
        }
    }

    /** One page of a list, as the paged shapes carry it; current/size or pageNum/pageSize from the query. */
    fun page(all: List<Any?>, q: Map<String, String>, key: String = "records"): Map<String, Any?> {
        val current = (q["current"] ?: q["pageNum"])!!.toInt()
        val size = (q["size"] ?: q["pageSize"])!!.toInt()
        val from = minOf((current - 1) * size, all.size)
        return mapOf(key to all.subList(from, minOf(from + size, all.size)), "total" to all.size, "size" to size,
            "current" to current, "pages" to (all.size + size - 1) / size)
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun multipart(raw: ByteArray, type: String): List<Part> {
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val reader = MultipartReader(Buffer().write(raw), boundary)
        val out = mutableListOf<Part>()
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: ""
            fun attr(n: String) = Regex("\\b$n=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            out += Part(attr("name"), attr("filename"), part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
        }
        return out
    }

    // ---- chat WebSocket ----

    /**
     * Sends a business message (MessageInfo) to every open socket of the member; kept until the next
     * connect when none is open. msgType 0 chat, 1/4 system, 2/8 trade, 3 activity, 5 like, 6 comment, 7 tag.
     */
    fun push(to: String, msgType: Int, title: String, msg: String, from: String = "0", recordId: String = "", id: String = state.nid()) {
        val text = gson.toJson(mapOf(
            "id" to id, "isFriend" to (msgType == 0 && isFriend(from, to)), "isFromBroadcast" to false, "msg" to msg,
            "msgTime" to fmt(now()), "msgType" to msgType, "recordId" to recordId, "sourceMemberId" to from,
            "targetMemberId" to to, "title" to title
        ))
        val open = sockets[to]
        if (open.isNullOrEmpty()) pending.getOrPut(to) { mutableListOf() } += text else open.forEach { it.send(text) }
    }

    fun isFriend(a: String, b: String) = state.chats.any { it.fromId == a && it.toId == b } && state.chats.any { it.fromId == b && it.toId == a }

    /** Whether the member has a chat socket open here now. */
    fun online(memberId: String) = synchronized(state) { !sockets[memberId].isNullOrEmpty() }

    private inner class Sock(val memberId: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(state) {
            sockets.getOrPut(memberId) { mutableListOf() } += webSocket
            pending.remove(memberId)?.forEach { webSocket.send(it) }
            val m = state.members[memberId] ?: return@synchronized
            // Activity messages: each booth resource tied to an activity is announced once per member.
            state.booths.flatMap { it.resources }.filter { it.activityId.isNotEmpty() && m.activitiesSent.add(it.activityId) }
                .forEach { push(memberId, 3, it.title, url(it.image)!!, recordId = it.activityId) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.contains("ping")) {
                val ts = Regex("ts['\"]?\\s*:\\s*['\"]?(\\d+)").find(text)?.groupValues?.get(1) ?: now().toString()
                webSocket.send("{\"type\":\"pong\",\"ts\":\"$ts\"}")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            drop(webSocket)
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)

        private fun drop(webSocket: WebSocket) = synchronized(state) { sockets[memberId]?.remove(webSocket); Unit }
    }
}

/** Standalone start: `server.BackendServerKt [port]` (default 8080); the app then uses -Dbeldanex.baseUrl=<printed URL>. */
fun main(args: Array<String>) {
    val server = BackendServer()
    println("Backend stand-in listening at " + server.start(args.firstOrNull()?.toInt() ?: 8080))
    Thread.currentThread().join()
}
