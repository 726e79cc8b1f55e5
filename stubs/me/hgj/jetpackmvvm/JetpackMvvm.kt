// Stands in for JetpackMvvm's start-up (me.hgj.jetpackmvvm): keeps the Application, the key-value store behind Cache and the list of live activities.
package me.hgj.jetpackmvvm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

object JetpackMvvm {

    lateinit var app: Application
        private set

    /** Backs Cache and CacheNullable; SharedPreferences keep the values across restarts. */
    lateinit var cache: SharedPreferences
        private set

    /** Live activities, oldest first. */
    val activities = mutableListOf<Activity>()

    fun init(app: Application) {
        this.app = app
        cache = app.getSharedPreferences("jetpackmvvm_cache", Context.MODE_PRIVATE)
        activities.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
