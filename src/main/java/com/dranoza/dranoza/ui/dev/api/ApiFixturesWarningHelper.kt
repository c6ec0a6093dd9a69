/*
 * Warns with a toast when API fixtures are enabled. It checks once after 15 seconds and then every
 * 5 minutes. Each check is posted to the main thread and shows the count only when it is positive
 * and the app is in the foreground.
 */
package com.dranoza.dranoza.ui.dev.api

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.graphics.PorterDuff
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.inject.ForApplication
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable

class ApiFixturesWarningHelper @Inject constructor(
    private val apiFixturesRepository: ApiFixturesRepository,
    @ForApplication private val context: Context
) {
    /**
     * Each call starts a new timer and interval. The subscriptions are not kept, so they run until
     * the process ends.
     */
    fun showWarnings() {
        val initialDelay = 15L
        val interval = 5L
        Observable.timer(initialDelay, TimeUnit.SECONDS).subscribe {
            showWarningIfRelevant()
        }
        // The interval's first tick comes 5 minutes after subscribing, not after the 15-second
        // check.
        Observable.interval(interval, TimeUnit.MINUTES).subscribe {
            showWarningIfRelevant()
        }
    }

    private fun showWarningIfRelevant() {
        // Posting to the main looper keeps the repository read and the toast creation on the UI
        // thread, whichever thread the timer emits on.
        Handler(context.mainLooper).post {
            val fixturesCount = apiFixturesRepository.enabledFixturesCount
            if (fixturesCount > 0 && applicationInForeground(context)) {
                showWarningToast(fixturesCount)
            }
        }
    }

    private fun showWarningToast(count: Int) {
        // A count of 1 gives "Using 1 API fixture", and 3 gives "Using 3 API fixtures".
        var message = "Using $count API fixture"
        if (count > 1) message += "s"
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)

        // Tints the toast's default background with the alert colour and turns its message text
        // white.
        val view = toast.view
        view.background
                .setColorFilter(ContextCompat.getColor(context, R.color.colorAlert), PorterDuff.Mode.SRC_IN)
        view.findViewById<TextView>(android.R.id.message)
                .setTextColor(ContextCompat.getColor(context, R.color.white))

        // Places the toast 120dp below the top edge, converted to pixels for this display.
        val verticalOffset = ViewHelper.convertDpToPixels(120, view.context)
        toast.setGravity(Gravity.TOP, 0, verticalOffset)
        toast.show()
    }

    private fun applicationInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        val appProcesses = activityManager.runningAppProcesses

        // Inspects only the first running process entry. It is true when that entry is this
        // package and has foreground importance.
        return appProcesses[0].processName == context.packageName && appProcesses[0].importance == IMPORTANCE_FOREGROUND
    }
}
