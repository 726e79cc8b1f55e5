/*
 * A background, non-blocking init task with an empty init body; its name and flags are constructor
 * defaults that each instance can override.
 */
package com.beldanex.beldanex.init

import android.app.Application

import me.hgj.jetpackmvvm.core.init.BaseInitTask

//异步初始化Util相关
class UtilTask(
    override val name: String = "UtilTask",
    override val runOnMainThread: Boolean = false,
    override val isBlocking: Boolean = false
) : BaseInitTask() {

    override suspend fun init(app: Application) {

    }

}
