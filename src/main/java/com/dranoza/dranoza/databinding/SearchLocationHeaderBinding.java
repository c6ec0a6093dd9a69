/*
 * Binds the search location header layout, exposing a gutter view, a details container, two text
 * views and a progress bar as typed fields. inflate builds the tree from
 * R.layout.search_location_header and hands the root to bind. bind resolves the five children by
 * ID in a fixed order, then casts the root to LinearLayout and builds the instance. The first
 * child not found ends the lookups with a NullPointerException naming that resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class SearchLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the gutter ID satisfies bind.
   */
  @NonNull
  public final View gutter;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final LinearLayout locationDetailsContainer;

  @NonNull
  public final TextView locationWalkingTime;

  @NonNull
  public final ProgressBar progressBar;

  private SearchLocationHeaderBinding(@NonNull LinearLayout rootView, @NonNull View gutter,
      @NonNull TextView locationDescription, @NonNull LinearLayout locationDetailsContainer,
      @NonNull TextView locationWalkingTime, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gutter = gutter;
    this.locationDescription = locationDescription;
    this.locationDetailsContainer = locationDetailsContainer;
    this.locationWalkingTime = locationWalkingTime;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind, with parent only
    // supplying layout params; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.search_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Only the first absent child in this order is reported: with both gutter and progress_bar
      // absent, the message names gutter.
      id = R.id.gutter;
      View gutter = ViewBindings.findChildViewById(rootView, id);
      if (gutter == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SearchLocationHeaderBinding((LinearLayout) rootView, gutter, locationDescription,
          locationDetailsContainer, locationWalkingTime, progressBar);
    }
    // id still holds the ID whose lookup failed, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
