/*
 * Registers global defaults for pull-to-refresh layouts and the page load-state manager, as a
 * non-blocking background init task. The three SmartRefreshLayout calls store factories that each
 * new layout applies when it is built, so they must run before any refresh layout is created.
 * LoadSir is configured once with error, empty and loading pages, and starts in the success state.
 */
package com.beldanex.beldanex.init

import android.app.Application

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.widget.loadCallBack.LoadingCallback

import me.hgj.jetpackmvvm.core.init.BaseInitTask
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.widget.loadsir.callback.SuccessCallback
import me.hgj.jetpackmvvm.widget.loadsir.core.LoadSir
import me.hgj.jetpackmvvm.widget.state.BaseEmptyCallback
import me.hgj.jetpackmvvm.widget.state.BaseErrorCallback

//异步初始化Widget相关
class WidgetTask(
    override val name: String = "WidgetTask",
    override val runOnMainThread: Boolean = false,
    override val isBlocking: Boolean = false
) : BaseInitTask() {

    override suspend fun init(app: Application) {

        //初始化SmartRefresh全局属性
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableScrollContentWhenLoaded(true); //内容监听滚动
            // The footer triggers load-more once it is pulled to 0.6 of its height, short of a
            // full pull.
            layout.setFooterTriggerRate(0.6f); //底部触发比例
        }
        // Every layout that sets no header of its own gets a Material-style spinner header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
               MaterialHeader(context)
        }
        //设置全局默认刷新样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setAccentColor(getColorExt(R.color.font_light_grey))
        }
        //初始化LoadSir 页面加载管理框架
        LoadSir.beginBuilder()
            .setErrorCallBack(BaseErrorCallback())
            .setEmptyCallBack(BaseEmptyCallback())
            .setLoadingCallBack(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

}
