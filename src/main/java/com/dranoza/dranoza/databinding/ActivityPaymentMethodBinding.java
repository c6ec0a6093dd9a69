/*
 * Wraps an inflated payment-method screen so callers reach its toolbar, frame container, payment
 * item and loading indicator through typed final fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind, which resolves each required child
 * and is the only caller of the private constructor. A tree missing any required child fails
 * inside bind instead of yielding a partly filled binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TwoLineItem paymentMethod;

  @NonNull
  public final CoordinatorLayout paymentMethodContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup has returned a view, so none of the looked-up fields
   * is null.
   */
  private ActivityPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull TwoLineItem paymentMethod, @NonNull CoordinatorLayout paymentMethodContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.loadingIndicatorView = loadingIndicatorView;
    this.paymentMethod = paymentMethod;
    this.paymentMethodContainer = paymentMethodContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, since with true it would return parent
    // instead of the new root and bind would search the wrong tree; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a parent; the one-argument overload passes null with
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.payment_method;
      TwoLineItem paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it and getRoot() return the same
      // object, and a root that is not a CoordinatorLayout fails with ClassCastException rather
      // than the exception below.
      CoordinatorLayout paymentMethodContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentMethodBinding((CoordinatorLayout) rootView, container,
          binding_loadingIndicatorView, paymentMethod, paymentMethodContainer, toolbar);
    }
    // Lookups run in field order, so only the first absent id is named: with container and toolbar
    // both missing, the message names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
