/*
 * Wraps the flex_estimate_layout layout, exposing its root ConstraintLayout, a LinkTextView and
 * six text views as typed fields. Callers inflate through either inflate overload or pass an
 * already inflated view to bind. Both routes end in bind, which looks up all seven children and
 * returns only when every one is present, so the fields are never null after construction.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class FlexEstimateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be a LinkTextView or a subclass; any other view class passes the
   * null check in bind but throws ClassCastException on the typed assignment.
   */
  @NonNull
  public final LinkTextView details;

  @NonNull
  public final TextView durationCost;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  private FlexEstimateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkTextView details, @NonNull TextView durationCost,
      @NonNull TextView durationTitle, @NonNull TextView durationValue, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.details = details;
    this.durationCost = durationCost;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.title = title;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from the
    // parent without being added twice; it is added once below, only when requested.
    View root = inflater.inflate(R.layout.flex_estimate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexEstimateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // The seven lookups run in the order shown, and that order decides which ID is reported when
    // several are missing: with both total and title absent, the break happens at title and the
    // message names title.
    missingId: {
      id = R.id.details;
      LinkTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.duration_cost;
      TextView durationCost = ViewBindings.findChildViewById(rootView, id);
      if (durationCost == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      return new FlexEstimateLayoutBinding((ConstraintLayout) rootView, details, durationCost,
          durationTitle, durationValue, title, total, totalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
