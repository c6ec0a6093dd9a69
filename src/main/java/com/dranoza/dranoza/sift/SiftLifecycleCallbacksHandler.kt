/*
 * Ties the Sift SDK to the activity lifecycle: each created activity opens Sift with its config
 * and starts collection, resume and pause are forwarded, and destroy closes it. Callbacks not
 * overridden here go to ActivityEmptyLifecycleCallbacks. initialiseSift only needs to construct
 * the handler, because the init block registers it with the Application.
 */
package com.dranoza.dranoza.sift

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.shared.ActivityEmptyLifecycleCallbacks

import siftscience.android.Sift

/**
 * Class responsible for controlling Sift activity lifecycle callbacks.
 */
class SiftLifecycleCallbacksHandler(app: Application): Application.ActivityLifecycleCallbacks by ActivityEmptyLifecycleCallbacks() {

    init {
        // Registering in init means the instance stays reachable through the Application without
        // the caller keeping a reference.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(currentActivity: Activity) {
        Sift.pause()
    }

    override fun onActivityResumed(currentActivity: Activity) {
        Sift.resume(currentActivity)
    }

    override fun onActivityCreated(currentActivity: Activity, savedInstanceState: Bundle?) {
        // The account id and beacon key are read from string resources on every activity creation.
        Sift.open(currentActivity, Sift.Config.Builder()
                .withAccountId(currentActivity.getString(R.string.sift_account_id))
                .withBeaconKey(currentActivity.getString(R.string.sift_beacon_key))
                .build())
        Sift.collect()
    }

    override fun onActivityDestroyed(currentActivity: Activity) {
        Sift.close()
    }

    companion object {
        fun initialiseSift(application: Application) {
            SiftLifecycleCallbacksHandler(application)
        }
    }
}
