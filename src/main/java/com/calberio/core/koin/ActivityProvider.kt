/*
 * Tracks an Activity for the application by registering lifecycle callbacks on construction and
 * writing the activity from each callback into one mutable public field.
 */
package com.calberio.core.koin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calberio.log.Timber

class ActivityProvider(application: Application) {
    /**
     * Holds whichever activity most recently reported any lifecycle event, including pause, stop,
     * save-state and destroy; it is null until the first callback runs.
     */
    var activeActivity: Activity? = null

    /**
     * Only the create, start and resume callbacks log; all seven callbacks assign the reported
     * activity.
     */
    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Timber.d("onActivityCreated ActivityProvider")
                activeActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                Timber.d("onActivityStarted ActivityProvider")
                activeActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                Timber.d("onActivityResumed ActivityProvider")
                activeActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                activeActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                activeActivity = activity
            }
        })
    }
}
