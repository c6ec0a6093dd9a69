/*
 * Base for API providers: runs Retrofit-backed RxJava requests, delivers their results on an
 * injected scheduler, and turns failures into user-facing messages and failure events. Each
 * provider registers for logout in its constructor and calls its subclass's clearState on every
 * logout event. Results flow through AbstractSubscriber, whose onNext and onError wrap subclass
 * handling in the responseReceived and afterResponse hooks; onError also logs the error and calls
 * handleFailure, which posts the event built by createFailureEvent. BaseSubscriber and
 * JsonApiSubscriber each try a richer parse of the error before falling back to the text from
 * getReasonFromError.
 */
package com.dranoza.dranoza.api.providers;

import androidx.annotation.NonNull;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiErrorResponse;
import com.dranoza.dranoza.api.bridge.BridgeRestService;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;
import com.dranoza.dranoza.api.registration.ApiError;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.api.rest.RetrofitHelperKt;
import com.dranoza.dranoza.events.LogoutEvent;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TextExtensionsKt;
import com.dranoza.dranoza.shared.SessionManager;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

public abstract class BaseProvider<ResponseType> {

    /**
     * The injected fields are assigned by member injection after the constructor has run, so none
     * of them can be used from the constructor.
     */
    @Inject
    protected SessionManager sessionManager;
    @Inject
    protected LoggingHelper loggingHelper;
    @Inject
    RestAdapterHelper restAdapterHelper;
    @Inject
    ResourceHelper resourceHelper;
    @Inject
    LogHelper logHelper;
    @Inject
    Scheduler observableScheduler;

    /**
     * Registers onLogout so that each logout event reaches clearState; only the notifier argument
     * is usable at this point.
     */
    public BaseProvider(LogoutNotifier logoutNotifier) {
        logoutNotifier.collect(this::onLogout);
    }

    protected abstract void clearState();


    public BridgeRestService getBridgeService() {
        return restAdapterHelper.getBridgeRestService();
    }

