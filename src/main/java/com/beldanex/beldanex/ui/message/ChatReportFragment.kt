/*
 * Collects a chat report: the user picks chat records on another screen, writes a description and
 * may attach gallery images, then everything is sent as one JSON body. The chosen record IDs come
 * back through the shared CacheConfig.chatList rather than a navigation result, so onResume and
 * submitFeedback read that list directly. Each picked image is copied to a cache file and uploaded
 * at once, and the returned PostPic is inserted into fileList, which is also the grid adapter's
 * model list. On submit, the base map from the "content" argument gets the record IDs, photo URLs
 * and reason added, and is then serialized for reportsChat.
 */
package com.beldanex.beldanex.ui.message

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentChatReportBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.gson
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.showDialogMessage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class ChatReportFragment : BaseFragment<TopicViewModel, FragmentChatReportBinding>() {

    companion object {
        const val REQUEST_CODE_PERMISSIONS = 200
    }

    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "用户反馈"

    /**
     * Falls back to an empty string when there are no arguments or no "userId" key; it is only
     * forwarded to the chat list screen.
     */
    private val userId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    /**
     * Both a missing key and missing arguments give 0, so 0 cannot be told apart from an absent
     * value.
     */
    private val listId: Long by lazy {
        arguments?.getLong("listId") ?: 0L
    }

    /**
     * Parsed once on first access into a mutable map, and submitFeedback writes into this same
     * instance, so a second submit overwrites the same three keys. Malformed JSON gives null
     * instead of throwing.
     */
    private val content: HashMap<String, Any>? by lazy {
        val json = arguments?.getString("content")!!
        try {
            gson.fromJson<HashMap<String, Any>>(
                json,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The single empty String is the trailing "add image" tile. Uploaded PostPic items are
     * inserted before it, so after two uploads the list is [p1, p2, ""].
     */
    var fileList = ArrayList<Any>(arrayListOf(""))

    /**
     * Runs again each time the user comes back from the chat list screen, so the label shows how
     * many records were chosen there.
     */
    override fun onResume() {
        super.onResume()
        if (CacheConfig.chatList.isEmpty()) {
            mBind.tvProblemType.text = "选择聊天记录"
        } else {
            mBind.tvProblemType.text = "已选择${CacheConfig.chatList.size}条聊天记录"
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.llChooseChat.clickNoRepeat {
            nav().navigate(
                ChatReportFragmentDirections.toChatListFragment(
                    userId = userId,
                    listId = listId
                )
            )
        }
        mBind.btnSubmit.clickNoRepeat {
            submitFeedback()
        }
        initPicRecycleView()
        // The counter starts at 0/1000 and afterTextChanged rewrites it with the current length
        // after every edit.
        mBind.tvCharCount.text = "0/1000"
        // 监听输入框文本变化
        mBind.etProblemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                mBind.tvCharCount.text = "$len/1000"
            }
        })
    }

    private fun initPicRecycleView() {
        // Three columns. The row layout is picked by model class: PostPic uses item_pic and String
        // uses item_pic_add.
        mBind.rvPics.grid(3).setup {
            addType<PostPic>(R.layout.item_pic)
            addType<String>(R.layout.item_pic_add)
            onBind {
                val model = getModel<Any>()
                if (model is PostPic) {
                    // 复用已有绑定，否则通过反射创建并缓存
                    val binding: ItemPicBinding? = if (viewBinding == null) {
                        try {
                            val bound = ItemPicBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? ItemPicBinding
                            viewBinding = bound
                            bound
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else {
                        viewBinding as? ItemPicBinding
                    }
                    binding?.run {
                        this.ivPic.loadRound(model.fileUrl, 8)
                        this.ivDel.toVisible()
                    }
                }
            }
            // Hides the keyboard before opening the gallery so it does not stay open over the
            // picker.
            onClick(R.id.llAddImage) {
                requireActivity().hideSoftKeyboard()
                openAlbum()
            }
            onClick(R.id.ivDel) {
                // fileList is the adapter's own model list, so removing at the holder's position
                // and notifying keeps the grid and the data in step.
                fileList.removeAt(adapterPosition)
                this@setup.notifyItemRemoved(adapterPosition)
            }


        }.models = fileList
    }

    /**
     * Asks only for permissions not yet granted, all in one request under code 200. If every one
     * is already granted, nothing is requested. Answers arrive in onRequestPermissionsResult.
     */
    private fun checkPermissions() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        val permissionsToRequest = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        }
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissionsToRequest.toTypedArray(),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    // 相册请求码
    val REQUEST_GALLERY = 1003

    private fun openAlbum() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The picked image comes back in onActivityResult under REQUEST_GALLERY.
        startActivityForResult(intent, REQUEST_GALLERY)

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK gallery result with a non-null URI goes on to copy and upload.
        // Cancelling or a missing URI does nothing.
        when (requestCode) {
            REQUEST_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    uri?.let {
                        val file = uriToFile(it)
                        uploadFile(file)
                    }
                }
            }
        }
    }

    /**
     * A null file, meaning the copy failed, is skipped. On success the PostPic goes in at size -
     * 1, just before the add tile; with [p1, ""] that is index 1, giving [p1, p2, ""].
     */
    fun uploadFile(file: File?) {
        if (file != null) {
            mViewModel.upload(file).obs(this) {
                onSuccess {
                    this@ChatReportFragment.fileList.add(fileList.size - 1, it)
                    this@ChatReportFragment.mBind.rvPics.adapter!!.notifyDataSetChanged()
                }
                onError {
                    showMessage(it.msg)
                }
            }
        }
    }

    fun uriToFile(uri: Uri): File? {
        // The name uses the current time in milliseconds, so each pick gets a fresh file in the
        // cache directory.
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            inputStream.use {
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // The also block assigns bytesRead before the comparison. If openInputStream
                    // returned null, the -1 fallback ends the loop at once and an empty file is
                    // returned.
                    while ((inputStream?.read(buffer) ?: -1).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                }
            }
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun submitFeedback() {

        val problemDescription = mBind.etProblemDescription.text.toString().trim()
        // The chat selection is checked before the description, so only the first missing item is
        // reported.
        if (CacheConfig.chatList.isEmpty()) {
            showMessage("请选择要举报的聊天记录")
            return
        }
        // The text was trimmed above, so a description of only spaces counts as empty.
        if (problemDescription.length == 0) {
            showMessage("请输入投诉内容")
            return
        }
        // 已上传图片的地址
        val imgUrls = fileList.filterIsInstance<PostPic>().map { it.fileUrl }

        // The record IDs become one comma-separated string; for example [3, 7] becomes "3,7".
        // Photos stay a list of URLs.
        content!!["chatRecordIds"] = CacheConfig.chatList.joinToString(",")
        content!!["photos"] = imgUrls
        content!!["reportReason"] = problemDescription

        // On success, a confirmation dialog is shown and confirming it navigates back. On error,
        // the server message is shown.
        mViewModel.reportsChat(content!!.toJsonStr())
            .obs(this){
                onSuccess {
                    showDialogMessage("举报提交成功", confirmClick = {
                        nav().navigateUp()
                    })
                }
                onError {
                    showMessage(it.msg)
                }
            }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Any single denial shows the message. An empty grantResults leaves the flag true, so
            // no message is shown.
            var allPermissionsGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false
                    break
                }
            }
            if (!allPermissionsGranted) {
                showMessage("需要权限才能上传图片")
            }
        }
    }

    override fun lazyLoadData() {
        updateProblemTypeUI()
    }

    private fun updateProblemTypeUI() {



    }
}
