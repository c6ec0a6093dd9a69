/*
 * Binds the payment_method layout, which inflates straight into a caller-supplied parent, and
 * exposes eighteen views. Each of the card holder, card number, CVV and expiry inputs has a label,
 * a ScreenListEditText and an error TextView, alongside two images, two RelativeLayouts, a
 * PaymentErrorView and a top-level message field. bind checks every one in a fixed order inside a
 * labelled block, and the first miss ends the search. The binding's root is the parent itself, so
 * the parent's full subtree is searched. Ids come partly from the app's R class and partly from
 * com.zc.android.R.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.account.PaymentErrorView;
import com.dranoza.dranoza.widgets.ScreenListEditText;

import java.util.Objects;

/**
 * Instances hold non-null references only, because the one construction path goes through bind's
 * checks.
 */
public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardHolderErrorView;

  @NonNull
  public final TextView cardHolderLabel;

  @NonNull
  public final ScreenListEditText cardHolderView;

  @NonNull
  public final TextView cardNumberErrorView;

  @NonNull
  public final ImageView cardNumberImage;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final ScreenListEditText cardNumberView;

  @NonNull
  public final ImageView cvvDialog;

  @NonNull
  public final TextView cvvErrorView;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final ScreenListEditText cvvView;

  /**
   * Typed as PaymentErrorView, so the view found under error_view must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final PaymentErrorView errorView;

  @NonNull
  public final TextView expiryErrorView;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final ScreenListEditText expiryView;

  @NonNull
  public final RelativeLayout rlCardNumber;

  @NonNull
  public final RelativeLayout rlCvvView;

  @NonNull
  public final TextView topLevelMessageField;

  /**
   * Private; bind is the only caller and passes the arguments in this exact order.
   */
  private PaymentMethodBinding(@NonNull View rootView, @NonNull TextView cardHolderErrorView,
      @NonNull TextView cardHolderLabel, @NonNull ScreenListEditText cardHolderView,
      @NonNull TextView cardNumberErrorView, @NonNull ImageView cardNumberImage,
      @NonNull TextView cardNumberLabel, @NonNull ScreenListEditText cardNumberView,
      @NonNull ImageView cvvDialog, @NonNull TextView cvvErrorView, @NonNull TextView cvvLabel,
      @NonNull ScreenListEditText cvvView, @NonNull PaymentErrorView errorView,
      @NonNull TextView expiryErrorView, @NonNull TextView expiryLabel,
      @NonNull ScreenListEditText expiryView, @NonNull RelativeLayout rlCardNumber,
      @NonNull RelativeLayout rlCvvView, @NonNull TextView topLevelMessageField) {
    this.rootView = rootView;
    this.cardHolderErrorView = cardHolderErrorView;
    this.cardHolderLabel = cardHolderLabel;
    this.cardHolderView = cardHolderView;
    this.cardNumberErrorView = cardNumberErrorView;
    this.cardNumberImage = cardNumberImage;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberView = cardNumberView;
    this.cvvDialog = cvvDialog;
    this.cvvErrorView = cvvErrorView;
    this.cvvLabel = cvvLabel;
    this.cvvView = cvvView;
    this.errorView = errorView;
    this.expiryErrorView = expiryErrorView;
    this.expiryLabel = expiryLabel;
    this.expiryView = expiryView;
    this.rlCardNumber = rlCardNumber;
    this.rlCvvView = rlCvvView;
    this.topLevelMessageField = topLevelMessageField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation, because the views have nowhere else to
    // go.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches the inflated views to parent directly.
    inflater.inflate(R.layout.payment_method, parent);
    // Binding on parent instead of a new root means the returned getRoot() is the parent the
    // caller passed in.
    return bind(parent);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the catch-all throw at the end reports the id that failed.
    int id;
    // Breaking out of this block skips the constructor call and goes straight to the throw.
    missingId: {
      // The lookup order decides which id is reported: if both card_holder_error_view and cvv_view
      // are missing, the message names card_holder_error_view.
      id = com.zc.android.R.id.card_holder_error_view;
      TextView cardHolderErrorView = rootView.findViewById(id);
      if (cardHolderErrorView == null) {
        break missingId;
      }

      // card_holder_label comes from the app's R class, while its neighbours use com.zc.android.R;
      // both resolve against the same root view.
      id = R.id.card_holder_label;
      TextView cardHolderLabel = rootView.findViewById(id);
      if (cardHolderLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.card_holder_view;
      ScreenListEditText cardHolderView = rootView.findViewById(id);
      if (cardHolderView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.card_number_error_view;
      TextView cardNumberErrorView = rootView.findViewById(id);
      if (cardNumberErrorView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.card_number_image;
      ImageView cardNumberImage = rootView.findViewById(id);
      if (cardNumberImage == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.card_number_view;
      ScreenListEditText cardNumberView = rootView.findViewById(id);
      if (cardNumberView == null) {
        break missingId;
      }

      // The CVV views start here: an image, the error text, the label, then the field itself.
      id = com.zc.android.R.id.cvv_dialog;
      ImageView cvvDialog = rootView.findViewById(id);
      if (cvvDialog == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cvv_error_view;
      TextView cvvErrorView = rootView.findViewById(id);
      if (cvvErrorView == null) {
        break missingId;
      }

      id = R.id.cvv_label;
      TextView cvvLabel = rootView.findViewById(id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cvv_view;
      ScreenListEditText cvvView = rootView.findViewById(id);
      if (cvvView == null) {
        break missingId;
      }

      // A view under error_view that is not a PaymentErrorView fails the assignment with
      // ClassCastException rather than reaching the null check.
      id = com.zc.android.R.id.error_view;
      PaymentErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // Expiry error, label and field follow, in that order.
      id = com.zc.android.R.id.expiry_error_view;
      TextView expiryErrorView = rootView.findViewById(id);
      if (expiryErrorView == null) {
        break missingId;
      }

      id = R.id.expiry_label;
      TextView expiryLabel = rootView.findViewById(id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.expiry_view;
      ScreenListEditText expiryView = rootView.findViewById(id);
      if (expiryView == null) {
        break missingId;
      }

      // The two RelativeLayouts are looked up after all four inputs, so a missing input is
      // reported before either of them.
      id = R.id.rl_card_number;
      RelativeLayout rlCardNumber = rootView.findViewById(id);
      if (rlCardNumber == null) {
        break missingId;
      }

      id = R.id.rl_cvv_view;
      RelativeLayout rlCvvView = rootView.findViewById(id);
      if (rlCvvView == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all eighteen lookups returned
      // a view.
      id = com.zc.android.R.id.topLevel_message_field;
      TextView topLevelMessageField = rootView.findViewById(id);
      if (topLevelMessageField == null) {
        break missingId;
      }

      return new PaymentMethodBinding(rootView, cardHolderErrorView, cardHolderLabel,
          cardHolderView, cardNumberErrorView, cardNumberImage, cardNumberLabel, cardNumberView,
          cvvDialog, cvvErrorView, cvvLabel, cvvView, errorView, expiryErrorView, expiryLabel,
          expiryView, rlCardNumber, rlCvvView, topLevelMessageField);
    }
    // The name depends on which R class supplied the failing id, since id holds whichever value
    // was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
