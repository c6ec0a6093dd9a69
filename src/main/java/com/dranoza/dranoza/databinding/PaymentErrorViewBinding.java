/*
 * Binds the payment_error_view layout, whose root is a ConstraintLayout, and exposes a label, an
 * image, a RelativeLayout and the root itself. bind checks three children in a fixed order inside
 * a labelled block and records the id being searched before each lookup. When a lookup fails, the
 * block is exited and the recorded id is turned into a resource name for a NullPointerException.
 * paymentView is the same object as the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class PaymentErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView leftDrawable;

  @NonNull
  public final RelativeLayout paymentImageView;

  @NonNull
  public final ConstraintLayout paymentView;

  private PaymentErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView,
      @NonNull ImageView leftDrawable, @NonNull RelativeLayout paymentImageView,
      @NonNull ConstraintLayout paymentView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.leftDrawable = leftDrawable;
    this.paymentImageView = paymentImageView;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the root; the addView below does that only on
    // request.
    View root = inflater.inflate(R.layout.payment_error_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentErrorViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Order matters: if both label_view and left_drawable are missing, the message names
      // label_view because it is checked first.
      id = com.zc.android.R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.left_drawable;
      ImageView leftDrawable = rootView.findViewById(id);
      if (leftDrawable == null) {
        break missingId;
      }

      id = com.zc.android.R.id.payment_image_view;
      RelativeLayout paymentImageView = rootView.findViewById(id);
      if (paymentImageView == null) {
        break missingId;
      }

      // No lookup is needed for paymentView, because it is the root cast to ConstraintLayout.
      ConstraintLayout paymentView = (ConstraintLayout) rootView;

      return new PaymentErrorViewBinding((ConstraintLayout) rootView, labelView, leftDrawable,
          paymentImageView, paymentView);
    }
    // Reached only through a break, so id is one of the three ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
