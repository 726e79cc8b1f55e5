/*
 * Two tests edit the signed-in member's profile through EditProfileFragment and check each change
 * on the backend's member record, fetched again after every step. The first test reaches the
 * editor from my page. It changes the nickname on its own screen, sets the avatar from the gallery
 * and then from the camera, picks a gender, types a bio and saves. The second test opens the
 * editor directly for alice and saves only a bio. The camera path needs the CAMERA permission
 * granted and an activity registered for ACTION_IMAGE_CAPTURE before the camera option is tapped.
 */
package com.beldanex.beldanex.ui.me.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beldanex.beldanex.BackendTest
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.ui.me.meTab
import com.beldanex.beldanex.ui.me.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J59-J60: editing my profile (an avatar from the gallery or the camera, gender, bio) and my nickname. */
class EditProfileTest : BackendTest() {

    @Test
    fun editsTheAvatarNicknameGenderAndBio() {
        val demo = signIn("demo")
        val main = launchMain()
        meTab(main).find<View>(R.id.tvHomePage).tap()
        settle("my page") { main.destination() == R.id.meDetailFragment }
        main.screen().find<View>(R.id.llEdit).tap()
        settle("the editor") { main.screen() is EditProfileFragment }
        val edit = main.screen() as EditProfileFragment
        // The loaded nickname is awaited so no edit lands before the member's data is shown.
        settle("the member") { edit.find<TextView>(R.id.tv_nickname).text == "小北" }
        // A local function, so every check calls member(demo) again instead of reusing one result.
        fun member() = member(demo)

        // the nickname screen saves the name at once and hands it back
        edit.find<View>(R.id.ll_nickname).tap()
        settle("the nickname editor") { main.destination() == R.id.EditNicknameFragment }
        val nickname = main.screen()
        // A blank name must be refused: after the save tap the stored nickname is still the old
        // one.
        nickname.find<EditText>(R.id.etNickname).setText(" ")
        nickname.find<View>(R.id.btnSave).tap()
        // Time is let pass so the second save tap is not taken as a repeated click.
        letTimePass()
        assertEquals("小北", member().nickname)
        nickname.find<EditText>(R.id.etNickname).setText("北北")
        nickname.find<View>(R.id.btnSave).tap()
        // Identity with the kept editor shows that the same fragment instance is returned to.
        settle("back on the profile") { main.screen() === edit }
        assertEquals("北北", member().nickname)
        // the profile's view is built anew, and loads the member again
        settle("the name handed back") { edit.find<TextView>(R.id.tv_nickname).text == "北北" }

        // the avatar: the gallery is asked for a picture, which is uploaded and set
        edit.find<View>(R.id.iv_avatar).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAlbum).tap()
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivityForResult.intent.action)
        // The gallery result is delivered under request code 1003; the camera result below uses
        // 1002.
        edit.pick(1003)
        settle("the avatar stored") { member().avatar != null }
        // Waits until the cached CacheConfig.memberInfo holds the same avatar as the server.
        settle("the avatar cached") { CacheConfig.memberInfo!!.avatar == member().avatar }
        // the camera, once allowed: its thumbnail is uploaded the same way
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Gives ACTION_IMAGE_CAPTURE an activity to resolve to, so the camera intent can be
        // started.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { name = "Camera"; applicationInfo = ApplicationInfo().apply { packageName = "camera" } }
        })
        letTimePass()
        edit.find<View>(R.id.iv_avatar).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCamera).tap()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).nextStartedActivityForResult.intent.action)
        // The gallery avatar is kept so the wait below can tell that the camera upload replaced
        // it.
        val picked = member().avatar
        // The camera result arrives as an 8x8 bitmap under the "data" extra, the key a thumbnail
        // capture returns.
        edit.onActivityResult(1002, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        settle("the photo stored") { member().avatar != picked && CacheConfig.memberInfo!!.avatar == member().avatar }

        edit.find<View>(R.id.ll_gender).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_female).tap()
        assertEquals("女", edit.find<TextView>(R.id.tv_gender).text)
        edit.find<EditText>(R.id.et_bio).setText("喜欢摄影")
        // The counter shows the characters typed over 70, so the four-character bio gives 4/70.
        assertEquals("4/70", edit.find<TextView>(R.id.tv_bio_count).text)

        edit.find<View>(R.id.btn_save).tap()
        settle("back on my page") { main.destination() == R.id.meDetailFragment }
        // Choosing the female option is stored as gender 1.
        assertEquals(1, member().gender)
        assertEquals("喜欢摄影", member().introduction)
    }

    @Test
    fun savingTheBioKeepsAFemaleMembersGender() {
        val id = signIn("alice")
        fun alice() = member(id)
        // Opens the editor destination directly instead of going through the me tab.
        val edit = launchMain().open(R.id.EditProfileFragment)
        settle("the member") { edit.find<TextView>(R.id.tv_gender).text == "女" }
        edit.find<EditText>(R.id.et_bio).setText("爱旅行")
        edit.find<View>(R.id.btn_save).tap()
        settle("the bio saved") { alice().introduction == "爱旅行" }
        // Saving only the bio must leave the stored gender at 1.
        assertEquals(1, alice().gender)
    }
}
