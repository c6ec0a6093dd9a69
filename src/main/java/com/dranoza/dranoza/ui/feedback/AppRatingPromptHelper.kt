/*
 * Decides whether the rating prompt may be shown and records the user's response, using keys in
 * persisted storage scoped to the current user. A YES sets a permanent flag that blocks all later
 * prompts. A NO stores the current instant, which blocks prompts for APP_RATING_PROMPT_INTERVAL.
 * NONE and LATER store nothing, so a later check can allow the prompt again straight away.
 */
package com.dranoza.dranoza.ui.feedback

import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.SessionManager
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import com.dranoza.dranoza.ui.feedback.AppRatingPromptDialogFragment.AppRatingAnswer

val APP_RATING_PROMPT_INTERVAL: Duration = Duration.ofDays(180)

class AppRatingPromptHelper @Inject constructor(
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper,
    sessionManager: SessionManager,
) {
    // The userId suffix gives each user separate state. The keys are built once at construction,
    // so they keep the userId read at that moment.
    var appRatingPromptActedOnKey = "RATING_PROMPT_ACTED_ON${sessionManager.userId}"
    var lastPromptedKey = "LAST_PROMPTED${sessionManager.userId}"

    private fun isItLongEnoughSinceThePromptWasLastShown(): Boolean {
        val lastPromptedInstant = persistenceHelper.readEntry(lastPromptedKey, Instant::class.java)
        // No stored instant means the user never answered NO, so the prompt is allowed.
        return if (lastPromptedInstant == null) {
            true
        } else {
            // The check is strict. For example, after a NO at instant T, the prompt is allowed
            // only once the current time is later than T plus 180 days.
            timeHelper.currentInstant.isAfter(lastPromptedInstant + APP_RATING_PROMPT_INTERVAL)
        }
    }

    // showPromptAction runs only for YES, and only after the acted-on flag has been saved.
    fun handleRatingPromptResponse(answer: AppRatingAnswer, showPromptAction: () -> Unit) {
        when (answer) {
            AppRatingAnswer.NONE -> {
                // Dialog dismissed without a choice.
            }
            AppRatingAnswer.NO -> {
                persistenceHelper.saveEntry(lastPromptedKey, timeHelper.currentInstant)
            }
            AppRatingAnswer.LATER -> {
                // Nothing is saved, so the prompt may be shown again.
            }
            AppRatingAnswer.YES -> {
                persistenceHelper.saveEntry(appRatingPromptActedOnKey, true)
                showPromptAction.invoke()
            }
        }
    }

    fun isAppropriateToShowAppRatingPrompt(): Boolean {
        // A stored YES flag wins over the timing check entirely.
        return if (persistenceHelper.readBooleanEntry(appRatingPromptActedOnKey)) {
            false
        } else {
            isItLongEnoughSinceThePromptWasLastShown()
        }
    }
}
