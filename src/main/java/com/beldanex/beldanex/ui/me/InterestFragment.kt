/*
 * Shows a three-column grid of interest categories loaded from UserViewModel, lets the user select
 * up to five, and saves the selection. lazyLoadData fetches the list, stores it in mCategoryList
 * and only then builds the grid, so the adapter and the save button share that one list. Taps in
 * the grid flip isSelected on the shared items. The save button reads those flags, sends the
 * selected ids with their sortOrder through categoryUpdate, and goes back on success. Errors from
 * either request are shown as a message.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.noober.background.view.BLTextView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.FragmentInterestBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

class InterestFragment : BaseFragment<UserViewModel, FragmentInterestBinding>() {

    override val title: String = "黑名单"

    override val showTitle: Boolean = false

    companion object {
        fun newInstance(): InterestFragment {
            val args = Bundle()
            val fragment = InterestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts empty and is replaced when loading succeeds; the grid's models, the five-item limit
     * check and the save button all read whichever list is current.
     */
    var mCategoryList = arrayListOf<CategoryItem>()

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.btnPhone.clickNoRepeat {
            // If the data has not loaded yet or nothing is selected, this is empty and an empty
            // list is sent.
            val selectedCats = mCategoryList.filter { it.isSelected }
            // Each entry becomes a map such as {categoryId: id, sortOrder: sortOrder}, keeping the
            // list order of mCategoryList.
            val categoryList = selectedCats.map { mapOf("categoryId" to it.id, "sortOrder" to it.sortOrder) }
            mViewModel.categoryUpdate(categoryList).obs(this) {
                onSuccess { nav().navigateUp() }
                onError { showMessage(it.msg) }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.categoryList().obs(this) {
            onSuccess {
                mCategoryList = it
                // The grid is set up only after data arrives, so its models point at the loaded
                // list; reassigning mCategoryList elsewhere without calling this again would leave
                // the adapter on the old list.
                initRecList()
            }
            onError { showMessage(it.msg) }
        }
    }

    private fun initRecList() {
        // Three columns, with divider spacing of 48 in the horizontal orientation and 36 in the
        // vertical one.
        mBind.rvBan.grid(3).dividerSpace(48, DividerOrientation.HORIZONTAL).dividerSpace(36, DividerOrientation.VERTICAL).setup {
            addType<CategoryItem>(R.layout.item_interest)
            onBind {
                val model = getModel<CategoryItem>()
                val tvInterest = findView<BLTextView>(R.id.tvInterest)
                tvInterest.text = model.categoryName
                // Selected items get the chosen shape and blue text, and unselected ones get the
                // plain shape and black text, so rebinding a row shows its current flag.
                if (model.isSelected) {
                    tvInterest.background = ViewShapeConfig.ageChoose
                    tvInterest.setTextColor(requireContext().getColor(R.color.font_blue))
                } else {
                    tvInterest.background = ViewShapeConfig.ageUnChoose
                    tvInterest.setTextColor(requireContext().getColor(R.color.font_black))
                }
            }
            onClick(R.id.tvInterest) {
                val model = getModel<CategoryItem>()
                // At most 5 categories can be selected at once
                if (model.isSelected || mCategoryList.count { it.isSelected } < 5) {
                    // With 5 already selected, tapping an unselected item does nothing, while
                    // tapping a selected one deselects it and the count drops to 4.
                    // notifyItemChanged rebinds only this row.
                    model.isSelected = !model.isSelected
                    notifyItemChanged(adapterPosition)
                }
            }
            onLongClick { }
        }.models = mCategoryList
    }
}
