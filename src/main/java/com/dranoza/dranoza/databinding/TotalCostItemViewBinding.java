/*
 * Binds total_cost_item_view, a LinearLayout root with two required text children, cost and
 * cost_label. The inflate methods create the tree, and bind() verifies that both children exist
 * before building the binding.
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

public final class TotalCostItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costLabel;

  private TotalCostItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
      @NonNull TextView costLabel) {
    this.rootView = rootView;
    this.cost = cost;
    this.costLabel = costLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalCostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalCostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when requested, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.total_cost_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalCostItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cost;
      // cost is checked before cost_label, so when both are missing the exception reports cost.
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new TotalCostItemViewBinding((LinearLayout) rootView, cost, costLabel);
    }
    // The name comes from whichever ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
