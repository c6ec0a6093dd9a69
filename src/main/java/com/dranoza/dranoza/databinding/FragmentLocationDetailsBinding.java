/*
 * Binds the location details layout. inflate builds it from R.layout.fragment_location_details,
 * and bind finds the following by id: the address and description texts, directions, a horizontal
 * scroller and thumbnail row, an app bar, a map container, a send-to-maps button with its label,
 * and a toolbar, all below a CoordinatorLayout root. Every lookup must succeed before the private
 * constructor runs, and the first id not found stops binding with a NullPointerException naming
 * it. getRoot and locationDetailsRoot give back the same root object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed only as View, so any view class carrying this id is accepted when it is found.
   */
  @NonNull
  public final View addressBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directions;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppBarLayout locationDetailsAppbar;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout locationDetailsRoot;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ImageView sendToMapsButton;

  @NonNull
  public final TextView sendToMapsLabel;

  @NonNull
  public final LinearLayout thumbnails;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLocationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView address, @NonNull View addressBox, @NonNull TextView description,
      @NonNull TextView directions, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AppBarLayout locationDetailsAppbar,
      @NonNull CoordinatorLayout locationDetailsRoot, @NonNull FrameLayout map,
      @NonNull ImageView sendToMapsButton, @NonNull TextView sendToMapsLabel,
      @NonNull LinearLayout thumbnails, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressBox = addressBox;
    this.description = description;
    this.directions = directions;
    this.horizontalScrollView = horizontalScrollView;
    this.locationDetailsAppbar = locationDetailsAppbar;
    this.locationDetailsRoot = locationDetailsRoot;
    this.map = map;
    this.sendToMapsButton = sendToMapsButton;
    this.sendToMapsLabel = sendToMapsLabel;
    this.thumbnails = thumbnails;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves the labeled block with id still set to the id just searched, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_box;
      View addressBox = ViewBindings.findChildViewById(rootView, id);
      if (addressBox == null) {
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

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.location_details_appbar;
      AppBarLayout locationDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsAppbar == null) {
        break missingId;
      }

      // The cast sits between the app bar and map lookups, so a root of another type throws
      // ClassCastException before the map, the maps button, its label, the thumbnails or the
      // toolbar are checked.
      CoordinatorLayout locationDetailsRoot = (CoordinatorLayout) rootView;

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.send_to_maps_button;
      ImageView sendToMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendToMapsButton == null) {
        break missingId;
      }

      id = R.id.send_to_maps_label;
      TextView sendToMapsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendToMapsLabel == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      LinearLayout thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the private field, so it and locationDetailsRoot end up as the
      // same CoordinatorLayout.
      return new FragmentLocationDetailsBinding((CoordinatorLayout) rootView, address, addressBox,
          description, directions, horizontalScrollView, locationDetailsAppbar,
          locationDetailsRoot, map, sendToMapsButton, sendToMapsLabel, thumbnails, toolbar);
    }
    // Worked case: if every view but thumbnails is present, the break happens with id equal to
    // R.id.thumbnails and the message names that entry; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so at this point parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    // A failure in bind comes after the addView above, so the root may already sit in parent when
    // the exception is thrown.
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }
}
