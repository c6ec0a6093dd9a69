/*
 * Binds the dialog_adyen_payment_method layout, whose ConstraintLayout root must hold one required
 * child: the FrameLayout with id loading_indicator. inflate builds the layout and passes the root
 * to bind. bind finds that child and either returns a binding or throws a NullPointerException
 * that names the id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DialogAdyenPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingIndicator;

  private DialogAdyenPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdyenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the root obtained is the layout's own root. When
   * attachToParent is true, the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DialogAdyenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_adyen_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdyenPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout, even
      // when loading_indicator was found.
      return new DialogAdyenPaymentMethodBinding((ConstraintLayout) rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
