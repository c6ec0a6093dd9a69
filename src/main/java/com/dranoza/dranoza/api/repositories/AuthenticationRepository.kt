/*
 * Signs a user in by sending the username, password, a client secret from string resources, the
 * session id from siftHelper and the device's Android id to the bridge REST service. authenticate
 * passes makeAuthCall to FirebaseHelper.callWithAppCheckToken, which supplies the App Check token
 * for the request. When the call succeeds with a session, makeAuthCall stores that session in
 * SessionManager and returns a success event. Every other outcome goes through handleError, which
 * returns a failure event carrying a LoginError. For backend failures, handleError also tracks a
 * sign-in-failed event and may flag the App Check token for refresh.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiAuthSession
import com.dranoza.dranoza.api.bridge.createLoginRequestParamsMap
import com.dranoza.dranoza.api.providers.authentication.LoginError
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent
import com.dranoza.dranoza.events.authentication.AuthenticateUserRequest
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.helpers.FirebaseHelper
import com.dranoza.dranoza.sift.SiftHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class AuthenticationRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val siftHelper: SiftHelper,
    private val sessionManager: SessionManager,
    private val resourceHelper: ResourceHelper,
    private val tracker: Tracker,
    private val firebaseHelper: FirebaseHelper
) {

    /**
     * Converts incoming error code from backend into LoginError to construct an error reason.
     */
    private fun getLoginError(errorResponse: CallResult.Failure): LoginError {
        // Matches the backend's extended code against each LoginError entry's errorCode, and the
        // first match wins. An unmatched code falls back to UNEXPECTED_ERROR_CODE, and so does a
        // null code unless some entry's errorCode is null.
        val errorCode = errorResponse.extendedErrorCode
        return LoginError.entries.firstOrNull { it.errorCode == errorCode }
            ?: LoginError.UNEXPECTED_ERROR_CODE
    }

    /**
     * Constructs a map for use in the login request.
     */
    private fun getLoginRequestMap(
        request: AuthenticateUserRequest
    ): Map<String, String> =
        createLoginRequestParamsMap(
            request.username,
            request.password,
            resourceHelper.getString(R.string.new_platform_client_secret),
            siftHelper.siftSessionId,
            resourceHelper.androidId
        )

    /**
     * Maps a failed result to a failed event and tracks the error.
     */
    private fun handleError(apiResult: CallResult<*>): AuthenticateUserEvent.AuthenticateUserFailedEvent {
        // Only Failure results are tracked and matched to a specific LoginError. A Success with
        // null data lands in the final branch and yields UNKNOWN_ERROR.
        return if (apiResult is CallResult.Failure) {
            trackError(
                apiResult.reason,
                apiResult.extendedErrorCode
            )
            val authenticationError = getLoginError(apiResult)
            val event = AuthenticateUserEvent.AuthenticateUserFailedEvent(authenticationError)

            // Setting the flag does not change the event returned for this attempt.
            if (indicatesAppCheckTokenExpired(apiResult)) {
                // Flag the App Check Token so it gets refreshed before the next request.
                firebaseHelper.needsAppCheckTokenRefresh = true
            }
            event
        } else if (apiResult is CallResult.NetworkError) {
            AuthenticateUserEvent.AuthenticateUserFailedEvent(LoginError.NETWORK_PROBLEM)
        } else {
            AuthenticateUserEvent.AuthenticateUserFailedEvent(LoginError.UNKNOWN_ERROR)
        }
    }

    /**
     * Both values must match. For example, reason "invalid_grant" with any extended code other
     * than "token_expired" returns false.
     */
    private fun indicatesAppCheckTokenExpired(failure: CallResult.Failure): Boolean =
        failure.reason == INVALID_GRANT &&
                failure.extendedErrorCode == TOKEN_EXPIRED

    /**
     * Makes auth call to the server.
     */
    internal suspend fun makeAuthCall(
        request: AuthenticateUserRequest,
        appCheckToken: String?
    ) : AuthenticateUserEvent {
        // The App Check token may be null, and it is passed on unchanged.
        val authResponse = restAdapterHelper
            .bridgeRestService
            .coAuthenticate(getLoginRequestMap(request), appCheckToken)

        return if (authResponse is CallResult.Success) {
            // The session is stored before the success event is returned, so callers that react to
            // the event find it in SessionManager.
            authResponse.data?.let { authSession ->
                setSession(authSession)
                AuthenticateUserEvent.AuthenticateUserSuccessEvent
            } ?: handleError(authResponse)
        } else {
            handleError(authResponse)
        }
    }

    /**
     * Converts the API session and stores it in SessionManager.
     */
    private fun setSession(apiAuthSession: ApiAuthSession) {
        // The API model is converted into the app's session type before it is stored.
        val authSession = apiAuthSession.toAuthSession()
        sessionManager.setAuthSession(authSession)
    }

    /**
     * Tracks a failed sign-in with its error codes.
     */
    private fun trackError(error: String?, extendedErrorCode: String?) {
        // Null error values are reported as the text "none", so the attribute is always present.
        tracker.track(
            Tracker.TrackableAction.SIGN_IN_FAILED,
            EventAttribute("Extended Error Code", extendedErrorCode ?: "none"),
            EventAttribute("Error", error ?: "none"),
            EventAttribute("containsFirebaseAppCheckToken", firebaseHelper.hasValidAppCheckToken())
        )
    }

    /**
     * Authenticate a Dranoza user.
     */
    suspend fun authenticate(request: AuthenticateUserRequest): AuthenticateUserEvent {
        // Obtains an App Check Token and then runs the auth call with it
        return firebaseHelper.callWithAppCheckToken(request, ::makeAuthCall)
    }
}
