/*
 * Fragment for writing an answer to a topic. It loads the topic by the "id" argument and shows its
 * title, and only then wires the emoji, album, vote and send controls. Picked gallery images are
 * copied into the cache directory and uploaded, and each result is added to fileList ahead of a
 * trailing placeholder that draws the add cell. postVoteVo holds the vote draft and is shared by
 * the vote sheet, the vote banner and the send button; an empty map means no vote. Send builds a
 * map of text, pictures and vote, posts it, and navigates up on success.
 */
package com.beldanex.beldanex.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toChinese
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentWriteAnswerBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.ItemPostBinding
import com.beldanex.beldanex.databinding.PopToupiaoBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid

/**
 * 写回答
 */
class WriteAnswerFragment : BaseFragment<TopicViewModel, FragmentWriteAnswerBinding>() {
    companion object {
        /**
         * The bundle carries no entries, so articleId falls back to its default for fragments
         * built here.
         */
        fun newInstance(): WriteAnswerFragment {
            val bundle = Bundle()
            val fragment = WriteAnswerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override var showTitle: Boolean = false
    override val title: String = "首页"

    /**
     * Read once, on first access; missing arguments or a missing "id" key both yield the empty
     * default.
     */
    private val articleId by lazy {
        arguments?.getString("id") ?: ""
    }

    /**
     * Starts with one String that binds to item_pic_add. Uploads are inserted before it so it
     * stays last, e.g. two uploads give [pic1, pic2, ""].
     */
    var fileList: ArrayList<Any> = arrayListOf("")

    /**
     * Vote payload; initPostVote fills it, the sheet edits it, and the banner's delete button
     * empties it.
     */
    val postVoteVo = hashMapOf<String, Any>()


    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        initPicRecycleView()
        // Clearing the map returns to the no-vote state, so the next vote tap rebuilds fresh
        // defaults.
        mBind.ivTPDel.setOnClickListener {
            mBind.llTP.toGone()
            postVoteVo.clear()
        }
        mBind.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length, e.g. 12 characters gives "12/1000"; nothing here stops
                // typing past 1000.
                mBind.tvCharCount.text = "${s?.length ?: 0}/1000"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun initPicRecycleView() {
        // Three columns; the layout is chosen by model class, PostPic for a picture and String for
        // the add cell.
        mBind.rvPics.grid(3).setup {
            addType<PostPic>(R.layout.item_pic)
            addType<String>(R.layout.item_pic_add)
            onBind {
                when (val model = getModel<Any>()) {
                    is PostPic -> {
                        getBindingOrNull<ItemPicBinding>()?.apply {

                            ivPic.loadRound(model.fileUrl, 8)
                            ivDel.toVisible()
                        }

                    }

                    is String -> {

                    }

                    else -> {

                    }
                }
            }
            onClick(R.id.llAddImage) {
                requireActivity().hideSoftKeyboard()
                openAlbum()
            }
            onClick(R.id.ivDel) {
                // adapterPosition indexes fileList directly because the same list is the adapter's
                // models.
                fileList.removeAt(adapterPosition)
                notifyDataSetChanged()
            }
        }.models = fileList
    }

    override fun lazyLoadData() {
        // initAnswer attaches the input buttons, so they have no handlers until this request
        // succeeds.
        mViewModel.topicInfo(articleId).obs(this) {
            onSuccess {
                initAnswer(it)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }


    private fun initTouPiao(binding: PopToupiaoBinding) {
        // Works on the list inside postVoteVo, so edits survive closing and reopening the sheet.
        // The cast needs initPostVote to have run, which the vote button ensures.
        val list = postVoteVo["postVoteOptionVos"] as ArrayList<HashMap<String, String?>>
        binding.rvItem.linear().setup {
            addType<HashMap<String, String?>>(R.layout.item_post)
            onBind {
                val model = getModel<HashMap<String, String?>>()
                // A new watcher per bind writes typed text into this row's own map.
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        model["content"] = "$s"
                    }

                }
                getBindingOrNull<ItemPostBinding>()?.apply {
                    // Label is "标题" plus the 1-based position passed through toChinese.
                    v3.text = "标题" + (adapterPosition + 1).toString().toChinese()
                    // Recycled rows still hold the old watcher in tag; removing it before setText
                    // stops the old row's map from getting this row's text. The new watcher is
                    // then stored in tag for the next bind.
                    if (etTitle.tag is TextWatcher) etTitle.removeTextChangedListener(etTitle.tag as TextWatcher)
                    etTitle.setText(list[adapterPosition]["content"])
                    etTitle.addTextChangedListener(textWatcher)
                    etTitle.tag = textWatcher
                }
            }
            onClick(R.id.ivDel) {
                list.removeAt(adapterPosition)
                notifyDataSetChanged()
            }
        }.models = list
        binding.llAdd.clickNoRepeat {
            // At most 10 options; each new one starts with empty content.
            if (list.size < 10) {
                list.add(hashMapOf("content" to ""))
                Log.e(TAG, "initTouPiao: ===" + Gson().toJson(list))
                binding.rvItem.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initPostVote() {
        // Defaults are an empty title, the topic id, multipleChoice 1, maxChoices 1 and two empty
        // options.
        postVoteVo["title"] = ""
        postVoteVo["topicId"] = articleId
        postVoteVo["multipleChoice"] = 1
        postVoteVo["maxChoices"] = 1
        postVoteVo["postVoteOptionVos"] = arrayListOf<HashMap<String, String?>>()
        repeat(2) {
            val map = hashMapOf<String, String?>("content" to "")
            (postVoteVo["postVoteOptionVos"] as ArrayList<HashMap<String, String?>>).add(map)
        }
    }

    private fun showTouPiao() {
        val binding = PopToupiaoBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        initTouPiao(binding)
        // Dismissing here does not copy the title, but option edits were already written by the
        // watchers.
        binding.llMain.clickNoRepeat {
            dialog.dismiss()
        }
        binding.btnPhone.clickNoRepeat {
            // The title is taken from the sheet on each confirm; the banner shows and the sheet
            // closes only when the vote passes checkPostVote.
            postVoteVo["title"] = binding.etTitle.text.toString()
            if (checkPostVote()) {
                mBind.llTP.toVisible()
                mBind.tvTPTitle.text = postVoteVo["title"].toString()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Returns true for an empty map (no vote). Otherwise it needs a non-empty title and at least
     * one option, each with non-empty content. It shows the first failing message and returns
     * false.
     */
    fun checkPostVote(): Boolean {
        if (postVoteVo.isEmpty()) return true
        if (postVoteVo["title"].toString().isEmpty()) {
            showMessage("请填写投票标题")
            return false
        }
        if ((postVoteVo["postVoteOptionVos"] as ArrayList<HashMap<String, String?>>).isEmpty()) {
            showMessage("请填写投票选项")
            return false
        }
        (postVoteVo["postVoteOptionVos"] as ArrayList<HashMap<String, String?>>).forEach {
            if (it["content"].toString().isEmpty()) {
                showMessage("请填写投票选项")
                return false
            }
        }
        return true
    }

    fun initAnswer(topicInfo: TopicInfo) {
        mBind.tvTopicTitle.text = topicInfo.title
        mBind.ivEmoji.clickNoRepeat {
            mBind.emoji.visibility = if (mBind.emoji.visibility == View.GONE) View.VISIBLE else View.GONE
            requireActivity().hideSoftKeyboard()

        }
        mBind.emoji.setOnEmojiPickedListener {
            mBind.etComment.append(it.emoji)
        }
        mBind.ivAlbum.clickNoRepeat {
            requireActivity().hideSoftKeyboard()
            openAlbum()
        }
        mBind.ivPost.clickNoRepeat {
            // Defaults are built only when no draft exists, so reopening keeps earlier entries.
            if (postVoteVo.isEmpty()) initPostVote()
            requireActivity().hideSoftKeyboard()
            showTouPiao()

        }
        mBind.btnSend.clickNoRepeat {
            val map = hashMapOf<String, Any>("topicId" to articleId,
                "content" to mBind.etComment.text.toString(),
            )
            // filterIsInstance drops the placeholder String, leaving only uploaded pictures.
            val picList = fileList.filterIsInstance<PostPic>()
            if (picList.isNotEmpty()) {
                map["postAttachmentVos"] = picList
            }
            // An invalid vote shows its message, but the post is still sent, just without
            // postVoteVo.
            if (checkPostVote()) {
                map["postVoteVo"] = postVoteVo
            }
            mViewModel.postAdd(map).obs(this) {
                onSuccess {
                    nav().navigateUp()
                }
                onError {
                    showMessage(it.msg)
                }
            }
        }
    }

    /**
     * Request code matched in onActivityResult to recognise the gallery result.
     */
    val REQUEST_GALLERY = 1003


    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without a uri leaves the list unchanged.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // 处理相册选择结果
            val uri = data?.data
            uri?.let {
                // 将Uri转换为File
                uploadFile(uriToFile(it))
            }
        }
    }

    fun uploadFile(file: File?) {
        // A null file from a failed copy skips the upload. On success the item goes in at size -
        // 1, before the placeholder, e.g. [""] becomes [pic, ""].
        file?.let { image ->
            mViewModel.upload(image).obs(this) {
                onSuccess {
                    fileList.add(fileList.size - 1, it)
                    mBind.rvPics.adapter!!.notifyDataSetChanged()
                }
                onError {
                    showMessage(it.msg)
                }
            }
        }
    }

    // 将Uri复制到缓存目录中的文件
    fun uriToFile(uri: Uri): File? {
        // The current-millis suffix gives each pick its own cache file.
        val file = File(
            requireContext().cacheDir,
            "avatar_${System.currentTimeMillis()}.jpg"
        )
        return try {
            // If this returns null, the read below falls back to -1, so an empty file is written
            // and still returned.
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            inputStream.use {
                FileOutputStream(file).use { outputStream ->

                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1024-byte chunks; also stores each read count in length until read
                    // returns -1.
                    while ((inputStream?.read(buffer) ?: -1).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }

                    outputStream.flush()
                }
            }

            file
        } catch (e: IOException) {
            e.printStackTrace()
            // On IOException it logs the trace, shows a message and returns null, so uploadFile
            // does nothing.
            showMessage("图片读取失败")
            null
        }
    }
}
