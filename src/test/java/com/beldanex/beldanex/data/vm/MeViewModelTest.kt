package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** MeViewModel.upload (no screen calls it): the picked avatar is uploaded and set on the profile with the new details. */
class MeViewModelTest : BackendTest() {

    @Test
    fun uploadSetsTheUploadedAvatarAndTheDetails() {
        val id = signIn("demo")
        MeViewModel().upload("新名字", picture().absolutePath, gender = 2).observeForever {}
        waitFor("the details saved") { member(id).nickname == "新名字" }
        assertTrue(member(id).avatar.orEmpty().endsWith("_pick.png"))
    }
}
