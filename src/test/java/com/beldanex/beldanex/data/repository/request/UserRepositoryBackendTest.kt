package com.beldanex.beldanex.data.repository.request

import com.beldanex.beldanex.data.model.CacheConfig
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.core.net.AppException
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** J9 and J11: SMS-code login of a new phone, then setting its password, through UserRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryBackendTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("beldanex.baseUrl", server.start())
        RxHttpInit.init()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("beldanex.baseUrl")
    }

    @Test
    fun codeLoginCreatesTheMemberWhoThenSetsAPassword() = runBlocking {
        val phone = "13912345678"
        UserRepository.getAuthCode(phone).await()
        val wrong = try {
            UserRepository.LOGINByCode("wrong", phone, "1").await()
            null
        } catch (e: AppException) {
            e.message
        }
        assertEquals("验证码错误或已过期", wrong)

        CacheConfig.token = UserRepository.LOGINByCode(server.smsCode(phone)!!, phone, "1").await().access_token
        val fresh = UserRepository.memberinfo().await().sysMember!!
        assertEquals(phone, fresh.phone)
        assertNull(fresh.password)
        assertNull(fresh.ageGroup)

        UserRepository.modify("secret1").await()
        assertTrue(UserRepository.memberinfo().await().sysMember!!.password!!.isNotEmpty())
        assertTrue(UserRepository.loginLivedata(phone, "secret1").await().access_token.isNotEmpty())
    }
}
