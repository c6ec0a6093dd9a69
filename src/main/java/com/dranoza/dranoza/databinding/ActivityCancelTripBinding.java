/*
 * View binding for activity_cancel_trip, whose FrameLayout root holds an included layout. bind
 * finds the include by id as a plain View and passes it to EstimateCancelLayoutBinding.bind. The
 * resulting nested binding is stored as the estimateLayout field instead of the raw view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityCancelTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EstimateCancelLayoutBinding estimateLayout;

  private ActivityCancelTripBinding(@NonNull FrameLayout rootView,
      @NonNull EstimateCancelLayoutBinding estimateLayout) {
    this.rootView = rootView;
    this.estimateLayout = estimateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_trip, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.estimate_layout;
      // The included view is looked up as a plain View because its children are checked by the
      // nested binding, not here.
      View estimateLayout = rootView.findViewById(id);
      if (estimateLayout == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming an id inside the included layout,
      // which this method's message would not name.
      EstimateCancelLayoutBinding binding_estimateLayout = EstimateCancelLayoutBinding.bind(estimateLayout);

      // Casting fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivityCancelTripBinding((FrameLayout) rootView, binding_estimateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
