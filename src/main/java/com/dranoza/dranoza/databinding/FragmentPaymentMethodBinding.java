/*
 * Holds typed references to the payment method screen's views: a toolbar, a frame container, a
 * two-line item and a nested loading indicator binding. Both inflate methods end in bind, which
 * looks up each child by ID and builds the instance only when all of them are present. bind can
 * also be called directly on a root inflated elsewhere. Fields are final and set once, so an
 * instance always reflects a single view tree.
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


public final class FragmentPaymentMethodBinding implements ViewBinding {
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

  private FragmentPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind gets the new root rather than
    // the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise the missing ID is reported.
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the first
    // missing ID in lookup order.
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
      // The included layout gets its own binding, built before the remaining lookups run.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.payment_method;
      TwoLineItem paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout paymentMethodContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentMethodBinding((CoordinatorLayout) rootView, container,
          binding_loadingIndicatorView, paymentMethod, paymentMethodContainer, toolbar);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
