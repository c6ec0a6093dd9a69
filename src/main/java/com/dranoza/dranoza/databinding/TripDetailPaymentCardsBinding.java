/*
 * Binds trip_detail_payment_cards, a LinearLayout root that holds a payment_list LinearLayout. The
 * root itself is also exposed as vehicleFeaturesContainer. Both inflate overloads delegate to
 * bind, which requires payment_list, throwing a NullPointerException with its resource name if it
 * is absent. It then casts the root and stores it twice.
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

import com.dranoza.dranoza.R;

public final class TripDetailPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child container found by id below the root; a required part of the layout.
   */
  @NonNull
  public final LinearLayout paymentList;

  /**
   * The root itself, not a child, and the same object as rootView.
   */
  @NonNull
  public final LinearLayout vehicleFeaturesContainer;

  private TripDetailPaymentCardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentList, @NonNull LinearLayout vehicleFeaturesContainer) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.vehicleFeaturesContainer = vehicleFeaturesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.trip_detail_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailPaymentCardsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // This is the only lookup, so any failure names payment_list.
      id = R.id.payment_list;
      LinearLayout paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout vehicleFeaturesContainer = (LinearLayout) rootView;

      return new TripDetailPaymentCardsBinding((LinearLayout) rootView, paymentList,
          vehicleFeaturesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
