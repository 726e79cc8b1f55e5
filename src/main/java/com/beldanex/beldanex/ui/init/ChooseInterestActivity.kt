/*
 * Shows a three-column grid of interest categories loaded from the view model, lets the user
 * select up to three, and saves the picks before opening MainActivity. Categories arrive through
 * categoryAllList; on success they replace mCategoryList, which then becomes the adapter's model
 * list. So the isSelected flags toggled in the grid live on those same items and are read back
 * when saving. Skipping or finishing both set CacheConfig.needToHome before starting MainActivity.
 */
package com.beldanex.beldanex.ui.init

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.noober.background.view.BLTextView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.vm.UserViewModel
import com.beldanex.beldanex.databinding.ActivityChooseInterestBinding
import com.beldanex.beldanex.ui.MainActivity
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.showDialogMessage

class ChooseInterestActivity : BaseActivity<UserViewModel, ActivityChooseInterestBinding>(){
    override val showTitle: Boolean = false

    override val title: String = "登录"
    var mCategoryList:ArrayList<CategoryItem> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // true - 浅色背景用深色状态栏图标，false - 深色背景用浅色状态栏图标
        controller.isAppearanceLightStatusBars = true
        mBind.btnPhone.clickNoRepeat{
            CacheConfig.needToHome = true
            startActivity(Intent(this,MainActivity::class.java))
        }
        //跳过
        mBind.tvSkip.clickNoRepeat{
            CacheConfig.needToHome = true
            startActivity(Intent(this,MainActivity::class.java))
        }
        //查询分类
        mViewModel.categoryAllList().obs(this){
            onSuccess {
                mCategoryList = it
                // The grid is built only after the list arrives, because initRecList binds the
                // adapter to whatever list mCategoryList holds at that moment.
                initRecList()
            }
            onError {
                showDialogMessage(it.msg)
            }
        }
    }

    override fun onBindViewClick() {
        //完成兴趣选择
        mBind.btnPhone.clickNoRepeat{
            // Only items toggled in the grid reach the request; each becomes a map of categoryId
            // and sortOrder, so two picks give two maps and no picks give an empty list.
            val selectList = mCategoryList.filter { it.isSelected }
            val selectSaveList = selectList.map { mapOf("categoryId" to it.id, "sortOrder" to it.sortOrder) }
            mViewModel.categorySave(selectSaveList).obs(this ){
                onSuccess {
                    CacheConfig.needToHome = true
                    startActivity(Intent(this@ChooseInterestActivity,MainActivity::class.java))
                }
                onError {
                    showDialogMessage(it.msg)
                }
            }
        }
    }


    private fun initRecList() {
        // Three columns, with spacing of 48 horizontally and 36 vertically between cells.
        mBind.rvInterest.grid(3)
            .dividerSpace(48,orientation = DividerOrientation.HORIZONTAL)
            .dividerSpace(36,orientation = DividerOrientation.VERTICAL)
            .setup {
                addType<CategoryItem>(R.layout.item_interest)
                onBind {
                    val item = getModel<CategoryItem>()
                    findView<BLTextView>(R.id.tvInterest).apply {
                        //正常状态
                        text = item.categoryName
                        //选中的状态
                        if (item.isSelected){
                            // Background and text colour are set in both branches because recycled
                            // views keep whatever the previous item set.
                            background = ViewShapeConfig.ageChoose
                            setTextColor(getColor(R.color.font_blue))
                        }else{
                            //没选中的状态
                            background = ViewShapeConfig.ageUnChoose
                            setTextColor(getColor(R.color.font_black))
                        }
                    }
                }
                onClick(R.id.tvInterest){
                    val item = getModel<CategoryItem>()
                    // The limit check runs only when selecting: with three already chosen, a
                    // fourth tap returns early and changes nothing, while tapping a chosen item
                    // always deselects it.
                    if (!item.isSelected){//判断已经选择的个数
                        val count = mCategoryList.count { it.isSelected }
                        if (count >= 3) return@onClick
                    }
                    item.isSelected = !item.isSelected
                    // Refreshes just this row so onBind reapplies the selected or unselected
                    // style.
                    notifyItemChanged(adapterPosition)
                }
                onLongClick {
                }
            }.models = mCategoryList
    }
}
