/*
 * Posts an empty JSON agreement to the bridge service and reports the outcome through
 * TermsAgreementNotifier as a success or failure event.
 */
package com.dranoza.dranoza.api.providers;

import com.google.gson.JsonObject;
import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.TermsAgreementNotifier;
import com.dranoza.dranoza.events.driver.TermsAgreementEvent;

import javax.inject.Inject;

public class TermsAcceptanceProvider extends StatelessProvider<Void> {
    private final TermsAgreementNotifier termsAgreementNotifier;

    @Inject
    public TermsAcceptanceProvider(LogoutNotifier logoutNotifier, TermsAgreementNotifier termsAgreementNotifier) {
        super(logoutNotifier);
        this.termsAgreementNotifier = termsAgreementNotifier;
    }

    public void requestTermsAcceptance() {
        JsonObject requestBody = new JsonObject();
        makeRequest(getBridgeService().postAgreement(requestBody), new ProviderSubscriber());
    }

    public class ProviderSubscriber extends BaseSubscriber {
        private ProviderSubscriber() {
            super();
        }

        @Override
        public TermsAgreementEvent.TermsAgreementFailure createFailureEvent(String detail) {
            return new TermsAgreementEvent.TermsAgreementFailure(detail);
        }

        /**
         * The response type is Void, so the value carries nothing; only its arrival signals
         * acceptance.
         */
        @Override
        public void onSuccess(Void v) {
            termsAgreementNotifier.notify(TermsAgreementEvent.TermsAgreementSuccess.INSTANCE);
        }

        @Override
        public void postFailureEvent(Throwable error) {
            termsAgreementNotifier.notify(
                    (TermsAgreementEvent.TermsAgreementFailure) createFailureEvent(error));
        }
    }
}
