/*
 * Edits an existing post: it loads the post by id, fills the text box, the picture grid and an
 * optional vote, and sends the edited result back through the view model. lazyLoadData fetches the
 * post and hands it to initAnswer. initAnswer fills fileList and postVoteVo and wires the emoji,
 * album, vote and send buttons, so those buttons respond only once the post has loaded. fileList
 * always keeps its add-image slot as the last entry. In postVoteVo, an empty map means there is no
 * vote, and that is how checkPostVote, the vote button and the delete icon all read it.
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
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentWriteAnswerBinding
import com.beldanex.beldanex.databinding.ItemPicBinding
import com.beldanex.beldanex.databinding.ItemPostBinding
import com.beldanex.beldanex.databinding.PopToupiaoBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.grid
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UpdateAnswerFragment : BaseFragment<TopicViewModel, FragmentWriteAnswerBinding>() {
    override val title: String = "首页"
    override val showTitle: Boolean = false

    companion object {
        fun newInstance() = UpdateAnswerFragment().apply { arguments = Bundle() }
    }

    /**
     * Read from the "id" argument and passed to topicPostInfo; falls back to an empty string when
     * the argument is missing.
     */
    private val postId: String by lazy {
        arguments?.getString("id") ?: ""
    }

    // The trailing "" entry is the add-image slot; pictures are inserted before it.
    var fileList: ArrayList<Any?> = arrayListOf<Any?>("")

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat { nav().navigateUp() }

        initPicRecycleView()

        // Hides the vote block and empties postVoteVo. An empty map passes checkPostVote, so a
        // later send still includes postVoteVo, as an empty map.
        mBind.ivTPDel.setOnClickListener {
            mBind.llTP.toGone()
            postVoteVo.clear()
        }

        mBind.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows the current length against 1000; nothing here stops typing past it.
                mBind.tvCharCount.text = (s?.length ?: 0).toString() + "/1000"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    private fun initPicRecycleView() {
        // The grid has three columns, and the row layout is chosen by type: PostPic items use
        // item_pic and the String add slot uses item_pic_add. fileList is set as the models, and
        // later code changes fileList and then notifies the adapter.
        mBind.rvPics.grid(3).setup {
            addType<PostPic>(R.layout.item_pic)
            addType<String>(R.layout.item_pic_add)
            onBind {
                val model = getModel<Any>()
                when (model) {
                    is PostPic -> {
                        getBindingOrNull<ItemPicBinding>()?.apply {
                            ivPic.loadRound(model.fileUrl, 8)
                            ivDel.toVisible()
                        }
                    }

                    is String -> {

                    }
                }
            }

            onClick(R.id.llAddImage) {
                requireActivity().hideSoftKeyboard()
                openAlbum()
            }

            onClick(R.id.ivDel) {
                // The adapter position is used directly as the index into fileList, because
                // fileList is the list bound as the models.
                fileList.removeAt(getAdapterPosition())
                notifyItemRemoved(getAdapterPosition())
            }
        }.setModels(fileList)
    }

    /**
     * On success initAnswer fills the screen; on error only a message is shown.
     */
    override fun lazyLoadData() {
        mViewModel.topicPostInfo(postId)
            .obs(this) {
                onSuccess {
                    initAnswer(it)
                }
                onError {
                    showMessage(it.msg)
                }
            }
    }

    /**
     * Binds the vote options held in postVoteVo to the dialog. Each row writes its text straight
     * back into its own map in afterTextChanged, so edits reach postVoteVo without an explicit
     * save.
     */
    private fun initTouPiao(binding: PopToupiaoBinding) {
        val list =
            postVoteVo.get("postVoteOptionVos") as ArrayList<HashMap<String, String?>>
        binding.etTitle.setText(postVoteVo["title"].toString())
        binding.rvItem.linear().setup {
            addType<HashMap<String, String?>>(R.layout.item_post)
            onBind {
                val model = getModel<HashMap<String, String?>>()
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        model["content"] = s.toString()
                    }

                }
                getBindingOrNull<ItemPostBinding>()?.apply {
                    // The label is built from the 1-based position passed through toChinese, so
                    // row 0 gets the label for 1.
                    v3.text = "标题" + (getAdapterPosition() + 1).toString().toChinese()
                    // The watcher from the row's previous bind, kept in the tag, is removed before
                    // setText. Otherwise a recycled row would write into the previous item's map.
                    // Because the new watcher is added after setText, the initial text does not
                    // echo back either.
                    if (etTitle.tag is TextWatcher) {
                        etTitle.removeTextChangedListener(etTitle.tag as TextWatcher)
                    }
                    etTitle.setText(list[getAdapterPosition()]["content"])
                    etTitle.addTextChangedListener(textWatcher)
                    etTitle.tag = textWatcher
                }
            }
            onClick(R.id.ivDel) {
                list.removeAt(getAdapterPosition())
                // A full refresh is used so the position-based labels of the rows below the
                // removed one are renumbered.
                notifyDataSetChanged()
            }
        }.setModels(list)
        binding.llAdd.clickNoRepeat {
            // A row can be added only while the size is below 10, so there are at most 10 options:
            // at size 9 one more is added, and at size 10 nothing happens.
            if (list.size < 10) {
                list.add(hashMapOf("content" to ""))
                Log.e(TAG, "initTouPiao: ===" + Gson().toJson(list))
                binding.rvItem.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Seeds a blank vote: an empty title, topicId set to postId, multipleChoice and maxChoices
     * fixed at 1, and two empty options. Until the user fills these in, checkPostVote fails.
     */
    private fun initPostVote() {
        postVoteVo["title"] = ""
        postVoteVo["topicId"] = postId
        postVoteVo["multipleChoice"] = 1;
        postVoteVo["maxChoices"] = 1;

        val otherList: ArrayList<HashMap<String, String?>> = ArrayList()
        postVoteVo["postVoteOptionVos"] = otherList
        for (i in 0 until 2) {
            val map = HashMap<String, String?>()
            map["content"] = ""
            (postVoteVo["postVoteOptionVos"] as ArrayList<HashMap<String, String?>>).add(
                map
            )
        }
    }

    /**
     * The options are written live by their watchers, but the title is copied from etTitle only on
     * confirm. Closing the sheet through llMain keeps the option edits and drops the title edit.
     */
    private fun showTouPiao() {
        val binding = PopToupiaoBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        initTouPiao(binding)

        binding.llMain.clickNoRepeat {
            dialog.dismiss()
        }

        binding.btnPhone.clickNoRepeat {
            postVoteVo["title"] = binding.etTitle.getText().toString()
            // The sheet stays open until the vote is valid; on success the vote summary row is
            // shown with the title.
            if (checkPostVote()) {
                mBind.llTP.toVisible()
                mBind.tvTPTitle.text = postVoteVo["title"].toString()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    val postVoteVo: HashMap<String, Any?> = hashMapOf()
    /**
     * Returns true when there is no vote (an empty map). Otherwise it requires a non-empty title,
     * at least one option, and non-empty content in every option, and it shows a message for the
     * first failure.
     */
    fun checkPostVote(): Boolean {
        if (postVoteVo.isEmpty()) {
            return true
        }
        if (postVoteVo.get("title")
                .toString().isEmpty()
        ) {
            showMessage("请填写投票标题")
            return false
        }
        val options =
            postVoteVo.get("postVoteOptionVos") as ArrayList<HashMap<String, String?>>
        if (options.isEmpty()) {
            showMessage("请填写投票选项")
            return false
        }
        for (opt in options) {
            if (opt["content"].toString().isEmpty()) {
                showMessage("请填写投票选项")
                return false
            }
        }
        return true
    }

    fun initAnswer(topicInfo: TopicPostInfo) {
        mBind.etComment.setText(topicInfo.content)
        for (vos in topicInfo.postAttachmentVos) {
            // Each attachment is inserted just before the add slot. Starting from [""], the first
            // insert goes at index 0, giving [pic1, ""], and the second at index 1, giving [pic1,
            // pic2, ""].
            fileList.add(fileList.size - 1, PostPic(1, vos.fileUrl))
        }
        mBind.rvPics.adapter?.notifyDataSetChanged()
        postVoteVo.clear()
        if (topicInfo.postVoteVo != null) {
            postVoteVo["title"] = topicInfo.postVoteVo.title
            postVoteVo["topicId"] = topicInfo.topicId
            postVoteVo["multipleChoice"] = 1;
            postVoteVo["maxChoices"] = 1;
            mBind.tvTPTitle.text = postVoteVo["title"].toString()

            // Options from the server keep their id and voteId, and isVoted is stored as a string,
            // so the update can refer to existing options.
            val otherList: ArrayList<HashMap<String, Any?>> = ArrayList()
            for (vo in topicInfo.postVoteVo.postVoteOptionVos) {
                otherList.add(
                    hashMapOf(
                        "id" to vo.id,
                        "voteId" to vo.voteId,
                        "content" to vo.content,
                        "isVoted" to vo.isVoted.toString(),
                    )
                )
            }
            postVoteVo["postVoteOptionVos"] = otherList
            mBind.llTP.toVisible()
        }

        // A second request, made with this post's topicId, fills in the topic title shown on this
        // screen.
        mViewModel.topicInfo(topicInfo.topicId)
            .obs(this) {
                onSuccess {
                    mBind.tvTopicTitle.setText(it.title)
                }
                onError {
                    showMessage(it.msg)
                }
            }

        mBind.ivEmoji.clickNoRepeat {
            // Toggles the emoji panel and hides the keyboard so the two do not overlap.
            mBind.emoji.visibility = if (mBind.emoji.visibility == View.GONE) View.VISIBLE else View.GONE
            requireActivity().hideSoftKeyboard()
        }
        mBind.emoji.setOnEmojiPickedListener{
            mBind.etComment.append(it.emoji)
        }
        mBind.ivAlbum.clickNoRepeat {
            requireActivity().hideSoftKeyboard()
            openAlbum()
        }
        // The default vote is seeded only when none exists, so reopening the sheet keeps earlier
        // edits or the loaded vote.
        mBind.ivPost.clickNoRepeat {
            if (postVoteVo.isEmpty()) {
                initPostVote()
            }
            requireActivity().hideSoftKeyboard()
            showTouPiao()
        }
        mBind.btnSend.clickNoRepeat {
            val postvo = hashMapOf<String, Any>()
            postvo["id"] = topicInfo.id
            postvo["topicId"] = topicInfo.topicId
            postvo["content"] = mBind.etComment.getText().toString()
            // Only PostPic entries are sent, so the String add slot is left out, and the key is
            // omitted when no picture remains.
            val list = fileList.filterIsInstance<PostPic>()
            if (list.isNotEmpty()) {
                postvo.put("postAttachmentVos", list)
            }
            // When the vote is incomplete, checkPostVote shows a message, yet the update is still
            // sent, just without the postVoteVo key.
            if (checkPostVote()) {
                postvo.put("postVoteVo", postVoteVo)
            }

            mViewModel.postUpdate(postvo)
                .obs(this) {
                    onSuccess {
                        // On success the screen closes; on error the user stays with the edits
                        // intact.
                        nav().navigateUp()
                    }
                    onError {
                        showMessage(it.msg)
                    }
                }
        }
    }

    /**
     * Request code that onActivityResult uses to recognise the gallery pick.
     */
    val REQUEST_GALLERY = 1003
    private fun openAlbum() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick is handled: the image is copied into a local file, which
        // is then uploaded.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            val selectedImageUri = data?.data
            selectedImageUri?.let {
                val imageFile = uriToFile(it)
                uploadFile(imageFile)
            }
        }
    }

    fun uploadFile(file: File?) {
        // A null file, meaning the copy failed, is skipped without a message. The uploaded result
        // goes before the add slot, just as the loaded attachments do.
        if (file != null) {
            mViewModel.upload(file)
                .obs(this) {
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

    /**
     * Copies the picked content into a new cache file named with the current millisecond time, so
     * repeated picks do not overwrite each other.
     */
    fun uriToFile(uri: Uri): File? {
        val contentResolver = requireContext().contentResolver
        val file =
            File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        return try {
            contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // The copy runs in 1024-byte chunks until read returns -1. A null stream
                    // counts as -1 right away, so the file is returned empty.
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
}
