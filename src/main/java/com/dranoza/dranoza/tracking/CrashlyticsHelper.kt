/*
 * Records handled exceptions to Firebase Crashlytics and sets or clears its user ID. Before each
 * report, shared tracking params are written as custom keys, and the caller's attributes are
 * written after them, so a caller key replaces a param of the same name.
 */
package com.dranoza.dranoza.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranoza.dranoza.shared.SessionManager
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsHelper @Inject constructor(
    private val firebaseUseCase: Lazy<FirebaseCustomParamsUseCase>
) {
    fun recordHandledException(
        exceptionToHandle: Exception,
        attributes: Map<String, String>? = null
    ) {
        try {
            val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

            // Lazy defers building the use case until the first report. If fetching the params
            // throws, the catch block still records the exception, with only the caller's
            // attributes.
            firebaseUseCase.get().getTrackingParams().forEach { (key, value) ->
                firebaseCrashlytics.setCustomKey(key, value)
            }

            attributes?.forEach { (key, value) ->
                firebaseCrashlytics.setCustomKey(key, value)
            }

            firebaseCrashlytics.recordException(exceptionToHandle)
        } catch (t: Throwable) {
            //Still record the exception, with only the given attributes, if the tracking params could not be added
            val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

            attributes?.forEach { (key, value) ->
                firebaseCrashlytics.setCustomKey(key, value)
            }

            firebaseCrashlytics.recordException(exceptionToHandle)
        }
    }

    fun setUserId(userId: String?) {
        // A null ID is sent as an empty string, and clearUserid uses this to reset the user.
        FirebaseCrashlytics.getInstance().setUserId(userId ?: "")
    }

    fun clearUserid() {
        setUserId(null)
    }

    fun setCustomerIdIfAvailable(sessionManager: SessionManager) {
        if (sessionManager.isAuthSessionValid()) {
            setUserId(sessionManager.userId)
        }
    }
}
