/*
 * Stand-in for com.adyen.checkout.googlepay.internal.ui.GooglePayView of the Adyen Checkout Android
 * SDK v5 (not served at v5): here a plain frame; there is no Google Pay behind it.
 */
package com.adyen.checkout.googlepay.internal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GooglePayView extends FrameLayout {
    public GooglePayView(Context context) {
        this(context, null);
    }

    public GooglePayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GooglePayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
