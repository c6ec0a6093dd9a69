/*
 * Shows a long toast counting enabled API fixtures while the app is in the foreground.
 * showWarnings starts two Rx timers whose ticks call showWarningIfRelevant, which posts to the
 * main looper so the repository count and the toast run on the main thread. showWarningToast
 * builds the message and, on older Android versions, restyles and moves the toast.
 */
package com.dranoza.dranoza.ui.dev.api.settings

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.ActivityManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.dranoza.libui.ViewHelper

import com.zc.android.R
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable

class ApiFixturesWarningHelper @Inject constructor(
    private val apiFixturesRepository: ApiFixturesRepository,
    @ApplicationContext private val context: Context,
) {

    private fun applicationInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return false
        }

        // Only the first entry of the process list is checked; it must be this package and at
        // foreground importance.
        return runningAppProcesses[0].processName == context.packageName &&
            runningAppProcesses[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun showWarningIfRelevant() {
        Handler(context.mainLooper).post {
            val fixturesCount = apiFixturesRepository.getEnabledFixturesCount()
            if (fixturesCount > 0 && applicationInForeground(context)) {
                showWarningToast(fixturesCount)
            }
        }
    }

    private fun showWarningToast(fixturesCount: Int) {
        var messageText = "Using $fixturesCount API fixture"
        // A count of 1 gives "Using 1 API fixture", and 3 gives "Using 3 API fixtures".
        messageText = if (fixturesCount > 1) "${messageText}s" else messageText
        val toast = Toast.makeText(context, messageText, Toast.LENGTH_LONG)

        // The toast view is only restyled and repositioned below Android R.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val view = toast.view
            val background = view?.background
            background?.setColorFilter(
                context.getColor(R.color.color_text_neutral_medium),
                PorterDuff.Mode.SRC_IN
            )
            val text = view?.findViewById<TextView>(android.R.id.message)
            text?.setTextColor(context.getColor(R.color.color_text_inverse))
            // Places the toast 120 dp below the top edge, converted to pixels with the view's
            // context.
            toast.setGravity(Gravity.TOP, 0, ViewHelper.convertDpToPixels(120, view!!.context))
        }

        toast.show()
    }

    /**
     * The first check runs 15 seconds after the call, and the interval ticks every 5 minutes from
     * the same moment, so checks land at 15 s, 5 min, 10 min and so on.
     */
    fun showWarnings() {
        // running first check 15 seconds later
        Observable.timer(15, TimeUnit.SECONDS).subscribe {
            showWarningIfRelevant()
        }

        // running further checks every 5 minutes afterwards
        Observable.interval(5, TimeUnit.MINUTES).subscribe {
            showWarningIfRelevant()
        }
    }
}
