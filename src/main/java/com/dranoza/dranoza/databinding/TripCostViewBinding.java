/*
 * Binds the trip_cost_view layout, a ConstraintLayout root holding a cost label, an
 * estimated-total CostLineItem, a LinearLayout of line items and a separator View. Callers either
 * get a detached root or ask for it to be added to a parent. bind checks the four children in
 * order inside a labelled block. The first missing one ends the search, and its id is turned into
 * a resource name for a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.CostLineItem;
import com.dranoza.dranoza.R;

public final class TripCostViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final CostLineItem estimatedTotal;

  @NonNull
  public final LinearLayout lineItems;

  @NonNull
  public final View separator;

  private TripCostViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView costLabel,
      @NonNull CostLineItem estimatedTotal, @NonNull LinearLayout lineItems,
      @NonNull View separator) {
    this.rootView = rootView;
    this.costLabel = costLabel;
    this.estimatedTotal = estimatedTotal;
    this.lineItems = lineItems;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCostViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without attaching it yet.
    View root = inflater.inflate(R.layout.trip_cost_view, parent, false);
    // Precondition: a true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCostViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, for the error message after the block.
    int id;
    missingId: {
      // cost_label comes from the app's R class, the other three ids from com.zc.android.R.
      id = R.id.cost_label;
      TextView costLabel = rootView.findViewById(id);
      if (costLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.estimated_total;
      // The found view must be a CostLineItem; a view of another class under this id throws
      // ClassCastException.
      CostLineItem estimatedTotal = rootView.findViewById(id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = com.zc.android.R.id.line_items;
      LinearLayout lineItems = rootView.findViewById(id);
      if (lineItems == null) {
        break missingId;
      }

      id = com.zc.android.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new TripCostViewBinding((ConstraintLayout) rootView, costLabel, estimatedTotal,
          lineItems, separator);
    }
    // Reached only after a break, so id names the first of the four lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
