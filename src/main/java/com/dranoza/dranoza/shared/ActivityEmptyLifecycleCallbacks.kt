/*
 * Supplies empty bodies for all seven activity lifecycle callbacks, so a registered instance is
 * notified of creation, start, resume, pause, stop, state saving and destruction but reacts to
 * none of them.
 */
package com.dranoza.dranoza.shared

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Allows to implement some [Application.ActivityLifecycleCallbacks] without implementing unnecessary
 * methods.
 */
class ActivityEmptyLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
