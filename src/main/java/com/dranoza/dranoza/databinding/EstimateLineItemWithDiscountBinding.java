/*
 * Binds a layout of four TextViews under a ConstraintLayout root: a cost, a description, a
 * discount label and an undiscounted cost. inflate builds the layout and passes its root to bind.
 * bind resolves the four IDs in field order and builds the instance only if all are present.
 * Otherwise it throws a NullPointerException that names the first absent ID.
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

public final class EstimateLineItemWithDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView undiscountedCost;

  private EstimateLineItemWithDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cost, @NonNull TextView description, @NonNull TextView discountLabel,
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
  public static EstimateLineItemWithDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and no container-based layout params are
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateLineItemWithDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own view;
    // inflating with attach true would return the parent instead. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.estimate_line_item_with_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateLineItemWithDiscountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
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

      // This is the last lookup. If it fails, id already holds undiscounted_cost, so the message
      // names it even though the other three views were found.
      id = R.id.undiscounted_cost;
      TextView undiscountedCost = ViewBindings.findChildViewById(rootView, id);
      if (undiscountedCost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new EstimateLineItemWithDiscountBinding((ConstraintLayout) rootView, cost, description,
          discountLabel, undiscountedCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
