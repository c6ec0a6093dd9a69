/*
 * Runs Rx network calls, hands their results to subscriber callbacks, and turns failures into text
 * for the member or into failure events. A subclass passes an Observable and one of the inner
 * subscribers to makeRequest, and it implements onSuccess, handleFailure and
 * createFailureEvent(String). The hooks createNetworkFailureEvent and createApiErrorResponse can
 * return richer events. getReasonFromError maps network errors, 403 answers and messages from 400
 * and 500 bodies; for anything else it logs the error and falls back to the generic message. The
 * constructor reads its helpers from ProviderTools once, and each logout event runs clearState.
 */
package com.dranoza.dranoza.api.providers;

import androidx.annotation.NonNull;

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

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

public abstract class BaseProviderWithTools<ResponseType> {
    protected SessionManager sessionManager;
    protected LoggingHelper loggingHelper;
    RestAdapterHelper restAdapterHelper;
    ResourceHelper resourceHelper;
    LogHelper logHelper;
    /**
     * The scheduler on which makeRequest delivers every subscriber callback.
     */
    Scheduler observableScheduler;

    public BaseProviderWithTools(ProviderTools tools) {
        this.loggingHelper = tools.getLoggingHelper();
        this.sessionManager = tools.getSessionManager();
        this.logHelper = tools.getLogHelper();
        this.resourceHelper = tools.getResourceHelper();
        this.restAdapterHelper = tools.getRestAdapterHelper();
        this.observableScheduler = tools.getObservableScheduler();

        // Registers onLogout at construction, so each logout event from the notifier calls
        // clearState on this provider.
        tools.getLogoutNotifier().collect(this::onLogout);
    }

    /**
     * Runs on logout; subclasses drop the state they hold for the signed-in member here.
     */
    public abstract void clearState();

    public BridgeRestService getBridgeService() {
        return restAdapterHelper.getBridgeRestService();
    }

    /**
     * Returns null when no specific text applies, and getReasonFromError then uses the generic
     * message. Example: an HttpException with code 404 matches no branch and yields null.
     */
    private String getRetrofitErrorDetail(Throwable error) {
        if (error instanceof IOException) {
            return getString(R.string.connect_failure_message);
        } else if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            // Example: a 403 answer gives the text asking the member to log in again, whatever the
            // body holds.
            if (exception.code() == 403) {
                return getString(R.string.please_try_logging_in_again);
            } else if (exception.code() == 400 || exception.code() == 500) {
                // Only 400 and 500 bodies are parsed. A message that is null or empty falls
                // through to null.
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

    public String getReasonFromError(Throwable error) {
        // Parsing the error body can throw. A RuntimeException here is swallowed, so the generic
        // message is still returned.
        try {
            String detailFromRetrofitError = getRetrofitErrorDetail(error);
            if (detailFromRetrofitError != null) {
                return detailFromRetrofitError;
            }
        } catch (RuntimeException e) {
            // Intentionally do nothing.
        }
        // Only errors without specific text are logged, tagged with the class name of the concrete
        // provider.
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
     * observeOn moves only the delivery of onNext, onError and onCompleted to observableScheduler.
     * Where the request itself runs is left to the Observable.
     */
    public void makeRequest(Observable<ResponseType> request, AbstractSubscriber subscriber) {
        request
            .observeOn(observableScheduler)
            .subscribe(subscriber);
    }

    /**
     * Sets the callback order for every response: responseReceived first, then onSuccess, or
     * logging followed by handleFailure, and afterResponse last.
     */
    public abstract class AbstractSubscriber extends Subscriber<ResponseType> {

        @Override
        public void onCompleted() {
            // Currently do nothing by default
        }

        @Override
        public void onError(Throwable exception) {
            logHelper.d(getClass().getSimpleName(), "onError() called with: error = [" + exception + "]");
            // Matches onNext: responseReceived runs before the failure is logged and handled, and
            // afterResponse runs last.
            responseReceived();
            logToHelper(exception);
            handleFailure(exception);
            afterResponse();
        }

        public void responseReceived() {
            // Currently do nothing by default
        }

        @Override
        public void onNext(ResponseType response) {
            responseReceived();
            onSuccess(response);
            afterResponse();
        }

        public void afterResponse() {
            // Currently do nothing by default
        }

        public abstract void onSuccess(ResponseType response);

        public abstract void handleFailure(Throwable error);

        /**
         * An IOException goes first to createNetworkFailureEvent. When that returns null, as it
         * does by default, the String overload gets its text from getReasonFromError.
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

        public Object createNetworkFailureEvent(@NonNull Throwable error) {
            return null;
        }

        /**
         * Receives text already resolved for the member; every error path ends here unless a hook
         * returned its own event.
         */
        public abstract Object createFailureEvent(String detail);

        private void logToHelper(Throwable error) {
            loggingHelper.logIfRelevant(error);
        }
    }

    /**
     * Adds a step for HTTP errors before the common handling: a non-null result from
     * createApiErrorResponse becomes the event.
     */
    public abstract class BaseSubscriber extends AbstractSubscriber {
        @Override
        public final Object createFailureEvent(Throwable error) {
            // Final here, so subclasses customize through createApiErrorResponse and
            // createNetworkFailureEvent instead.
            if (error instanceof HttpException) {
                try {
                    // A RuntimeException from the hook is ignored, and the error goes on to the
                    // handling in AbstractSubscriber.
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

        public Object createApiErrorResponse(Exception error) {
            return null;
        }
    }

    /**
     * Reads the JSON:API error body of a failed call and turns its first error into the event.
     */
    public abstract class JsonApiSubscriber extends  AbstractSubscriber {
        @Override
        public final Object createFailureEvent(Throwable error) {
            if (error instanceof IOException) {
                Object networkEvent = createNetworkFailureEvent(error);
                if (networkEvent != null) {
                    return networkEvent;
                }
            } else {
                try {
                    // Every error that is not an IOException is cast here. If it is not an
                    // HttpException, the cast throws, the catch below swallows it, and the error
                    // reaches the common handling.
                    HttpException responseException = (HttpException) error;
                    ApiErrorResponse response = RetrofitHelperKt.getApiErrorResponse(responseException);
                    if (response != null && response.hasErrors()) {
                        // Only the first error in the list is used, even when the body holds
                        // several.
                        return createJsonApiFailureEvent(response.getErrors().get(0));
                    }
                } catch (Exception e) {
                    // Intentionally do nothing.
                }
            }
            // Reached by an IOException with no network event and by an HTTP error whose body held
            // no errors; the parent then resolves the text.
            return super.createFailureEvent(error);
        }

        public Object createJsonApiFailureEvent(JsonApiError apiError) {
            return createFailureEvent(getUserFacingErrorMessage(apiError));
        }

        /**
         * Shows the detail of the JSON:API error as it is; a null or empty detail is replaced by
         * the generic message.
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
