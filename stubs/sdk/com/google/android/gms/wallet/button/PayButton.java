// Stand-in for Google Pay's PayButton (play-services-wallet, not served): a plain dark button
// labelled "Google Pay"; the click listener set on it does the paying.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    private ButtonOptions options;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    /**
     * The type, theme, corner radius and allowed payment methods in buttonOptions are never
     * applied, so the label is always white "Google Pay" text on black, unlike the real PayButton,
     * which draws the branded button that matches these options.
     */
    public void initialize(ButtonOptions buttonOptions) {
        options = buttonOptions;
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Google Pay");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setGravity(Gravity.CENTER);
        label.setClickable(false);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public ButtonOptions getButtonOptions() {
        return options;
    }
}
