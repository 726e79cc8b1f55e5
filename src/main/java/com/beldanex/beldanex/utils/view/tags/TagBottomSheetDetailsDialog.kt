/*
 * A bottom sheet where the user picks up to three tags from a snapping carousel and sees the picks
 * in a grid below. The carousel list wraps tagList between two blank string entries, and whichever
 * tag snaps into place has its HTML description shown. Tapping a tag flips its isChecked flag
 * after a limit check and a conflict check, then updates smallList, which backs the grid. Deleting
 * in the grid clears the same flag in the carousel. The confirm button hands the checked tags in
 * smallList to onConfirm and closes the sheet.
 */
package com.beldanex.beldanex.utils.view.tags

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.TagInfo
import com.beldanex.beldanex.databinding.BannerItemBinding
import com.beldanex.beldanex.databinding.BottomTagDetailsListBinding
import com.beldanex.beldanex.databinding.ItemTagDelBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.getDrawableExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

/**
 * The TagInfo objects in tagList are placed into both lists without copying and their isChecked
 * flags are changed in place, so the caller's objects show the new state even without confirming.
 */
class TagBottomSheetDetailsDialog(
    private val context: Context,
    private val tagList: ArrayList<TagInfo>,//传入所有标签
    private val onConfirm: (List<TagInfo>) -> Unit
) {

    private val dialog = BottomSheetDialog(context)
    private val mBind = BottomTagDetailsListBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts with one blank placeholder at index 0 and gets another after the tags, so carousel
     * index i (1..tagList.size) matches tagList[i - 1].
     */
    private val mShowTagData = arrayListOf<Any>("")

    /**
     * Holds exactly the tags the grid shows, meaning the pre-selected ones plus those checked
     * here; grid positions are indexes into this list.
     */
    private val smallList = ArrayList<TagInfo>()

    init {
        initView()
        initEvent()
        initSmallTagList()
    }

    private fun initView() {
        dialog.setContentView(mBind.root)
        val manager = TagLayoutManager(context)
        manager.setBaseRotate(10f)
        manager.setMinScale(0.85f)
        manager.setYOffsetRatio(0.2f)
        manager.setItemGap(8f)
        mShowTagData.addAll(tagList)
        // With the leading blank, a list of 3 tags becomes 5 entries, and indexes 0 and 4 are
        // placeholders.
        mShowTagData.add("") //最后加一个空白项
        mBind.rvTags.layoutManager = manager
        mBind.rvTags.setup {
            // TagInfo and String both use banner_item, so placeholders get a real cell that is
            // then hidden in onBind.
            if (Modifier.isInterface(TagInfo::class.java.modifiers)) {
                interfacePool[typeOf<TagInfo>()] = { R.layout.banner_item }
            } else {
                typePool[typeOf<TagInfo>()] = { R.layout.banner_item }
            }

            if (Modifier.isInterface(String::class.java.modifiers)) {
                interfacePool[typeOf<String>()] = { R.layout.banner_item }
            } else {
                typePool[typeOf<String>()] = { R.layout.banner_item }
            }

            onBind {
                when (val model = getModel<Any>()) {
                    is String -> {
                        // The binding is made once per holder by calling the generated static
                        // bind(View) by reflection and is then cached in viewBinding; if bind
                        // throws, the row is left as it is.
                        val binding = if (viewBinding == null) {
                            try {
                                val bound = BannerItemBinding::class.java.getMethod("bind", View::class.java)
                                    .invoke(null, itemView) as? BannerItemBinding
                                viewBinding = bound
                                bound
                            } catch (e: InvocationTargetException) {
                                null
                            }
                        } else {
                            viewBinding as? BannerItemBinding
                        }
                        // Invisible rather than gone, so the blank cell keeps its size in the
                        // layout.
                        binding?.clMain?.toInVisible()
                    }

                    is TagInfo -> {
                        val binding = if (viewBinding == null) {
                            try {
                                val bound = BannerItemBinding::class.java.getMethod("bind", View::class.java)
                                    .invoke(null, itemView) as? BannerItemBinding
                                viewBinding = bound
                                bound
                            } catch (e: InvocationTargetException) {
                                null
                            }
                        } else {
                            viewBinding as? BannerItemBinding
                        }
                        if (binding != null) {
                            binding.ivTag.load(model.icon)
                            binding.tvTagName.text = model.tagName
                            binding.tvTagENName.text = model.tagEnglishName
                            // Only isChecked picks the highlighted look; a pre-selected tag that
                            // is not checked is drawn as unchecked here.
                            if (model.isChecked) {
                                binding.clMain.background =
                                    getDrawableExt(R.mipmap.ic_tag_check)
                                binding.ivTagCheck.toVisible()
                            } else {
                                binding.clMain.background =
                                    getDrawableExt(R.mipmap.ic_tag_uncheck)
                                binding.ivTagCheck.toGone()
                            }
                            binding.clMain.toVisible()
                        }
                    }
                }
            }

            onClick(R.id.clMain) {
                // Placeholder positions are ignored; getModel<TagInfo> would fail on their String
                // model.
                if (adapterPosition == 0 || adapterPosition == mShowTagData.size - 1) return@onClick
                //点击对应标签进行选择操作
                val data = getModel<TagInfo>()
                // Pre-selected tags are locked and cannot be toggled from this dialog.
                if (data.isSelected) {
                    (context as AppCompatActivity).showDialogMessage("当前标签已选择")
                    return@onClick
                }
                if (data.isChecked) {
                    //点击已经选择的标签即是取消选择
                    data.isChecked = false
                    // smallList is rebuilt from the carousel order rather than having one item
                    // removed, so the grid may reorder after an uncheck.
                    smallList.clear()
                    val filter = mShowTagData.filterIsInstance<TagInfo>()
                    filter.filter { it.isChecked || it.isSelected }
                        .also { smallList.addAll(it) }
                    mBind.rvSmallTags.adapter!!.notifyDataSetChanged()
                    notifyDataSetChanged()
                    return@onClick
                }
                // 1、先区分最多能够选择3个标签，若数量足够直接提示并且返回即可
                val filter = tagList.filter { it.isChecked || it.isSelected }
                // Pre-selected tags count toward the limit: with 2 selected and 1 checked, the
                // count is 3 and a fourth pick is refused.
                if (filter.size >= 3) {
                    (context as AppCompatActivity).showDialogMessage("最多选择3个标签")
                    return@onClick
                }
                // 2、判断当前选择的是否在已经选择的标签中 oppositeIds 中存在已选择的，若存在则提示不能选择
                val filter1 =
                    tagList.filter { (it.oppositeIds.contains(data.id) || data.oppositeIds.contains(it.id)) && (it.isChecked || it.isSelected) }
                // Conflict works both ways: if A.oppositeIds contains B.id, or B's contains A.id,
                // and B is checked or selected, then clicking A is refused.
                if (filter1.isNotEmpty()) {
                    (context as AppCompatActivity).showDialogMessage("该标签与已选择的标签冲突，无法同时选择")
                    return@onClick
                }
                // 以上不满足则表示可以执行点击选择操作
                smallList.add(data)
                // A new pick is appended to the end of the grid; both adapters are refreshed so
                // the grid and the carousel highlight stay in step.
                mBind.rvSmallTags.adapter!!.notifyDataSetChanged()
                data.isChecked = true
                notifyDataSetChanged()
            }
        }.models = mShowTagData

        //使用snaphelper作用与RecyclerView
        SnapHelperWithCallback {
            Log.e("wk", "initView: =====$it")
            // The callback gets the snapped carousel index; placeholders have no description, and
            // it - 1 maps real indexes back into tagList.
            if (it == 0 || it == mShowTagData.size - 1) return@SnapHelperWithCallback
            mBind.tvDetails.text =
                Html.fromHtml(tagList[it - 1].description, Html.FROM_HTML_MODE_LEGACY)
        }.attachToRecyclerView(mBind.rvTags)
        // Scrolls so the first real tag is in focus. The text below is set right away instead of
        // waiting for the snap callback; with an empty tagList, index 1 is the trailing blank, so
        // the cast gives null and the description is empty.
        mBind.rvTags.smoothScrollToPosition(1)

        //默认是第一个标签的介绍
        mBind.tvDetails.text =
            Html.fromHtml((mShowTagData[1] as? TagInfo)?.description ?: "", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun initEvent() {
        mBind.btnSure.setOnClickListener {
            // Only entries with isChecked are passed on, so a tag that was only pre-selected is
            // not included.
            onConfirm.invoke(smallList.filter { it.isChecked })
            dialog.dismiss()
        }
    }

    fun initSmallTagList() {
        // Pre-selected tags are seeded first, so they lead the grid until an uncheck rebuilds the
        // list in carousel order.
        smallList.addAll(tagList.filter { it.isSelected })//传入的已经选择的标签待处理
        // Three-column grid of the picked tags.
        mBind.rvSmallTags.grid(3).setup {
            if (Modifier.isInterface(TagInfo::class.java.modifiers)) {
                interfacePool[typeOf<TagInfo>()] = { R.layout.item_tag_del }
            } else {
                typePool[typeOf<TagInfo>()] = { R.layout.item_tag_del }
            }

            onBind {
                val post = getModel<TagInfo>()
                val viewBinding = if (viewBinding == null) {
                    try {
                        val bound = ItemTagDelBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as? ItemTagDelBinding
                        this.viewBinding = bound
                        bound
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    viewBinding as? ItemTagDelBinding
                }
                if (viewBinding != null) {
                    viewBinding.tvTag.text = post.tagName
                    viewBinding.ivTag.load(post.icon)
                    // Pre-selected tags are greyed and their delete icon is hidden, so they cannot
                    // be removed here; checked tags get the chosen background and a visible delete
                    // icon.
                    if (post.isSelected) {
                        viewBinding.tvTag.background = ViewShapeConfig.tagUnChoose
                        viewBinding.ivDel.toInVisible()
                        viewBinding.tvTag.setTextColor(Color.parseColor("#AEB5C4"))
                    } else {
                        viewBinding.tvTag.setTextColor(getColorExt(R.color.font_black))
                        if (post.isChecked) {
                            viewBinding.ivDel.toVisible()
                            viewBinding.tvTag.background = ViewShapeConfig.tagChoose
                        } else {
                            viewBinding.ivDel.toInVisible()
                            viewBinding.tvTag.background = ViewShapeConfig.tagUnChoose
                        }
                    }
                }
            }
            onClick(R.id.ivDel) {
                //修改选择状态，需要修改2处的状态
                val position = adapterPosition
                val post = getModel<TagInfo>()
                // The match is by id among the carousel's objects; since these are the same
                // instances as in smallList, post's own flag is cleared too.
                mShowTagData.filterIsInstance<TagInfo>().forEach {
                    if (it.id == post.id) {
                        it.isChecked = false
                    }
                }
                mBind.rvTags.adapter!!.notifyDataSetChanged()
                smallList.removeAt(position)
                notifyDataSetChanged()
            }
        }.models = smallList
    }

    /**
     * All setup runs in init, so the sheet is ready as soon as it is constructed; this only
     * displays it.
     */
    fun show() {
        dialog.show()
    }
}
