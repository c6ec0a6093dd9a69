/*
 * An OkHttp authenticator that answers 401 responses by refreshing the auth session and retrying
 * the request with the current Authorization header. The work runs under a lock on this instance,
 * so concurrent 401s trigger one refresh. A request whose failed header already differs from the
 * current one is retried without refreshing. Refresh errors other than IllegalArgumentException
 * and IllegalStateException invalidate the session and send a logout event. Returning null tells
 * OkHttp to stop retrying.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.events.FailedTokenRefreshExceptionLogOutException
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.INVALID_AUTH_SESSION
import com.dranoza.dranoza.shared.SessionManager

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val sessionManager: SessionManager,
    private val timeHelper: TimeHelper,
    private val restAdapterHelper: RestAdapterHelper,
    private val logoutNotifier: LogoutNotifier
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null for anything but a 401 lets OkHttp deliver the response unchanged.
        if (response.code != 401) return null

        val request = response.request
        val failedHeader = request.headers.get("Authorization")
        synchronized(this) {
            if (!sessionManager.isAuthSessionRefreshable()) return null

            // An empty current header means there is no session to send, so no retry is attempted.
            return if (sessionManager.authorizationHeader != "") {
                if (sessionHasNotBeenRefreshedYet(failedHeader)) {
                    try {
                        refreshSession()
                    } catch (e: Exception) {
                        // These two exception types stop the retry without logging the user out.
                        if (e !is IllegalArgumentException && e !is IllegalStateException) {
                            logout(FailedTokenRefreshExceptionLogOutException(response.request.toString(), e))
                        }

                        return null
                    }
                }
                return replaceAuthHeader(response)
            } else {
                null
            }
        }
    }

    private fun logout(exceptionToLog: Exception) {
        sessionManager.setAuthSession(INVALID_AUTH_SESSION)
        logoutNotifier.notify(
            LogoutEvent(
                isUserInitiated = false,
                loggingException = exceptionToLog
            )
        )
    }

    private fun refreshSession() {
        val newSession = restAdapterHelper.refreshAuthToken()
        // A null refresh result leaves the old session in place, so the retry goes out with the
        // unchanged header.
        newSession?.let {
            val authSession = it.toAuthSession(sessionManager.userId)
            sessionManager.setAuthSession(authSession)
        }
    }

    private fun replaceAuthHeader(response: Response): Request {
        return response.request.newBuilder().apply {
            val automobileReservationSystemAuthenticationToken = sessionManager.authorizationHeader
            header("Authorization", automobileReservationSystemAuthenticationToken)
        }.build()
    }

    private fun sessionHasNotBeenRefreshedYet(failedHeader: String?) =
        failedHeader == sessionManager.authorizationHeader

}
