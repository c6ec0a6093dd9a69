package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.api.repositories.ActivityLogRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Analytics tracking helper.  General use is to call injected instances of this to perform the needed tracking.
 * Implementation to be hidden here for further abstraction.
 */
@Singleton
class ActivityLogHelper @Inject constructor(
    val activityLogRepository: ActivityLogRepository
) {
    fun track(action: Tracker.TrackableAction?, attributes: Map<String, Any>) {
        // Null actions and actions whose activityLogName is null are dropped without any call to
        // the repository.
        action?.takeIf { it.activityLogName != null }?.run {
            activityLogRepository.track(action, attributes)
        }
    }
}
