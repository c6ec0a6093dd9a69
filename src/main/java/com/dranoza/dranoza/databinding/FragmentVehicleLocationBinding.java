/*
 * Gives typed access to the views of the fragment_vehicle_location layout: a LinearLayout root
 * with two text views, two LinearLayout containers and one nested overlay. The nested overlay is
 * exposed through its own binding class rather than as a raw view. Both inflate overloads end in
 * bind, which finds each required child by id and stops at the first one that is absent. Only when
 * every lookup succeeds does it build the instance, whose fields are fixed from then on.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentVehicleLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandTextButton;

  /**
   * Holds the binding object for the nested overlay, not the overlay view itself; the overlay's
   * own children are reached through this object.
   */
  @NonNull
  public final LocationDetailsThumbnailOverlayBinding locationDetailsThumbnailOverlay;

  @NonNull
  public final TextView locationDirections;

  @NonNull
  public final LinearLayout thumbnailContainer;

  @NonNull
  public final LinearLayout thumbnails;

  private FragmentVehicleLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandTextButton,
      @NonNull LocationDetailsThumbnailOverlayBinding locationDetailsThumbnailOverlay,
      @NonNull TextView locationDirections, @NonNull LinearLayout thumbnailContainer,
      @NonNull LinearLayout thumbnails) {
    this.rootView = rootView;
    this.expandTextButton = expandTextButton;
    this.locationDetailsThumbnailOverlay = locationDetailsThumbnailOverlay;
    this.locationDirections = locationDirections;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnails = thumbnails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only informs how the root is inflated. Attaching
    // happens separately below, and passing true there requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleLocationBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.expand_text_button;
      TextView expandTextButton = ViewBindings.findChildViewById(rootView, id);
      if (expandTextButton == null) {
        break missingId;
      }

      id = R.id.location_details_thumbnail_overlay;
      // The overlay is first found as a plain View so that, when it is absent, the error names its
      // own id.
      View locationDetailsThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsThumbnailOverlay == null) {
        break missingId;
      }
      // Runs only after the overlay view was found. Any exception thrown by this bind call
      // propagates before the later lookups run, so location_directions is never searched in that
      // case.
      LocationDetailsThumbnailOverlayBinding binding_locationDetailsThumbnailOverlay = LocationDetailsThumbnailOverlayBinding.bind(locationDetailsThumbnailOverlay);

      id = R.id.location_directions;
      TextView locationDirections = ViewBindings.findChildViewById(rootView, id);
      if (locationDirections == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      LinearLayout thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentVehicleLocationBinding((LinearLayout) rootView, expandTextButton,
          binding_locationDetailsThumbnailOverlay, locationDirections, thumbnailContainer,
          thumbnails);
    }
    // Here id names the first view that was not found, for example R.id.thumbnail_container when
    // only that one is absent. The message then shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
