/*
 * Binds the fragment_end_trip_dummy_camera layout, whose FrameLayout root holds a next button and
 * a close image. inflate creates the views without attaching them first, and bind checks that both
 * children exist before wrapping them.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentEndTripDummyCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView closeButton;

  private FragmentEndTripDummyCameraBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonNext, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTripDummyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTripDummyCameraBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually. A true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_end_trip_dummy_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTripDummyCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view ends the block with id still set to
    // it.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEndTripDummyCameraBinding((FrameLayout) rootView, buttonNext, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
