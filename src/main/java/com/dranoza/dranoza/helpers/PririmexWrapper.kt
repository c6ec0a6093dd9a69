/*
 * Wraps the shared Pririmex instance to run survey intercepts. `initialize` reads the brand and
 * project id from string resources and starts the project; the callback keeps only the intercept
 * ids whose result passed. If at least one passed, the wrapper is marked initialized; otherwise an
 * exception is logged. `displaySurvey` only acts after that callback has succeeded. It evaluates
 * the intercept, shows its target and tracks whether the form appeared.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.pririmex.digital.InitializationResult
import com.pririmex.digital.Pririmex
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PririmexWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    val loggingHelper: LoggingHelper,
    val resourceHelper: ResourceHelper,
    val tracker: Tracker,
) {
    /**
     * Fetched on first use, so `Pririmex.instance()` is not called until a method needs it.
     */
    private val pririmex by lazy { Pririmex.instance() }

    /**
     * Never cleared, so repeated initializations add to it, and the set drops duplicate ids.
     */
    private val intercepts: MutableSet<String> = mutableSetOf()

    var isProjectInitialized = false

    fun displaySurvey(interceptId: String) {
        // Calls made before initialization succeeds, or with an id that did not pass, are ignored
        // without any log.
        if (intercepts.contains(interceptId) && isProjectInitialized) {
            pririmex.evaluateIntercept(interceptId) { result ->
                if (result?.passed() == true) {
                    onPririmexFromResult(
                        pririmex.displayTarget(
                            context,
                            result.surveyUrl, true,
                        ),
                    )
                }
            }
        }
    }

    fun initialize() {
        val projectId = resourceHelper.getString(R.string.pririmex_project_id)
        val brand = resourceHelper.getString(R.string.pririmex_brand)

        pririmex.initializeProject(
            brand,
            projectId,
            context,
            ::handleInitialization,
        )
    }

    /**
     * Entries whose key is not a String or whose value is not an InitializationResult are skipped.
     * A null map leaves the set unchanged.
     */
    private fun handleInitialization(map: Map<*, *>?) {
        map?.entries?.forEach {
            val key = it.key as? String
            key?.let { interceptId ->
                val result = it.value as? InitializationResult
                if (result?.passed() == true) {
                    intercepts.add(interceptId)
                }
            }
        }

        if (intercepts.isEmpty()) {
            loggingHelper.logException(RuntimeException("Pririmex initialization failed"))
        } else {
            isProjectInitialized = true
        }
    }

    /**
     * Both outcomes use the same action and differ only by attribute.
     */
    private fun onPririmexFromResult(formShown: Boolean) {
        val attribute = if (formShown) {
            EventAttribute.Attribute.PRIRIMEX_FORM_SHOWN
        } else {
            EventAttribute.Attribute.PRIRIMEX_FORM_NOT_SHOWN
        }
        tracker.track(
            Tracker.TrackableAction.NPS_DETRACTOR_FORM_SHOWN,
            attribute,
        )
    }

    /**
     * Each entry is set as a string property on the shared Pririmex instance.
     */
    fun setProperties(properties: Map<String, String>) {
        properties.forEach {
            pririmex.properties.setString(it.key, it.value)
        }
    }
}
