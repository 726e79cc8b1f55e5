/*
 * Shows a bottom sheet with a three-column grid of the tags in tagList and lets the user check up
 * to three of them. Each TagInfo has two flags: isSelected marks tags chosen before the sheet
 * opened, which are shown greyed and locked, and isChecked tracks picks made here. Clicks change
 * isChecked on the shared list objects in place, after checking the three-tag limit and the
 * oppositeIds conflicts. Confirming, either here or in the details dialog, passes that same
 * tagList to onConfirm and dismisses the sheet.
 */
package com.beldanex.beldanex.utils.view.tags

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.TagInfo
import com.beldanex.beldanex.databinding.BottomTagListBinding
import com.beldanex.beldanex.databinding.ItemTagBinding
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.view.grid
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

/**
 * 标签筛选的BottomSheetDialog
 */
class TagBottomSheetDialog(
    private val context: Context,
    private val tagList: ArrayList<TagInfo>,
    private val onConfirm: (list: ArrayList<TagInfo>) -> Unit
) {
    /**
     * A single dialog instance is used by show() and by both dismiss paths, so confirming from the
     * details dialog also closes this sheet.
     */
    private val dialog = BottomSheetDialog(context)
    private val mBind: BottomTagListBinding

    init {
        val view = BottomTagListBinding.inflate(LayoutInflater.from(context))
        mBind = view
        initView()
        // Pre-selected tags start out checked, so code reading only isChecked still sees them;
        // clicks on them return early, so they stay checked.
        tagList.forEach { it.isChecked = it.isSelected }
        initEvent()
    }

    private fun initView() {
        dialog.setContentView(mBind.root)
        mBind.rvTags.grid(3).setup {
            addType<TagInfo> { R.layout.item_tag }
            onBind {
                val model = getModel<TagInfo>()
                getBindingOrNull<ItemTagBinding>()?.apply {
                    tvTag.text = model.tagName
                    ivTag.load(model.icon)
                    // Pre-selected tags keep the unchosen shape with grey text. Only tags that
                    // were not already selected get the chosen background when checked.
                    if (model.isSelected) { // item_tag被选中
                        tvTag.background = ViewShapeConfig.tagUnChoose
                        tvTag.setTextColor(Color.parseColor("#AEB5C4"))
                    } else {
                        tvTag.setTextColor(getColorExt(R.color.font_black))
                        if (model.isChecked) { // 点击item_tag后选中
                            tvTag.background = ViewShapeConfig.tagChoose
                        } else {
                            tvTag.background = ViewShapeConfig.tagUnChoose
                        }
                    }
                }
            }
            onClick(R.id.llTag){
                val model = getModel<TagInfo>()
                if (model.isSelected) {
                    (context as AppCompatActivity).showDialogMessage("当前标签已选择")
                    return@onClick
                }
                if (model.isChecked) {
                    model.isChecked = false
                    notifyItemChanged(adapterPosition)
                } else {
                    // 遍历tagList，删选出所有isChecked或isSelected为true的标签
                    val selectedTags = ArrayList<TagInfo>()
                    // For example, two pre-selected tags plus one checked here give a count of 3,
                    // so a fourth is refused. Unchecking a tag returns before this count is taken.
                    tagList.forEach {
                        if (it.isChecked || it.isSelected) {
                            selectedTags.add(it)
                        }
                    }
                    // 如果选择的标签数量大于等于3，则不允许再选择
                    // 如果其中的相反ID有包含被选中的标签ID，则不允许再选择
                    if (selectedTags.size >= 3) {
                        (context as AppCompatActivity).showDialogMessage("最多选择3个标签")
                        return@onClick
                    }
                    // 遍历tagList 删选出与当前标签互斥且isChecked或isSelected为true的标签
                    val notAllowSelectTags = ArrayList<TagInfo>()
                    tagList.forEach {
                        // A pair conflicts if either tag lists the other's id in oppositeIds, so
                        // the relation only has to be stored on one side.
                        if ((it.oppositeIds.contains(model.id) || model.oppositeIds.contains(it.id)) && (
                                    it.isChecked || it.isSelected
                                    )
                        ) {
                            notAllowSelectTags.add(it)
                        }
                    }
                    // 如果存在上述包含相反标签ID的列表大于0，则不允许再选择 弹出提示
                    if (notAllowSelectTags.isNotEmpty()) {
                        (context as AppCompatActivity).showDialogMessage("该标签与已选择的标签冲突，无法同时选择")
                        return@onClick

                    }
                    model.isChecked = true
                    notifyItemChanged(adapterPosition)
                }


            }
        }.models = tagList
    }

    private fun initEvent() {
        mBind.apply {
            ivDetails.setOnClickListener {
                TagBottomSheetDetailsDialog(context, tagList) {
                    // onConfirm receives the same mutable list that the clicks edited, with the
                    // isChecked flags as set here.
                    onConfirm(tagList)
                    dialog.dismiss()
                }.show()
            }
            btnSure.setOnClickListener {
                onConfirm(tagList)
                dialog.dismiss()
            }
        }
    }

    fun show() {
        dialog.show()
    }
}
