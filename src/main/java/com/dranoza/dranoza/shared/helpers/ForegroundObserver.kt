/*
 * Tracks whether an activity is in the resumed state by listening to activity lifecycle callbacks.
 * A pause clears the flag and a resume sets it. Callers read the flag through
 * isApplicationIsForeGrounded, and the flag only changes if this shared instance is registered for
 * the callbacks.
 */
package com.dranoza.dranoza.shared.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundObserver @Inject constructor() : Application.ActivityLifecycleCallbacks{

    /**
     * Starts as true, so it reads as foregrounded before any callback arrives.
     */
    private var isAppInForeground = true

    fun isApplicationIsForeGrounded(): Boolean {
        return isAppInForeground
    }

    override fun onActivityPaused(activity: Activity) {
        isAppInForeground = false
    }

    override fun onActivityResumed(activity: Activity) {
        isAppInForeground = true
    }


    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
