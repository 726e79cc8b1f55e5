/*
 * Hosts four pages in a ViewPager2 that only the bottom navigation bar can switch, because swiping
 * is turned off. Every page switch, every resume and every pause reports the visible page index to
 * a MessageViewModel shared with the activity. On pause the reported index is -1. On resume, a
 * one-shot CacheConfig flag can send the pager back to the home page.
 */
package com.beldanex.beldanex.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMainBinding
import com.beldanex.beldanex.ui.adapter.MainAdapter
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.logE

class MainFragment : BaseFragment<BaseViewModel, FragmentMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBind.mainViewPager.adapter = MainAdapter(this@MainFragment)
        // Setting the limit to the page count keeps the pages that are off screen instead of
        // destroying them.
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        mBind.mainViewPager.isUserInputEnabled = false
        mBind.mainNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                // Passing false jumps straight to the page without the scroll animation.
                R.id.menu_home -> mBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_HOME, false)
                R.id.menu_ground -> mBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_GROUND, false)
                R.id.menu_message -> mBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_MESSAGE, false)
                R.id.menu_me -> mBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_USER, false)
            }
            // 通知 ViewModel 当前切换到的 Tab
            sharedVm.onTabChange(mBind.mainViewPager.currentItem)
            // Returning true lets the navigation bar show the tapped item as selected.
            true
        }

    }

    private val sharedVm: MessageViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        CacheConfig.needToHome.logE("wk")
        if (CacheConfig.needToHome) {
            // 只执行一次跳转
            CacheConfig.needToHome = false // 重置标志，防止下次进来再次跳转
            Log.e(TAG, "onResume: ====" + mBind.mainViewPager.currentItem)
            if (mBind.mainViewPager.currentItem != MainAdapter.PAGE_HOME) {

                mBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_HOME, false) // 切换 ViewPager2 的页面
                // Setting the selected item also runs the listener above, so the home index is
                // reported from there as well.
                mBind.mainNavigation.selectedItemId = R.id.menu_home // 同步底部导航栏的选中状态
            }
        }
        // After onPause has reported -1, this tells the ViewModel again which page is visible.
        sharedVm.onTabChange(mBind.mainViewPager.currentItem)
    }

    override fun onPause() {
        super.onPause()
        // 当 Fragment 暂停时，把当前 Tab 设为无（-1）
        sharedVm.onTabChange(-1)
    }
}
