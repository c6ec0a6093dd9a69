/*
 * Binds the location_item layout: a ConstraintLayout root holding two TextViews and an ImageView.
 * The inflate overloads inflate it and pass the root to bind, which looks up locationDetail,
 * locationTitle and locationTypeIcon in that order and returns a binding holding all three, so
 * callers read them as fields without further lookups.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ImageView locationTypeIcon;

  private LocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationDetail, @NonNull TextView locationTitle,
      @NonNull ImageView locationTypeIcon) {
    this.rootView = rootView;
    this.locationDetail = locationDetail;
    this.locationTitle = locationTitle;
    this.locationTypeIcon = locationTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding by hand, gives the root layout
    // params from parent either way; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // When several IDs are missing, the exception names the earliest in the order locationDetail,
    // locationTitle, locationTypeIcon; for example, with the title and icon both absent it names
    // locationTitle.
    missingId: {
      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.locationTypeIcon;
      ImageView locationTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeIcon == null) {
        break missingId;
      }

      return new LocationItemBinding((ConstraintLayout) rootView, locationDetail, locationTitle,
          locationTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
