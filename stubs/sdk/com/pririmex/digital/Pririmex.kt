// Stand-in for the survey SDK com.pririmex.digital (no such artifact is served).
// Offline: no intercepts can be fetched, so initializeProject reports none and intercepts never pass.
package com.pririmex.digital

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class Pririmex private constructor() {

    val properties: Properties = Properties()

    /**
     * Calls [callback] with a map of intercept id to [InitializationResult]: empty, as no project
     * definition can be downloaded here.
     */
    fun initializeProject(brand: String, projectId: String, context: Context, callback: (Map<*, *>?) -> Unit) {
        callback(emptyMap<String, InitializationResult>())
    }

    /**
     * No intercept is known, so none passes.
     */
    fun evaluateIntercept(interceptId: String, callback: (InterceptResult?) -> Unit) {
        callback(InterceptResult(false, ""))
    }

    /**
     * Opens the survey page in the browser; false when there is no URL or nothing can open it.
     */
    fun displayTarget(context: Context, surveyUrl: String?, newTask: Boolean): Boolean {
        if (surveyUrl.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        private val INSTANCE by lazy { Pririmex() }

        @JvmStatic
        fun instance(): Pririmex = INSTANCE
    }
}
