/*
 * Binds the location_details_thumbnail_overlay layout: a CardView root holding a TextView with ID
 * remaining_images. inflate builds the view and calls bind, which finds that child below the root
 * and builds the binding, or throws a NullPointerException naming the ID when the child is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class LocationDetailsThumbnailOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView remainingImages;

  /**
   * Not a child view: bind fills it from the same cast as rootView, so this field and getRoot
   * return the same CardView.
   */
  @NonNull
  public final CardView thumbnailOverlay;

  private LocationDetailsThumbnailOverlayBinding(@NonNull CardView rootView,
      @NonNull TextView remainingImages, @NonNull CardView thumbnailOverlay) {
    this.rootView = rootView;
    this.remainingImages = remainingImages;
    this.thumbnailOverlay = thumbnailOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsThumbnailOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsThumbnailOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_details_thumbnail_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsThumbnailOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup break out with id still holding the ID that was
    // searched, so the code after the block can name it; the block cannot end normally because it
    // ends in a return.
    missingId: {
      id = R.id.remaining_images;
      TextView remainingImages = ViewBindings.findChildViewById(rootView, id);
      if (remainingImages == null) {
        break missingId;
      }

      CardView thumbnailOverlay = (CardView) rootView;

      return new LocationDetailsThumbnailOverlayBinding((CardView) rootView, remainingImages,
          thumbnailOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
