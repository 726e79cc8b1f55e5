// Stands in for JetpackMvvm's start-up tasks (me.hgj.jetpackmvvm.core.init) and the runner that honours their flags.
package me.hgj.jetpackmvvm.core.init

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseInitTask {
    open val name: String = javaClass.simpleName
    open val runOnMainThread: Boolean = false
    open val isBlocking: Boolean = false

    abstract suspend fun init(app: Application)
}

object InitTaskManager {

    /**
     * Call on the main thread. A blocking task has finished when this returns, on the main thread
     * or on a worker; the others are started on the main looper or on a worker and run later.
     */
    fun execute(app: Application, vararg tasks: BaseInitTask) {
        for (task in tasks) {
            val dispatcher = if (task.runOnMainThread) Dispatchers.Main else Dispatchers.Default
            when {
                task.isBlocking && task.runOnMainThread -> runBlocking { task.init(app) }
                task.isBlocking -> runBlocking(Dispatchers.Default) { task.init(app) }
                else -> CoroutineScope(dispatcher).launch { task.init(app) }
            }
        }
    }
}
