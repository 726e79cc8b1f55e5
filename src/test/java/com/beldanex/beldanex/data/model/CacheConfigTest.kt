package com.beldanex.beldanex.data.model

import com.beldanex.beldanex.data.model.entity.SysMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J96: the stored session reads back a masked-safe phone and a fresh copy of the member. */
@RunWith(RobolectricTestRunner::class)
class CacheConfigTest {

    @Test
    fun phoneAndMemberReadBackAsStored() {
        for (none in listOf("", null)) {
            CacheConfig.phone = none
            assertEquals("-", CacheConfig.phone)
        }
        CacheConfig.phone = "13800000001"
        assertEquals("13800000001", CacheConfig.phone)

        CacheConfig.memberInfo = SysMember(id = "7", nickname = "Bob", gender = 1)
        // each read is a new copy: a change is kept only once it is stored again
        CacheConfig.memberInfo!!.avatar = "a.png"
        val member = CacheConfig.memberInfo!!
        assertEquals(Triple("Bob", 1, null), Triple(member.nickname, member.gender, member.avatar))
        CacheConfig.memberInfo = member.apply { avatar = "a.png" }
        assertEquals("a.png", CacheConfig.memberInfo!!.avatar)
        CacheConfig.memberInfo = null
        assertNull(CacheConfig.memberInfo)
    }
}
