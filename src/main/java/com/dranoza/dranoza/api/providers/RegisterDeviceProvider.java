/*
 * On a RegisterDeviceRequest event, sends the device details to the bridge registerDevice
 * endpoint. On success it saves the returned BLE token with the request's device id and posts a
 * RegisterDeviceSuccess with the server message. On failure it posts a RegisterDeviceFailure with
 * a numeric code chosen from the JSON:API status.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiRegisterDeviceRequest;
import com.dranoza.dranoza.api.bridge.ApiRegisterDeviceResponse;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure;
import com.dranoza.dranoza.events.registration.RegisterDeviceRequest;
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RegisterDeviceProvider extends StatelessProvider<ApiRegisterDeviceResponse> {

    @Inject RegistrationCredentialsHelper registrationCredentialsHelper;

    @Inject public RegisterDeviceProvider(Bus bus) { super(bus); }

    @Subscribe
    public void onRegisterDeviceRequest(RegisterDeviceRequest requestEvent) {
        ApiRegisterDeviceRequest apiRequest = new ApiRegisterDeviceRequest(
                requestEvent.getDeviceId(),
                requestEvent.getModel(),
                requestEvent.getApiLevel(),
                requestEvent.getAppType(),
                requestEvent.getAppVersion(),
                requestEvent.getBirthdate());

        makeRequest(
                getBridgeService().registerDevice(apiRequest),
                new RegisterDeviceSubscriber(requestEvent));
    }

    private class RegisterDeviceSubscriber extends BaseProvider<ApiRegisterDeviceResponse>.JsonApiSubscriber {
        /**
         * Kept so the device id from the request, not anything from the response, is saved with
         * the token.
         */
        private final RegisterDeviceRequest originalRequest;

        private RegisterDeviceSubscriber(RegisterDeviceRequest originalRequest) {
            this.originalRequest = originalRequest;
        }

        @Override protected void onSuccess(ApiRegisterDeviceResponse response) {
            // The credentials are saved before success is posted, so anything reacting to
            // RegisterDeviceSuccess can already read them.
            registrationCredentialsHelper.saveRegistrationCredentials(response.getBleToken(), originalRequest.getDeviceId());
            post(new RegisterDeviceSuccess(response.getMessage()));
        }

        @Override protected RegisterDeviceFailure createFailureEvent(String message) {
            // Failures without a JSON:API error get code 0 and the plain message.
            return new RegisterDeviceFailure(message, 0);
        }

        @Override protected RegisterDeviceFailure createJsonApiFailureEvent(JsonApiError jsonApiError) {
            // 400 maps to code 1 and 403 to code 2. Any other status, for example 500, falls to
            // code 0. Each case uses the user-facing text taken from the error.
            switch (jsonApiError.getStatus()) {
                case 400:
                    return new RegisterDeviceFailure(getUserFacingErrorMessage(jsonApiError), 1);
                case 403:
                    return new RegisterDeviceFailure(getUserFacingErrorMessage(jsonApiError), 2);
                default:
                    return new RegisterDeviceFailure(getUserFacingErrorMessage(jsonApiError), 0);
            }
        }
    }
}
