package com.beldanex.beldanex.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.beldanex.beldanex.core.ext.initClose
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.entity.BannerResources
import com.beldanex.beldanex.databinding.FragmentBaseWithToolbarBinding
import com.beldanex.beldanex.ui.MainFragmentDirections
import me.hgj.jetpackmvvm.base.ui.BaseVbFragment
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toast

/**
 * 描述　: 项目中的Fragment基类，页面的ViewModel和ViewBinding由泛型创建
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {

    /**
     * True puts the page under a toolbar that shows title and goes back.
     */
    open val showTitle: Boolean = false

    open val title: String = ""

    val TAG: String
        get() = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        if (!showTitle) return content
        val base = FragmentBaseWithToolbarBinding.inflate(inflater, container, false)
        base.fragmentContent.addView(content)
        base.includeToolbar.toolbar.initClose(title) { nav().navigateUp() }
        return base.root
    }

    fun showMessage(msg: String) {
        msg.toast()
    }

    /**
     * Opens what a banner points at: jumpType "1" is a web page at jumpContent; "2" is a page of
     * the app, picked by jumpSubtype, for the id in jumpContent. Other values open nothing.
     */
    fun dealWithBanner(res: BannerResources) {
        val directions = when (res.jumpType) {
            "1" -> MainFragmentDirections.toWebActivity(res.jumpContent)
            "2" -> when (res.jumpSubtype) {
                "article" -> MainFragmentDirections.toArticleDetailFragment(res.jumpContent)
                "question" -> MainFragmentDirections.toQuestionDetailFragment(res.jumpContent)
                "season" -> MainFragmentDirections.toSeasonFragment(res.jumpContent)
                "goods" -> MainFragmentDirections.toGoodsDetailFragment(res.jumpContent)
                "blindBox" -> MainFragmentDirections.toBlindBoxDetailFragment(res.jumpContent)
                else -> null
            }
            else -> null
        }
        directions?.let { nav().navigate(it) }
    }
}
