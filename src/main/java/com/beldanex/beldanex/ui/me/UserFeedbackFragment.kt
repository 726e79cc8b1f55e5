/*
 * Drives a feedback form screen. The user picks a problem category from a bottom sheet, types a
 * description under a live character counter, and attaches pictures chosen from the gallery. Each
 * picked image URI is copied into a cache file and uploaded through the view model. The returned
 * PostPic is inserted into fileList ahead of its trailing placeholder, so the add tile stays last
 * in the grid. On submit, the trimmed description, the numeric category in selectId and the URL of
 * every PostPic are sent together, and success shows a dialog whose button navigates back.
 */
package com.beldanex.beldanex.ui.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentUserFeedbackBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.PopupFeedbackTypeBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

class UserFeedbackFragment : BaseFragment<TopicViewModel, FragmentUserFeedbackBinding>() {

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "用户反馈"

    /**
     * Label shown in tvProblemType. It is always changed together with selectId, and it starts
     * paired with category 1.
     */
    private var selectedProblemType = "用户体验"
    /**
     * Numeric category sent by submitFeedback. The dialog assigns 1 to 4, one value per option.
     */
    private var selectId = 1
    private val selectedImages = mutableListOf<Uri>()
    private val MAX_IMAGES = 9

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 100
        const val REQUEST_CODE_CAMERA = 101
        const val REQUEST_CODE_PERMISSIONS = 200
    }

    // 数据集合
    var fileList = arrayListOf<Any>("")

    // 相册请求码
    val REQUEST_GALLERY = 1003

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }

        mBind.llProblemType.clickNoRepeat {
            showProblemTypeDialog()
        }

        mBind.btnSubmit.clickNoRepeat {
            submitFeedback()
        }

        initPicRecycleView()

        // 设置字数统计
        mBind.tvCharCount.text = "0/1000"
        // Recomputes the counter after each edit from the full text length, so pasting or deleting
        // several characters still gives the right count. For example, 12 characters shows
        // "12/1000".
        mBind.etProblemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBind.tvCharCount.text = "$length/1000"
            }
        })
    }

    private fun initPicRecycleView() {
        // Three-column grid. The adapter picks the layout from each model's runtime type: PostPic
        // uses item_pic and String uses the add tile.
        mBind.rvPics.grid(3).setup {

            addType<PostPic>(R.layout.item_pic)
            addType<String>(R.layout.item_pic_add)
            onBind {
                val model = getModel<Any>()
                if (model is PostPic) {
                    val binding = getBindingOrNull<ItemPicBinding>()
                    if (binding != null) {
                        // Loads the uploaded image by URL with corner radius 8 and reveals the
                        // delete icon on picture cells.
                        binding.ivPic.loadRound(model.fileUrl, 8)
                        binding.ivDel.toVisible()
                    }
                } else if (model is String) {

                }

            }

            // The keyboard is hidden first so it does not stay open over the screen while the
            // gallery runs.
            onClick(R.id.llAddImage) {
                requireActivity().hideSoftKeyboard()
                openAlbum()
            }
        }.setModels(fileList)
    }

    private fun showProblemTypeDialog() {
        val binding = PopupFeedbackTypeBinding.inflate(layoutInflater)
        // A new dialog is built on each call. Each option handler sets both the label and
        // selectId, refreshes the label, then dismisses the dialog.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        // 设置点击事件
        binding.tvSystemBug.clickNoRepeat {
            selectedProblemType = "系统BUG"
            selectId = 2
            updateProblemTypeUI()
            dialog.dismiss()
        }

        binding.tvUserExperience.clickNoRepeat {
            selectedProblemType = "用户体验"
            selectId = 1
            updateProblemTypeUI()
            dialog.dismiss()
        }

        binding.tvReport.clickNoRepeat {
            selectedProblemType = "交易问题"
            selectId = 3
            updateProblemTypeUI()
            dialog.dismiss()
        }

        binding.tvOther.clickNoRepeat {
            selectedProblemType = "其他"
            selectId = 4
            updateProblemTypeUI()
            dialog.dismiss()
        }

        binding.ivClose.clickNoRepeat {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun updateProblemTypeUI() {
        mBind.tvProblemType.text = selectedProblemType
    }


    private fun checkPermissions() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // Keeps only the permissions not yet granted, so nothing is requested when both are
        // already granted.
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), permissionsToRequest.toTypedArray(), REQUEST_CODE_PERMISSIONS)
        }
    }

    /*
     相册选择
     */
    // 打开相册
    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick is handled. A cancel, or a result with no URI, leaves the
        // list unchanged.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            data?.data?.also { uri ->
                val file = uriToFile(uri)
                // uriToFile returns null after an IOException, and uploadFile ignores null, so a
                // failed copy adds nothing.
                uploadFile(file)
            }
        }
    }

    fun uploadFile(file: File?) {
        file?.let {
            mViewModel.upload(it).obs(this){
                onSuccess {
                    // Inserting at size - 1 places the picture just before the placeholder. With
                    // fileList = [""], the first upload lands at index 0, giving [pic, ""].
                    fileList.add(fileList.size - 1,it)
                    mBind.rvPics.adapter!!.notifyDataSetChanged()
                }
                onError {
                    showMessage(it.msg)
                }
            }
        }
    }

    // 将 Uri 转换为 File
    fun uriToFile(uri: Uri): File? {
        // 使用 ContentResolver 读取文件
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            inputStream.use {
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Reads up to 1024 bytes per pass and writes exactly the count read. A null
                    // stream reads as -1, so the loop ends at once and an empty file is returned.
                    while ((inputStream?.read(buffer) ?: -1).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                }
            }
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private fun submitFeedback() {
        val description = mBind.etProblemDescription.text.toString().trim()

        // 输入验证
        if (description.isEmpty()) {
            showMessage("请输入问题描述")
            return
        }

        // Only PostPic items become URLs, so the placeholder string is dropped. With no pictures,
        // an empty list is sent.
        val photoUrls = fileList.filterIsInstance<PostPic>().map { it.fileUrl }

        mViewModel.userFeedback(description,selectId,photoUrls).obs(this){
            onSuccess {
                showDialogMessage("反馈提交成功", positiveAction = {
                    nav().navigateUp()
                })
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Any denied entry shows the message. An empty grantResults satisfies all() and shows
            // nothing.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // 权限已授予，可以打开相册
            } else {
                showMessage("需要权限才能上传图片")
            }
        }
    }

    override fun lazyLoadData() {
        // 初始化数据
        updateProblemTypeUI()


    }

}