    /**
     * Maps known failures to a specific message, or returns null when none applies. An IOException
     * gives the connection message, HTTP 403 gives the log-in-again message, and HTTP 400 or 500
     * gives the parsed API error message if it is non-empty. A 404, or a 500 whose body has no
     * message, returns null, so the caller falls back to the generic text.
     */
    private String getRetrofitErrorDetail(Throwable error) {
        if (error instanceof IOException) {
            return getString(R.string.connect_failure_message);
        } else if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            if (exception.code() == 403) {
                return getString(R.string.please_try_logging_in_again);
            } else if (exception.code() == 400 || exception.code() == 500) {
                ApiError apiError = RetrofitHelperKt.getApiError(exception);
                if (apiError != null && !TextExtensionsKt.nullOrEmpty(apiError.getMessage())) {
                    return apiError.getMessage();
                }
            }
        }
        return null;
    }

    public String getGenericFailureMessage() {
        return resourceHelper.getGenericFailureMessage();
    }

    /**
     * Parsing an error body can throw, so any RuntimeException is treated like a null detail; in
     * that case the error is logged and the generic failure message is returned.
     */
    public String getReasonFromError(Throwable error) {
        try {
            String detailFromRetrofitError = getRetrofitErrorDetail(error);
            if (detailFromRetrofitError != null) {
                return detailFromRetrofitError;
            }
        } catch (RuntimeException e) {
            // Intentionally do nothing.
        }
        logHelper.e(getClass().getSimpleName(), "Logging as GenericFailure", error);
        return getGenericFailureMessage();
    }

    private void onLogout(LogoutEvent event) {
        clearState();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public String getString(int resourceId) {
        return resourceHelper.getString(resourceId);
    }

    /**
     * Both request methods only move result delivery onto the injected scheduler and subscribe, so
     * onNext or onError runs on that scheduler.
     */
    public void makeAuthRequest(Observable<ResponseType> request, AbstractSubscriber subscriber) {
        request
                .observeOn(observableScheduler)
                .subscribe(subscriber);
    }

    public void makeRequest(Observable<ResponseType> request, AbstractSubscriber subscriber) {
        request
                .observeOn(observableScheduler)
                .subscribe(subscriber);
    }

    public abstract class AbstractSubscriber extends Subscriber<ResponseType> {

        @Override
        public void onCompleted() {
            // Currently do nothing by default
        }

        /**
         * The order mirrors onNext: responseReceived runs first and afterResponse last, so the two
         * hooks bracket both success and failure handling.
         */
        @Override
        public void onError(Throwable exception) {
            logHelper.d(getClass().getSimpleName(), "onError() called with: error = [" + exception + "]");
            responseReceived();
            logToHelper(exception);
            handleFailure(exception);
            afterResponse();
        }

        protected void responseReceived() {
            // Currently do nothing by default
        }

        @Override
        public void onNext(ResponseType response) {
            responseReceived();
            onSuccess(response);
            afterResponse();
        }

        protected void afterResponse() {
            // Currently do nothing by default
        }

        protected abstract void onSuccess(ResponseType response);

        public void handleFailure(Throwable error) {
            postFailureEvent(error);
        }

        protected abstract void postFailureEvent(Throwable error);

        /**
         * For an IOException, a subclass may supply a network event by overriding
         * createNetworkFailureEvent. If that returns null, or for any other error, the String
         * overload builds the event from getReasonFromError.
         */
        public Object createFailureEvent(Throwable error) {
            if (error instanceof IOException) {
                Object networkEvent = createNetworkFailureEvent(error);
                if (networkEvent != null) {
                    return networkEvent;
                }
            }
            return createFailureEvent(getReasonFromError(error));
        }

        protected Object createNetworkFailureEvent(@NonNull Throwable error) {
            return null;
        }

        protected abstract Object createFailureEvent(String detail);

        private void logToHelper(Throwable error) {
            loggingHelper.logIfRelevant(error);
        }
    }

    /**
     * Tries createApiErrorResponse first for HTTP errors; a null result or a RuntimeException
     * while building it falls through to the base behaviour. The method is final, so subclasses
     * customise it only through the hooks.
     */
    public abstract class BaseSubscriber extends AbstractSubscriber {
        @Override
        public final Object createFailureEvent(Throwable error) {
            if (error instanceof HttpException) {
                try {
                    Object apiErrorEvent = createApiErrorResponse((HttpException) error);
                    if (apiErrorEvent != null) {
                        return apiErrorEvent;
                    }
                } catch (RuntimeException e) {
                    // Intentionally do nothing.
                }
            }
            return super.createFailureEvent(error);
        }

        protected Object createApiErrorResponse(Exception error) {
            return null;
        }
    }

    public abstract class JsonApiSubscriber extends  AbstractSubscriber {
        @Override
        public final Object createFailureEvent(Throwable error) {
            if (error instanceof IOException) {
                Object networkEvent = createNetworkFailureEvent(error);
                if (networkEvent != null) {
                    return networkEvent;
                }
            } else {
                // Any non-IO error is cast to HttpException inside the try, so other error types
                // fail the cast and fall through to the base path, as do bodies that cannot be
                // parsed. When the body has errors, only the first one becomes the event.
                try {
                    HttpException responseException = (HttpException) error;
                    ApiErrorResponse response = RetrofitHelperKt.getApiErrorResponse(responseException);
                    if (response != null && response.hasErrors()) {
                        return createJsonApiFailureEvent(response.getErrors().get(0));
                    }
                } catch (Exception e) {
                    // Intentionally do nothing.
                }
            }
            return super.createFailureEvent(error);
        }

        protected Object createJsonApiFailureEvent(JsonApiError apiError) {
            return createFailureEvent(getUserFacingErrorMessage(apiError));
        }

        /**
         * Uses the error's detail text, or the generic failure message when the detail is null or
         * empty.
         */
        public String getUserFacingErrorMessage(JsonApiError apiError) {
            String errorMessage = apiError.getDetail();
            if (TextExtensionsKt.nullOrEmpty(errorMessage)) {
                errorMessage = getGenericFailureMessage();
            }
            return errorMessage;
        }
    }
}
