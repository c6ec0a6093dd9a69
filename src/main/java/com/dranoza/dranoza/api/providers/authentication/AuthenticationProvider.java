/*
 * Sends a username and password login to the bridge service and turns the outcome into
 * authentication events. onLoginRequest builds the request parameters, gets the authenticate
 * observable and passes it to the base class's makeAuthRequest with an inner subscriber. On
 * success the subscriber stores the converted session in the session manager and then posts a
 * success event. On failure it parses the HTTP error body, records a sign-in-failed tracking event
 * and posts a failure event that carries a LoginError. Every event goes through the one
 * AuthenticationNotifier.
 */
package com.dranoza.dranoza.api.providers.authentication;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiAuthRequestFactoryKt;
import com.dranoza.dranoza.api.bridge.ApiAuthSession;
import com.dranoza.dranoza.api.bridge.SimpleRestResponse;
import com.dranoza.dranoza.api.notifiers.AuthenticationNotifier;
import com.dranoza.dranoza.api.providers.BaseProvider;
import com.dranoza.dranoza.api.providers.StatelessProvider;
import com.dranoza.dranoza.api.rest.GenericFailure;
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent;
import com.dranoza.dranoza.events.authentication.AuthenticateUserRequest;
import com.dranoza.dranoza.helpers.GsonFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.AuthSession;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;
import com.dranoza.dranoza.sift.SiftHelper;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;

@Singleton
public class AuthenticationProvider extends StatelessProvider<ApiAuthSession> {

    private final TimeHelper timeHelper;
    private final Tracker tracker;
    private final SiftHelper siftHelper;
    private final AuthenticationNotifier authenticationNotifier;
    private final Context context;

    @Inject
    AuthenticationProvider(final TimeHelper timeHelper, Tracker tracker, final SiftHelper siftHelper,
                           final LogoutNotifier logoutNotifier, AuthenticationNotifier authenticationNotifier,
                           @ApplicationContext Context context) {
        // LogoutNotifier goes only to the base constructor. Base fields such as the session
        // manager and logging helper are injected after construction, so this constructor cannot
        // use them.
        super(logoutNotifier);
        this.timeHelper = timeHelper;
        this.tracker = tracker;
        this.siftHelper = siftHelper;
        this.authenticationNotifier = authenticationNotifier;
        this.context = context;
    }

    public void onLoginRequest(AuthenticateUserRequest event) {
        makeAuthRequest(getAuthObservable(event), new AuthenticationSubscriber());
    }

    private Observable<ApiAuthSession> getAuthObservable(AuthenticateUserRequest authenticateUserRequest) {
        return getBridgeService().authenticate(
                getLoginRequestMap(authenticateUserRequest));
    }

    /**
     * Arguments are passed in a fixed order: the username and password, a client secret string
     * resource, the current Sift session id and the device's Settings.Secure ANDROID_ID. The lint
     * suppression covers reading that hardware identifier.
     */
    @SuppressLint("HardwareIds")
    private Map<String, String> getLoginRequestMap(AuthenticateUserRequest authenticateUserRequest) {
        return ApiAuthRequestFactoryKt.createLoginRequestParamsMap(
                authenticateUserRequest.getUsername(),
                authenticateUserRequest.getPassword(),
                getString(R.string.new_platform_client_secret),
                siftHelper.getSiftSessionId(),
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        );
    }

    /**
     * Handles the result of one login request, using the enclosing provider's notifier, tracker
     * and session manager.
     */
    private class AuthenticationSubscriber extends BaseProvider<ApiAuthSession>.BaseSubscriber {

        @Override
        protected void onSuccess(ApiAuthSession apiAuthSession) {
            // The session is stored before the success event is posted, so listeners reacting to
            // success find it already set. If conversion throws, no success event is sent; a
            // generic failure message goes out instead, tracked as UNKNOWN_ERROR.
            try {
                setSession(apiAuthSession);
                authenticationNotifier.notify(AuthenticateUserEvent.AuthenticateUserSuccessEvent.INSTANCE);

            } catch (InvalidInstantiationException e) {
                loggingHelper.logException(e);
                authenticationNotifier.notify(createFailureEvent(getString(GenericFailure.getGenericFailureMessageId())));
            }
        }

        @Override
        protected void postFailureEvent(Throwable error) {
            // The base class's Throwable overload builds the event, and the cast expects an
            // AuthenticateUserFailedEvent. A null result means nothing is posted.
            AuthenticateUserEvent.AuthenticateUserFailedEvent authenticateUserFailedEvent =
                    (AuthenticateUserEvent.AuthenticateUserFailedEvent) createFailureEvent(error);
            if (authenticateUserFailedEvent != null) {
                authenticationNotifier.notify(authenticateUserFailedEvent);
            }
        }

        @Override
        protected AuthenticateUserEvent.AuthenticateUserFailedEvent createApiErrorResponse(Exception error) {

            // Only HTTP errors are mapped. The error body is parsed, its extended code is tracked,
            // and that code becomes a LoginError with a null message. An unreadable body or a
            // failed JSON parse is caught and yields null, and so does any error type other than
            // HttpException.
            if (error instanceof HttpException) {
                try {
                    SimpleRestResponse responseBody = getErrorResponse(((HttpException) error).response().errorBody());
                    trackError(responseBody.getExtendedErrorCode());
                    return new AuthenticateUserEvent.AuthenticateUserFailedEvent(getLoginError(responseBody), null);

                } catch (Exception ex) {
                    return null;
                }
            }
            return null;
        }

        @Override
        protected AuthenticateUserEvent.AuthenticateUserFailedEvent createFailureEvent(String failureMessage) {
            // Every failure built from a text message is reported as UNKNOWN_ERROR, with that text
            // as the event's message.
            LoginError loginError = LoginError.UNKNOWN_ERROR;
            trackError(loginError.getErrorCode());
            return new AuthenticateUserEvent.AuthenticateUserFailedEvent(loginError, failureMessage);
        }

        private SimpleRestResponse getErrorResponse(final ResponseBody responseBody) throws IOException {
            // ResponseBody.string reads the whole body and can be consumed only once, so the error
            // body must not be read anywhere else before this.
            return GsonFactory.INSTANCE.gson().fromJson(responseBody.string(), SimpleRestResponse.class);
        }

        private LoginError getLoginError(SimpleRestResponse errorResponse) {
            String errorCode = errorResponse.getExtendedErrorCode();
            // Compares the extended code with each LoginError's code in declaration order. For
            // example, a code that no entry defines falls through to UNEXPECTED_ERROR_CODE.
            for (LoginError loginError : LoginError.values()) {
                if (loginError.getErrorCode().equals(errorCode)) {
                    return loginError;
                }
            }
            return LoginError.UNEXPECTED_ERROR_CODE;
        }

        private void trackError(String errorCode) {
            // Records the raw code string, so codes that LoginError does not know are still
            // tracked as they are.
            tracker.track(Tracker.TrackableAction.SIGN_IN_FAILED, new EventAttribute("Error Code", errorCode));
        }

        private void setSession(ApiAuthSession apiAuthSession) throws InvalidInstantiationException {
            // If toAuthSession throws InvalidInstantiationException, the session manager is left
            // unchanged.
            AuthSession authSession = apiAuthSession.toAuthSession();
            getSessionManager().setAuthSession(authSession);
        }
    }
}
