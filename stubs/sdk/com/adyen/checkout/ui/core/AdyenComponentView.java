/*
 * Stand-in for com.adyen.checkout.ui.core.AdyenComponentView of the Adyen Checkout Android SDK v5
 * (not served at v5): here a plain vertical container.
 */
package com.adyen.checkout.ui.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdyenComponentView extends LinearLayout {
    public AdyenComponentView(Context context) {
        this(context, null);
    }

    public AdyenComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdyenComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
