/*
 * Lets the user file a report by adding a reason and pictures to a JSON map passed in as a
 * navigation argument, then sending it through the view model. The map is parsed lazily from the
 * content argument. fileList backs the picture grid: each picked image is copied to a cache file,
 * uploaded, and inserted as a PostPic before the trailing add cell. submit writes the reason and
 * uploaded URLs into the map, serialises it and posts it, then navigates up once the success
 * dialog is confirmed.
 */
package com.beldanex.beldanex.ui.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentReportBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.gson
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.util.toJsonStr
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.showDialogMessage
import java.io.File

/**
 * 举报帖子或评论：content 为举报信息 JSON，补上举报原因和图片后提交
 */
class ReportFragment : BaseFragment<TopicViewModel, FragmentReportBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "举报"

    /**
     * Parsed on first access into a mutable map so that submit can add keys to it. The same
     * instance is kept afterwards, so keys written by one submit stay for the next.
     */
    private val content: HashMap<String, Any?> by lazy {
        gson.fromJson(
            ReportFragmentArgs.fromBundle(requireArguments()).content,
            object : TypeToken<HashMap<String, Any?>>() {}.type
        )
    }

    // 末尾的空字符串是“添加图片”格子，上传的图片插在它前面
    var fileList = ArrayList<Any>(arrayListOf(""))

    /**
     * Request code sent with the gallery intent and compared in onActivityResult to recognise its
     * result.
     */
    val REQUEST_GALLERY = 1003

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.tvTitle.text = title
        // A missing reportContent key leaves the label empty.
        mBind.tvContent.text = content["reportContent"]?.toString() ?: ""
        mBind.tvCharCount.text = "0/1000"
        mBind.etProblemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the length is shown; for example, 12 typed characters display as 12/1000.
                mBind.tvCharCount.text = "${s?.length ?: 0}/1000"
            }
        })
        // Three columns. The model's class picks the cell: PostPic items use the picture layout,
        // and the String placeholder uses the add layout.
        mBind.rvPics.grid(3).setup {
            addType<PostPic>(R.layout.item_pic)
            addType<String>(R.layout.item_pic_add)
            onBind {
                val model = getModel<Any>()
                // Only picture cells need binding; the add cell has nothing to fill.
                if (model is PostPic) {
                    getBindingOrNull<ItemPicBinding>()?.run {
                        ivPic.loadRound(model.fileUrl, 8)
                        ivDel.toVisible()
                    }
                }
            }
            onClick(R.id.llAddImage) {
                requireActivity().hideSoftKeyboard()
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_GALLERY
                )
            }
            onClick(R.id.ivDel) {
                // Removes the picture from the list the adapter shows, so it is also dropped from
                // the photos that submit sends.
                fileList.removeAt(adapterPosition)
                this@setup.notifyItemRemoved(adapterPosition)
            }
        }.models = fileList
        mBind.btnSubmit.clickNoRepeat {
            submit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // Nothing happens when the result carries no URI or when uriToFile returns null.
            data?.data?.let { uriToFile(it) }?.let { file ->
                mViewModel.upload(file).obs(this) {
                    onSuccess {
                        // Inserting at size - 1 keeps the add cell last. For example, [pic, ""]
                        // becomes [pic, new, ""].
                        fileList.add(fileList.size - 1, it)
                        mBind.rvPics.adapter!!.notifyDataSetChanged()
                    }
                    onError {
                        showMessage(it.msg)
                    }
                }
            }
        }
    }

    private fun uriToFile(uri: Uri): File? {
        // A timestamped name under the cache directory gives each pick its own file.
        val file = File(requireContext().cacheDir, "report_${System.currentTimeMillis()}.jpg")
        // A null stream returns null, so the caller skips the upload.
        val input = requireContext().contentResolver.openInputStream(uri) ?: return null
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        return file
    }

    private fun submit() {
        val reason = mBind.etProblemDescription.text.toString().trim()
        if (reason.isEmpty()) {
            showMessage("请输入举报原因")
            return
        }
        content["reportReason"] = reason
        // Only PostPic entries contribute URLs because the placeholder string is filtered out;
        // with no pictures the list is empty.
        content["photos"] = fileList.filterIsInstance<PostPic>().map { it.fileUrl }
        mViewModel.reportsAdd(content.toJsonStr()).obs(this) {
            onSuccess {
                showDialogMessage("举报提交成功", positiveAction = {
                    nav().navigateUp()
                })
            }
            onError {
                showMessage(it.msg)
            }
        }
    }
}
