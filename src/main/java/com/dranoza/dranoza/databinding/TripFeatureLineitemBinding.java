/*
 * Binds trip_feature_lineitem, a ConstraintLayout row with cost, description, discount label and
 * undiscounted cost texts, to typed fields. Both inflate overloads feed bind, which looks the four
 * texts up in the order cost, description, discount_label, undiscounted_cost. It throws a
 * NullPointerException naming the first absent id. Each inflate call creates a new row view and
 * its own binding, so callers building a list of line items make one binding per row.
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

import com.dranoza.dranoza.R;

public final class TripFeatureLineitemBinding implements ViewBinding {
  /**
   * The row's ConstraintLayout, which getRoot returns; it has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountLabel;

  /**
   * All four texts are required; bind has no optional fields, so a row whose layout omits the
   * discount views fails to bind.
   */
  @NonNull
  public final TextView undiscountedCost;

  private TripFeatureLineitemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cost,
      @NonNull TextView description, @NonNull TextView discountLabel,
      @NonNull TextView undiscountedCost) {
    this.rootView = rootView;
    this.cost = cost;
    this.description = description;
    this.discountLabel = discountLabel;
    this.undiscountedCost = undiscountedCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFeatureLineitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is not attached, and layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFeatureLineitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment out of the inflater; parent only shapes layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.trip_feature_lineitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFeatureLineitemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides what the error names. If cost is present but description and
      // discount_label are both missing, only description is reported.
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.undiscounted_cost;
      TextView undiscountedCost = ViewBindings.findChildViewById(rootView, id);
      if (undiscountedCost == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the row's root is not a ConstraintLayout.
      return new TripFeatureLineitemBinding((ConstraintLayout) rootView, cost, description,
          discountLabel, undiscountedCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
