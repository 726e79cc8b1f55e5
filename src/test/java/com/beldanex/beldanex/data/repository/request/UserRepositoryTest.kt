/*
 * Sends UserRepository calls through RxHttpInit to a MockWebServer that the beldanex.baseUrl
 * property points at. Each call gets a canned JSON envelope from answer or enqueue. The test then
 * reads the recorded request to check method, path, Authorization header and body. Further tests
 * cover failure codes: a code of 500 raises an AppException with the server's message, and a code
 * of 401 also empties the stored token and member. A paged list with code 403 still returns its
 * records.
 */
package com.beldanex.beldanex.data.repository.request

import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.SysMember
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.core.net.AppException
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J92 and J93: UserRepository calls sent through RxHttpInit's base address to a local server, and the response parsers' branches. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be started before its url can be read. The property must be set before
        // init, because init reads baseUrl only once, as the default domain.
        server.start()
        System.setProperty("beldanex.baseUrl", server.url("/").toString())
        RxHttpInit.init()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The property is cleared so that later tests in the same process do not send requests to
        // a server that has shut down.
        System.clearProperty("beldanex.baseUrl")
    }

    /**
     * The payload goes into both data and records, so plain and paged parsers each find it.
     */
    private fun answer(code: Int, data: String, msg: String = "操作成功") =
        server.enqueue(MockResponse().setBody("""{"code":$code,"msg":"$msg","data":$data,"records":$data}"""))

    @Test
    fun requestsAreBuiltSentAndParsed() = runBlocking {
        // A token is stored here, yet the login request below carries no Authorization header.
        CacheConfig.token = "old"
        answer(200, """{"access_token":"tk1","expires_in":3600}""")
        assertEquals("tk1", UserRepository.login("alice", "pw").await().access_token)
        server.takeRequest().run {
            assertEquals("POST /auth/login/app/pass", "$method $path")
            assertNull(getHeader("Authorization"))
            assertEquals("""{"username":"alice","password":"pw"}""", body.readUtf8())
        }

        // From here on each request should carry "Bearer tk1".
        CacheConfig.token = "tk1"
        answer(200, "null")
        UserRepository.categorySave(listOf(mapOf("categoryId" to "3"))).await()
        server.takeRequest().run {
            assertEquals("POST /app/member/category/save", "$method $path")
            assertEquals("Bearer tk1", getHeader("Authorization"))
            assertEquals("""[{"categoryId":"3"}]""", body.readUtf8())
        }

        answer(200, "[]")
        assertEquals(0, UserRepository.topicPostList("12").await().size)
        // The topic id "12" goes out as the number 12, with a page of size 1000 and page 1.
        assertEquals("""{"size":1000,"topicId":12,"current":1}""", server.takeRequest().body.readUtf8())

        answer(200, """{"sysMember":{"id":"7","nickname":"Bob"}}""")
        assertEquals("Bob", UserRepository.userInfo("7").await().sysMember!!.nickname)
        assertEquals("GET /app/member/7/memberinfo", server.takeRequest().run { "$method $path" })

        answer(200, "3")
        assertEquals(3, UserRepository.getListingNum().await())
        // The request is taken off the queue unchecked, so that the next takeRequest reads the
        // register call.
        server.takeRequest()

        answer(200, "null")
        UserRepository.register("alice", "pw").await()
        // register sends a form body that repeats the password as repassword.
        assertEquals("username=alice&password=pw&repassword=pw", server.takeRequest().body.readUtf8())

        val file = File.createTempFile("avatar", ".png").apply { writeText("PNG") }
        answer(200, """{"url":"http://files/avatar.png"}""")
        // The upload is sent as multipart form data with the file in a part named "file".
        assertEquals("http://files/avatar.png", UserRepository.upload(file.path).await().url)
        server.takeRequest().run {
            assertTrue(getHeader("Content-Type")!!.startsWith("multipart/form-data"))
            assertTrue(body.readUtf8().contains("name=\"file\"; filename=\"${file.name}\""))
        }
    }

    @Test
    fun failureCodeThrowsItsMessageAnd401ClearsTheSession() = runBlocking {
        answer(500, "null", "手机号已被注册")
        // For code 500, the server's own message becomes the exception message.
        assertEquals("手机号已被注册", failure { UserRepository.memberinfo().await() }.message)

        // The same 401 handling is checked on a plain call and on a paged list call.
        for (call in listOf<suspend () -> Any?>({ UserRepository.memberinfo().await() }, { UserRepository.topicHomeList().await() })) {
            CacheConfig.token = "tk1"
            CacheConfig.memberInfo = SysMember(id = "7")
            answer(401, "null", "token invalid")
            // For 401, the server's message is replaced by a fixed text, and the token and member
            // are cleared.
            assertEquals("登录信息已经过期，请重新登录", failure { call() }.message)
            assertEquals("", CacheConfig.token)
            assertNull(CacheConfig.memberInfo)
        }
    }

    /** The parsers' branches the calls above leave: an empty payload, and failure codes on paged lists. */
    @Test
    fun emptyPayloadReadsAsEmptyTextAndPagedListsFailOnlyOnServerError() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"操作成功","data":null}"""))
        // A null data field reads back as empty text.
        assertEquals("", UserRepository.wsUrl().await())

        server.enqueue(MockResponse().setBody("""{"code":403,"msg":"无权限","records":[{"id":"5","title":"春天"}]}"""))
        // A 403 on a paged list still returns its records instead of throwing.
        assertEquals(listOf("春天"), UserRepository.topicHomeList().await().map { it.title })

        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"服务繁忙","records":[]}"""))
        assertEquals("服务繁忙", failure { UserRepository.topicHomeList().await() }.message)
    }

    /**
     * Returns the AppException that the block throws. If the block returns normally, the
     * AssertionError, which is not an AppException, fails the test.
     */
    private suspend fun failure(block: suspend () -> Unit): AppException =
        try {
            block()
            throw AssertionError("no AppException")
        } catch (e: AppException) {
            e
        }
}
