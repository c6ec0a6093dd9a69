/*
 * Gives typed access to the location-details layout: three TextViews, a Button, a LinearLayout of
 * thumbnails and the LinearLayout root. inflate expands activity_location_details and delegates to
 * bind. bind resolves the five children in a fixed order and stops at the first missing one with a
 * NullPointerException that names its id. locationDetailsRoot and getRoot() return the same view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ActivityLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directions;

  @NonNull
  public final LinearLayout locationDetailsRoot;

  @NonNull
  public final Button sendToMapsButton;

  @NonNull
  public final LinearLayout thumbnails;

  /**
   * bind passes the same root object as both rootView and locationDetailsRoot; only the latter is
   * a public field.
   */
  private ActivityLocationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address,
      @NonNull TextView description,
      @NonNull TextView directions,
      @NonNull LinearLayout locationDetailsRoot,
      @NonNull Button sendToMapsButton,
      @NonNull LinearLayout thumbnails) {
    this.rootView = rootView;
    this.address = address;
    this.description = description;
    this.directions = directions;
    this.locationDetailsRoot = locationDetailsRoot;
    this.sendToMapsButton = sendToMapsButton;
    this.thumbnails = thumbnails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so inflate returns the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: address, description, directions, send_to_maps_button,
    // thumbnails. If description and thumbnails are both absent, the message names description,
    // because the walk ends at the first null.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.directions;
      TextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.send_to_maps_button;
      Button sendToMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendToMapsButton == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      LinearLayout thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the view it starts
      // from.
      LinearLayout locationDetailsRoot = (LinearLayout) rootView;

      return new ActivityLocationDetailsBinding((LinearLayout) rootView, address, description, directions, locationDetailsRoot, sendToMapsButton, thumbnails);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
