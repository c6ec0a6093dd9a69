/*
 * Typed wrapper for the location_details_thumbnail layout, whose root is a CardView and which
 * exposes no children; the inflate overloads build the view and route it through bind, the only
 * place a binding is created.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;


public final class LocationDetailsThumbnailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LocationDetailsThumbnailBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; the one-argument
    // overload passes null and false, so the view comes back unattached.
    View root = inflater.inflate(R.layout.location_details_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsThumbnailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LocationDetailsThumbnailBinding((CardView) rootView);
  }
}
