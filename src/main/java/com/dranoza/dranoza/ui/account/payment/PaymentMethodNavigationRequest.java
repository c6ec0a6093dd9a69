/*
 * A navigation request with no parameters and one shared INSTANCE. The private constructor stops
 * other instances from being made, so callers can compare requests by identity.
 */
package com.dranoza.dranoza.ui.account.payment;

import com.dranoza.dranoza.ui.architecture.NavigationRequest;

public final class PaymentMethodNavigationRequest extends NavigationRequest {
    public static final int $stable = 0;
    public static final PaymentMethodNavigationRequest INSTANCE = new PaymentMethodNavigationRequest();

    private PaymentMethodNavigationRequest() {
        super();
    }
}
