/*
 * Typed wrapper for the location_details_photo layout, whose root is an ImageView with no child
 * views exposed; inflate builds the view, bind casts and keeps it, and getRoot returns it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;


public final class LocationDetailsPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LocationDetailsPhotoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_details_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsPhotoBinding bind(@NonNull View rootView) {
    // Rejects a null view up front; a non-null view that is not an ImageView fails instead with a
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LocationDetailsPhotoBinding((ImageView) rootView);
  }
}
