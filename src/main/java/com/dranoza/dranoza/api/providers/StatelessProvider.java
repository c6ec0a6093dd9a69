/*
 * Provider for requests that keep no state, so logout events have nothing to clear.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;

public class StatelessProvider<ResponseType> extends BaseProvider<ResponseType> {

    public StatelessProvider(LogoutNotifier notifier) {
        super(notifier);
    }

    @Override
    public void clearState() {
        // No state to clear.
    }
}
