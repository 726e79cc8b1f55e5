/*
 * Shows and edits the current member's profile: lazyLoadData fetches member info, caches it in
 * CacheConfig and fills in the avatar, nickname, gender and bio. Nickname edits happen on a
 * separate screen, and their result comes back through CacheConfig.tempName in onResume; gender is
 * picked from a bottom sheet into selectedGender. The avatar is uploaded by itself as soon as a
 * photo is taken or picked: the image is written to a JPEG in the cache dir, held in avatarFile
 * and sent by saveAvatar. The save button sends nickname, bio and gender together and clears
 * tempName on success.
 */
package com.beldanex.beldanex.ui.me.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentEditProfileBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.loadRound

class EditProfileFragment : BaseFragment<MeViewModel,FragmentEditProfileBinding>(){
    /**
     * Set by onActivityResult just before saveAvatar reads it; it is null when writing the image
     * failed.
     */
    private var avatarFile: File? = null
    // 记录用户选择的性别
    private var selectedGender = "男"
    companion object {
        /**
         * These codes match each launch in openCamera, openAlbum and checkCameraPermission to its
         * branch in onActivityResult or onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA = 1002
        private const val REQUEST_GALLERY = 1003
        private const val REQUEST_CAMERA_PERMISSION = 1004
    }
    var onlyAvatar = false
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.llNickname.clickNoRepeat {
            nav().navigate(
                EditProfileFragmentDirections.toEditNicknameFragment()
            )
        }
        mBind.llGender.clickNoRepeat {
            showGenderPopup()
        }
        mBind.ivAvatar.clickNoRepeat {
            showAvatarSourcePopup()
        }
        // 简介输入监听
        mBind.etBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including the setText in lazyLoadData, so 12 characters
                // shows 12/70.
                mBind.tvBioCount.text = "${s?.length ?: 0}/70"
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        mBind.btnSave.clickNoRepeat {
            // Read from the label, so it holds either the loaded nickname or the tempName value
            // that onResume put there.
            val nickname = mBind.tvNickname.text.toString()
            val introduce  = mBind.etBio.text.toString()
            val gender = selectedGender
            //调用ViewModel的modify方法
            modifyProfile(nickname, introduce, gender)
        }
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.memberInfo().obs(this
        ) {
            onSuccess {
                it.sysMember?.let { member ->
                    CacheConfig.memberInfo = member
                    CacheConfig.phone = member.phone
                    // 加载头像
                    mBind.ivAvatar.loadAvatar(member.avatar,member.gender)
                    // 填充数据
                    mBind.tvNickname.text = member.nickname
                    // Gender code 0 maps to the male label and any other value to the female
                    // label.
                    selectedGender = if(member.gender == 0)"男" else "女"
                    mBind.tvGender.text = selectedGender
                    // A null introduction clears the field instead of leaving old text, which also
                    // resets the counter to 0/70.
                    member.introduction?.let { intro ->
                        mBind.etBio.setText(intro)
                    } ?: run {
                        mBind.etBio.setText("")
                    }
                }
            }
            onError { throwable ->
                showMessage(throwable.msg)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on return from the nickname screen; an empty or null tempName leaves the label as
        // it is.
        if (!TextUtils.isEmpty(CacheConfig.tempName)){
            mBind.tvNickname.text = CacheConfig.tempName
        }
    }
    private fun showGenderPopup() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.popup_gender, null)
        dialog.setContentView(view)
        dialog.show()
        // Either choice only updates local state and the label; nothing is sent until save.
        view.findViewById<View>(R.id.tv_male).clickNoRepeat {
            selectedGender = "男"
            mBind.tvGender.text = selectedGender
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_female).clickNoRepeat  {
            selectedGender = "女"
            mBind.tvGender.text = selectedGender
            dialog.dismiss()
        }
    }
    private fun showAvatarSourcePopup() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.popup_image_source, null)
        dialog.setContentView(view)
        dialog.show()
        // 点击拍摄
        view.findViewById<View>(R.id.tvCamera).clickNoRepeat  {
            // The sheet is dismissed first so it is gone before the permission prompt or camera
            // appears.
            dialog.dismiss()
            checkCameraPermission()
        }
        // 点击选择相册
        view.findViewById<View>(R.id.tvAlbum).clickNoRepeat  {
            dialog.dismiss()
            openAlbum()
        }
    }
    // 检查相机权限
    private fun checkCameraPermission() {
        // With the permission already granted the camera opens at once; otherwise the answer
        // arrives in onRequestPermissionsResult, which opens the camera if it is granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            // 请求相机权限
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION
            )
        }
    }
    // 打开相机
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles the capture intent, so a toast is shown
        // instead of launching.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAMERA)
        } else {
            Toast.makeText(requireContext(), "无法打开相机", Toast.LENGTH_SHORT).show()
        }
    }
    // 打开相册
    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY)
    }
    // 将 Bitmap 转为 File
    private fun bitmapToFile(bitmap: Bitmap): File? {
        // The timestamp gives each image its own cache file, so an earlier avatar file is not
        // overwritten.
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        return try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    // 处理权限请求结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, which happens when the request is cancelled, counts as
            // denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(requireContext(), "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
            }
        }
    }
    // 处理返回结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Without EXTRA_OUTPUT the capture app returns only a small thumbnail Bitmap
                    // under the "data" extra, and that thumbnail is what gets saved.
                    val bitmap = data?.extras?.get("data") as? Bitmap
                    bitmap?.let {
                        avatarFile = bitmapToFile(it)
                        saveAvatar()
                    }
                }
            }
            REQUEST_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content URI is copied to a local file because uploadOnlyAvatar
                    // takes a path.
                    val uri = data?.data
                    uri?.let {
                        avatarFile = uriToFile(it)
                        saveAvatar()
                    }
                }
            }
        }
    }
    fun saveAvatar(){
        /**
         * 上传头像，成功后回显
         */
        onlyAvatar = true
        // Nothing is uploaded when avatarFile is null, such as when the JPEG write failed.
        avatarFile?.let {
            // 调用 ViewModel 的方法进行上传
            mViewModel.uploadOnlyAvatar(it.absolutePath).obs(this
            ) {
                onSuccess {
                    //显示本地头像文件
                    mBind.ivAvatar.loadRound(avatarFile, 360)
                    // The success value replaces the cached member's avatar, so readers of
                    // CacheConfig.memberInfo see the new one.
                    CacheConfig.memberInfo = CacheConfig.memberInfo!!.apply { avatar = it }
                }
                onError { throwable->
                    showMessage(throwable.msg)
                }
            }
        }
    }
    fun uriToFile(uri: Uri): File? {
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        return try {
            // use closes both streams even if copying throws; a null input stream counts as end of
            // data at once.
            requireContext().contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1024-byte chunks: a 2500-byte image gives reads of 1024, 1024 and
                    // 452 before -1 ends the loop.
                    while ((inputStream?.read(buffer) ?: -1).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    private fun modifyProfile(nickname: String, introduce : String, gender: String) {
        // The label is mapped back to the server code: the male label sends 0 and anything else
        // sends 1, the inverse of the mapping in lazyLoadData.
        mViewModel.modify(nickname,if ("男" != gender)1 else 0,introduce).obs(this
        ) {
            onSuccess {
                // Cleared so a later visit to this screen does not show a stale nickname from
                // onResume.
                CacheConfig.tempName = ""
                this@EditProfileFragment.nav().navigateUp()
            }
            onError { error->
                showMessage(error.msg)
            }
        }
    }
}
