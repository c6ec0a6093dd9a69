/*
 * Answers session requests by telling SessionNotifier whether a usable auth session exists.
 * onSessionRequest notifies true at once for a valid session. For a refreshable one it sends an
 * authenticate request built from stored session data and resources; the inner subscriber stores
 * the returned session and notifies true, or notifies false on failure. Any other state notifies
 * false.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.bridge.ApiAuthRequestFactoryKt;
import com.dranoza.dranoza.api.bridge.ApiAuthSession;
import com.dranoza.dranoza.api.notifiers.SessionNotifier;
import com.dranoza.dranoza.api.providers.StatelessProvider;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.AuthSession;
import com.dranoza.dranoza.shared.InvalidSessionRefreshDataException;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionProvider extends StatelessProvider<ApiAuthSession> {
    private final TimeHelper timeHelper;
    private final ResourceHelper resourceHelper;
    private final SessionNotifier sessionNotifier;

    public class SessionRefreshSubscriber extends JsonApiSubscriber {
        @Override
        public Boolean createFailureEvent(String message) {
            // The Boolean is never posted, because postFailureEvent below notifies false directly.
            return false;
        }

        private void setSession(ApiAuthSession session) throws InvalidInstantiationException {
            // The stored user id is passed in so the refreshed session keeps the current user.
            AuthSession authSession = session.toAuthSession(getSessionManager().getUserId());
            getSessionManager().setAuthSession(authSession);
        }

        @Override
        public void onSuccess(ApiAuthSession authSession) {
            try {
                // notify(true) follows setSession, so a conversion failure skips it and goes to
                // handleFailure instead.
                setSession(authSession);
                sessionNotifier.notify(true);
            } catch (InvalidInstantiationException e) {
                loggingHelper.logException(e);
                handleFailure(e);
            }
        }

        @Override
        public void postFailureEvent(Throwable reason) {
            sessionNotifier.notify(false);
        }

    }

    @Inject
    public SessionProvider(TimeHelper timeHelper, ResourceHelper resourceHelper, LogoutNotifier logoutNotifier, SessionNotifier sessionNotifier) {
        super(logoutNotifier);
        this.timeHelper = timeHelper;
        this.resourceHelper = resourceHelper;
        this.sessionNotifier = sessionNotifier;
    }

    private void refreshSession() throws InvalidSessionRefreshDataException {
        // Uses the resourceHelper passed to this class's constructor; if building the map throws,
        // no request is made.
        Map<String, String> sessionRefreshMap = ApiAuthRequestFactoryKt.getSessionRefreshMap(sessionManager, resourceHelper);
        makeRequest(getBridgeService().authenticate(sessionRefreshMap), new SessionRefreshSubscriber());
    }

    public void onSessionRequest() {
        if (sessionManager.isAuthSessionValid()) {
            sessionNotifier.notify(true);
        } else if (sessionManager.isAuthSessionRefreshable()) {
            try {
                refreshSession();
                // Returning here leaves the notification to the subscriber; without it the code
                // below would also report false.
                return;
            } catch (Exception ignored) {
            }
            // Reached only when building or starting the refresh threw; any exception type is
            // treated as failure.
            sessionNotifier.notify(false);
        } else {
            sessionNotifier.notify(false);
        }
    }
}
