/*
 * Singleton that describes how the ACH direct debit component is shown: its view comes from
 * ACHDirectDebitViewProvider, and its pay button uses the shared default text resource and a
 * default button provider.
 */
package com.adyen.checkout.ach.internal.ui;

import com.adyen.checkout.ui.core.internal.ui.AmountButtonComponentViewType;
import com.adyen.checkout.ui.core.internal.ui.ButtonComponentViewType;
import com.adyen.checkout.ui.core.internal.ui.ButtonComponentViewType$Companion;
import com.adyen.checkout.ui.core.internal.ui.ButtonViewProvider;
import com.adyen.checkout.ui.core.internal.ui.DefaultButtonViewProvider;
import com.adyen.checkout.ui.core.internal.ui.ViewProvider;

public final class ACHDirectDebitComponentViewType implements AmountButtonComponentViewType {
    public static final ACHDirectDebitComponentViewType INSTANCE = new ACHDirectDebitComponentViewType();
    public static final ACHDirectDebitViewProvider viewProvider = ACHDirectDebitViewProvider.INSTANCE;
    public static final int buttonTextResId;

    static {
        ButtonComponentViewType.Companion_2.getClass();
        // The text resource id is copied once, at class initialisation, from the button
        // companion's default constant.
        buttonTextResId = ButtonComponentViewType$Companion.DEFAULT_BUTTON_TEXT_RES_ID;
    }

    private ACHDirectDebitComponentViewType() {
    }

    @Override
    public final int getButtonTextResId() {
        return buttonTextResId;
    }

    @Override
    public final ButtonViewProvider getButtonViewProvider() {
        // A new provider is built on every call rather than shared.
        return new DefaultButtonViewProvider();
    }

    @Override
    public final ViewProvider getViewProvider() {
        return viewProvider;
    }
}
