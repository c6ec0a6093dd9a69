/*
 * Wraps one item_availability row so callers reach its views through fields instead of repeated ID
 * lookups. Both inflate overloads build the row and hand it to bind, which finds five child views
 * by ID and passes them with the LinearLayout root to the private constructor. Every instance
 * therefore holds all five views, and a missing one stops construction with an exception naming
 * its ID.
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

public final class ItemAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centreBox;

  @NonNull
  public final TextView condensenseHourTextView;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final View onHalfHourBox;

  @NonNull
  public final View onHourBox;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ItemAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull TextView centreBox,
      @NonNull TextView condensenseHourTextView, @NonNull TextView hourTextView,
      @NonNull View onHalfHourBox, @NonNull View onHourBox) {
    this.rootView = rootView;
    this.centreBox = centreBox;
    this.condensenseHourTextView = condensenseHourTextView;
    this.hourTextView = hourTextView;
    this.onHalfHourBox = onHalfHourBox;
    this.onHourBox = onHourBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so layout parameters come from it, and the inflater
   * is always told not to attach. Attaching then happens through addView when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID. For example, if
    // centreBox and condensenseHourTextView are found but hourTextView is not, the message names
    // hourTextView, and the last two views are never searched.
    missingId: {
      id = R.id.centreBox;
      TextView centreBox = ViewBindings.findChildViewById(rootView, id);
      if (centreBox == null) {
        break missingId;
      }

      id = R.id.condensenseHourTextView;
      TextView condensenseHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (condensenseHourTextView == null) {
        break missingId;
      }

      id = R.id.hourTextView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.onHalfHourBox;
      View onHalfHourBox = ViewBindings.findChildViewById(rootView, id);
      if (onHalfHourBox == null) {
        break missingId;
      }

      id = R.id.onHourBox;
      View onHourBox = ViewBindings.findChildViewById(rootView, id);
      if (onHourBox == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemAvailabilityBinding((LinearLayout) rootView, centreBox, condensenseHourTextView,
          hourTextView, onHalfHourBox, onHourBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
