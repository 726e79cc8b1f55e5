package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** J12: register (no screen calls it) creates the account, then signs it in with the same password. */
class UserViewModelTest : BackendTest() {

    @Test
    fun registerCreatesTheAccountAndSignsIn() {
        val token = UserViewModel().register("newcomer", "secret1").await()
        val id = memberId("newcomer")
        assertEquals(id, synchronized(server.state) { server.state.sessions[token.access_token]!!.memberId })
        assertEquals("secret1", synchronized(server.state) { server.state.member(id).password })
    }
}
