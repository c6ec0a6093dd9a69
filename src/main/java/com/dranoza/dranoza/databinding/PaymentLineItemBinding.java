/*
 * Inflates or wraps the payment_line_item layout, a LinearLayout that holds one
 * TripDetailPaymentLineItem from the sharedui components package. The inflate overloads create the
 * tree and defer to bind. bind requires the payment_item child and throws with its resource name
 * when it is missing.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.TripDetailPaymentLineItem;
import com.dranoza.dranoza.R;

public final class PaymentLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a custom view type. findChildViewById is generic, so a view with this ID but of
   * another class fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final TripDetailPaymentLineItem paymentItem;

  private PaymentLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TripDetailPaymentLineItem paymentItem) {
    this.rootView = rootView;
    this.paymentItem = paymentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_item;
      TripDetailPaymentLineItem paymentItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentItem == null) {
        break missingId;
      }

      return new PaymentLineItemBinding((LinearLayout) rootView, paymentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
