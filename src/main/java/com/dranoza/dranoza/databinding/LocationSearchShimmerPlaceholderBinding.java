/*
 * Binds the location_search_shimmer_placeholder layout, a ConstraintLayout holding a card, a
 * container, an image and seven TextViews. inflate creates the view tree and passes its root to
 * bind, which resolves ten children by ID and wraps them, with the root, in one immutable binding
 * whose public final fields callers use directly. bind either returns a fully populated binding or
 * throws naming the first ID it could not find, so no field of a built binding is null.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class LocationSearchShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final LinearLayout locationDetailsContainer;

  @NonNull
  public final TextView locationWalkingTime;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateSubText;

  @NonNull
  public final TextView rateText;

  /**
   * Not looked up as a child: bind assigns it the root itself, so vehicleDetails and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vehicleDetails;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Private so that bind is the only way to build one, which keeps every field checked before
   * construction.
   */
  private LocationSearchShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView detailsText, @NonNull TextView footerText,
      @NonNull TextView locationDescription, @NonNull LinearLayout locationDetailsContainer,
      @NonNull TextView locationWalkingTime, @NonNull TextView nameText,
      @NonNull TextView rateSubText, @NonNull TextView rateText,
      @NonNull ConstraintLayout vehicleDetails, @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailsText = detailsText;
    this.footerText = footerText;
    this.locationDescription = locationDescription;
    this.locationDetailsContainer = locationDetailsContainer;
    this.locationWalkingTime = locationWalkingTime;
    this.nameText = nameText;
    this.rateSubText = rateSubText;
    this.rateText = rateText;
    this.vehicleDetails = vehicleDetails;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach false still lets it derive the root's layout params
    // from parent; attaching is then done by addView, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.location_search_shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the ID that failed; for
    // example, if details_text is absent, the checks stop right after card_view succeeds and the
    // message names details_text.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.location_description;
      TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.location_details_container;
      LinearLayout locationDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsContainer == null) {
        break missingId;
      }

      id = R.id.location_walking_time;
      TextView locationWalkingTime = ViewBindings.findChildViewById(rootView, id);
      if (locationWalkingTime == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rate_sub_text;
      TextView rateSubText = ViewBindings.findChildViewById(rootView, id);
      if (rateSubText == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // Placed among the lookups in field order; since it casts rather than searches, a root that
      // is not a ConstraintLayout throws ClassCastException here, before vehicle_image is even
      // checked.
      ConstraintLayout vehicleDetails = (ConstraintLayout) rootView;

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // All ten lookups succeeded; rootView is passed both as the root and, through
      // vehicleDetails, as a named view.
      return new LocationSearchShimmerPlaceholderBinding((ConstraintLayout) rootView, cardView,
          detailsText, footerText, locationDescription, locationDetailsContainer,
          locationWalkingTime, nameText, rateSubText, rateText, vehicleDetails, vehicleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
