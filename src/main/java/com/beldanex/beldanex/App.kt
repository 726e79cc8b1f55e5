/*
 * Initializes the app at process start: the JetpackMvvm core first, then the network, utility and
 * widget init tasks through InitTaskManager, then the local database.
 */
package com.beldanex.beldanex

import android.app.Application
import com.beldanex.beldanex.data.db.AppDatabase
import com.beldanex.beldanex.init.NetTask
import com.beldanex.beldanex.init.UtilTask
import com.beldanex.beldanex.init.WidgetTask
import me.hgj.jetpackmvvm.JetpackMvvm
import me.hgj.jetpackmvvm.core.init.InitTaskManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // First: Cache, getColorExt and currentActivity rely on it.
        JetpackMvvm.init(this)
        InitTaskManager.execute(this, NetTask(), UtilTask(), WidgetTask())
        AppDatabase.initDB(this)
    }
}
