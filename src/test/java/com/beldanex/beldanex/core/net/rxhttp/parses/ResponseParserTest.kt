package com.beldanex.beldanex.core.net.rxhttp.parses

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.core.net.AppException
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J93: the parsers' branches that UserRepositoryTest leaves: an empty payload, and failure codes on paged lists. */
@RunWith(RobolectricTestRunner::class)
class ResponseParserTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("beldanex.baseUrl", server.url("/").toString())
        RxHttpInit.init()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    @Test
    fun emptyPayloadReadsAsEmptyTextAndPagedListsFailOnlyOnServerError() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"操作成功","data":null}"""))
        assertEquals("", UserRepository.wsUrl().await())

        server.enqueue(MockResponse().setBody("""{"code":403,"msg":"无权限","records":[{"id":"5","title":"春天"}]}"""))
        assertEquals(listOf("春天"), UserRepository.topicHomeList().await().map { it.title })

        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"服务繁忙","records":[]}"""))
        val failure = try {
            UserRepository.topicHomeList().await()
            null
        } catch (e: AppException) {
            e.message
        }
        assertEquals("服务繁忙", failure)
    }
}
