/*
 * Turns a profile-update API result into tracking attributes and sends them with the given action
 * through Tracker.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.api.repositories.UpdateProfileResult
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SUCCESS_FALSE
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SUCCESS_TRUE
import com.dranoza.dranoza.tracking.Tracker.TrackableAction

import javax.inject.Inject

class ProfileUpdateTrackingUseCase @Inject constructor(
    private val tracker: Tracker,
) {

    fun trackApiResult(
        event: TrackableAction,
        callResult: UpdateProfileResult,
    ) {
        // As a when expression with no else branch, it must cover every subtype of
        // UpdateProfileResult, so a new result kind needs a branch here. Failure sends an error
        // code and a message, while NetworkError sends only its message.
        val attributes: List<EventAttribute> = when (callResult) {
            is UpdateProfileResult.Success -> listOf(SUCCESS_TRUE)
            is UpdateProfileResult.Failure -> listOf(
                SUCCESS_FALSE,
                EventAttribute("Error Code", callResult.code),
                EventAttribute("Message", callResult.reason),
            )
            is UpdateProfileResult.NetworkError -> listOf(
                SUCCESS_FALSE,
                EventAttribute("Message", callResult.reason),
            )
        }

        tracker.track(event, attributes)
    }
}
