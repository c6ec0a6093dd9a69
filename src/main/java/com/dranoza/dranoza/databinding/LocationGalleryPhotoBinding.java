/*
 * Typed wrapper for the location_gallery_photo layout, whose root is a PhotoView from the
 * PhotoView library and which has no named children; inflate builds the view, bind casts and
 * stores it, and getRoot hands it back.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranoza.dranoza.R;


public final class LocationGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private LocationGalleryPhotoBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationGalleryPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException, so the layout's root
    // must stay a PhotoView or a subclass of it.
    return new LocationGalleryPhotoBinding((PhotoView) rootView);
  }
}
