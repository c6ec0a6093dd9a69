/*
 * Shows a speech-bubble tooltip in a PopupWindow below an anchor view. It has a title, a body, a
 * negative button that dismisses it, and an optional positive button that calls a listener. The
 * Builder collects string resource ids, dp offsets, the anchor and the listener. build passes them
 * to the private constructor, which converts the offsets to pixels and inflates and binds the
 * bubble at once. show places the bubble's arrow from the anchor's width each time, so it must run
 * after the anchor has been laid out.
 */
package com.dranoza.dranoza.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.dranoza.dranoza.R;
import com.dranoza.libui.ViewHelper;

public class TooltipWidget {
    /**
     * Distance in dp; the arrow position is the anchor's width minus this distance in pixels.
     */
    private static final int TOOLTIP_ARROW_OFFSET = 8;

    // Not private so ButterKnife can bind them
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.body)
    TextView bodyTextView;
    @BindView(R.id.negative_action_button)
    Button negativeActionButton;
    @BindView(R.id.positive_action_button)
    Button positiveActionButton;

    public PopupWindow popupWindow;

    private final Context context;
    private final View anchorView;
    /**
     * String resource ids, passed straight to setText.
     */
    private final int title;
    private final int body;
    private final int negativeActionText;
    private final int positiveActionText;
    private final int xOffset;
    private final int yOffset;
    private final boolean showPositiveActionButton;
    private final TooltipListener tooltipListener;

    private BubbleLayout bubbleLayout;


    private TooltipWidget(Builder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.title = builder.title;
        this.body = builder.body;
        this.negativeActionText = builder.negativeActionText;
        this.positiveActionText = builder.positiveActionText;
        // The Builder offsets are in dp, and only the pixel values are kept.
        this.xOffset = ViewHelper.convertDpToPixels(builder.xOffset, this.context);
        this.yOffset = ViewHelper.convertDpToPixels(builder.yOffset, this.context);
        this.tooltipListener = builder.tooltipListener;
        this.showPositiveActionButton = builder.showPositiveActionButton;

        // The popup and its views exist once construction ends, so dismiss and isShowing can be
        // called before show.
        create();
    }

    public void show() {
        // A second show while the popup is visible does nothing, leaving it where it is.
        if (!isShowing()) {
            setArrowPosition();
            popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @OnClick(R.id.negative_action_button)
    void negativeActionButtonClick() {
        dismiss();
    }

    @OnClick(R.id.positive_action_button)
    void positiveActionButtonClick() {
        // This handler does not dismiss the popup; only the negative button does that here.
        tooltipListener.onTooltipPositiveAction();
    }

    private void setArrowPosition() {
        // Example: a 200 px wide anchor on a screen where 8 dp is 16 px gives an arrow position of
        // 184 px.
        int offset = anchorView.getWidth() - ViewHelper.convertDpToPixels(TOOLTIP_ARROW_OFFSET, context);
        bubbleLayout.setArrowPosition(offset);
    }

    private void create() {
        // Inflated with no parent, since the popup becomes its container.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.tooltip_layout, null, false);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        popupWindow.setAnimationStyle(R.style.TooltipAnimation);
        // Binding must come after inflation and before the setText calls, which use the bound
        // fields.
        ButterKnife.bind(this, bubbleLayout);

        titleTextView.setText(title);
        bodyTextView.setText(body);
        negativeActionButton.setText(negativeActionText);

        // Without the flag, the button keeps the visibility given by the layout and its text is
        // not set.
        if(showPositiveActionButton){
            positiveActionButton.setVisibility(View.VISIBLE);
            positiveActionButton.setText(positiveActionText);
        }

    }

    /**
     * Fields left unset stay zero, false or null. build does no checks, so a missing context or
     * anchor shows up only when the widget is created or shown.
     */
    public static class Builder {

        private Context context;
        private View anchorView;
        private int title;
        private int body;
        private int negativeActionText;
        private int positiveActionText;
        private int xOffset;
        private int yOffset;
        private TooltipListener tooltipListener;
        private boolean showPositiveActionButton;


        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder body(int body) {
            this.body = body;
            return this;
        }

        public Builder negativeActionText(int negativeActionText) {
            this.negativeActionText = negativeActionText;
            return this;
        }

        public Builder positiveActionText(int positiveActionText) {
            this.positiveActionText = positiveActionText;
            return this;
        }

        public Builder xOffset(int xOffset) {
            this.xOffset = xOffset;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public Builder listener(TooltipListener listener) {
            this.tooltipListener = listener;
            return this;
        }

        public Builder showPositiveActionButton(boolean showPositiveActionButton){
            this.showPositiveActionButton = showPositiveActionButton;
            return this;
        }

        public TooltipWidget build() {
            return new TooltipWidget(this);
        }
    }

    public interface TooltipListener {
        void onTooltipPositiveAction();
    }
}
