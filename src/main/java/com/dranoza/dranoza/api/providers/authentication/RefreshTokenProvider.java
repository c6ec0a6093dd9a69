/*
 * Revokes refresh tokens through the bridge service and reports the result on
 * RefreshTokenNotifier. The constructor registers onRevokeTokenRequest as the notifier's refresh
 * listener, so requests arrive through that notifier. Each request becomes a parameter map of the
 * request token and a client secret string resource and is sent via makeAuthRequest. The inner
 * subscriber then posts a success singleton or a failure event back to the same notifier.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiAuthRequestFactoryKt;
import com.dranoza.dranoza.api.notifiers.RefreshTokenNotifier;
import com.dranoza.dranoza.api.providers.StatelessProvider;
import com.dranoza.dranoza.events.authentication.RefreshTokenEvent;
import com.dranoza.dranoza.events.authentication.RefreshTokenRequest;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RefreshTokenProvider extends StatelessProvider<Void> {

    private final RefreshTokenNotifier refreshTokenNotifier;

    public class RevokeRefreshTokenSubscriber extends BaseSubscriber {

        @Override
        public Object createFailureEvent(String message) {
            return new RefreshTokenEvent.RefreshTokenFailure(message);
        }

        @Override
        public void onSuccess(Void aVoid) {
            refreshTokenNotifier.notify(RefreshTokenEvent.RefreshTokenSuccess.INSTANCE);
        }

        @Override
        public void postFailureEvent(Throwable reason) {
            // The cast relies on createFailureEvent yielding the RefreshTokenFailure built by the
            // String override above.
            refreshTokenNotifier.notify((RefreshTokenEvent.RefreshTokenFailure)createFailureEvent(reason));
        }
    }

    @Inject
    public RefreshTokenProvider(LogoutNotifier logoutNotifierhandler, RefreshTokenNotifier refreshTokenNotifier) {
        super(logoutNotifierhandler);
        this.refreshTokenNotifier = refreshTokenNotifier;
        // Each constructed instance registers its own method reference with the notifier it
        // receives.
        refreshTokenNotifier.setRefreshListener(this::onRevokeTokenRequest);
    }

    public boolean onRevokeTokenRequest(RefreshTokenRequest request) {
        makeAuthRequest(getObservable(request), new RevokeRefreshTokenSubscriber());
        // Always true: the outcome is reported only by the subscriber, never through this return
        // value.
        return true;
    }

    private Observable<Void> getObservable(RefreshTokenRequest request) {
        return revoke(ApiAuthRequestFactoryKt.createRevokeRefreshTokenRequestParamsMap(request.getToken(), getString(R.string.new_platform_client_secret)));
    }

    public Observable<Void> revoke(Map<String, String> revokeParamsMap) {
        return getBridgeService().revoke(revokeParamsMap);
    }
}
