// Stand-in for Google Pay (play-services-wallet, not served): how the Google Pay button looks and
// which payment methods it offers.
package com.google.android.gms.wallet.button;

/**
 * Holds the Google Pay button's type, theme and corner radius, and its allowed payment methods as
 * a string, all set only through the builder.
 */
public final class ButtonOptions {
    private int buttonType = 1;
    private int buttonTheme = 1;
    private int cornerRadius = -1;
    private String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getButtonTheme() {
        return buttonTheme;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
