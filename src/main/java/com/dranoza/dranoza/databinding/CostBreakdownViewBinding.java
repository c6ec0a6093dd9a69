/*
 * Wraps the cost_breakdown_view layout, exposing its ConstraintLayout root and three required
 * children: a cost text, a description text and an info image. The inflate methods create the view
 * tree and delegate to bind(), which looks up each child by ID and throws if any is absent, so a
 * built binding has every field set.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class CostBreakdownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView info;

  private CostBreakdownViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cost,
      @NonNull TextView description, @NonNull ImageView info) {
    this.rootView = rootView;
    this.cost = cost;
    this.description = description;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostBreakdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostBreakdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToParent false lets it use the parent for layout
    // parameters without adding the view. Adding happens below only when requested, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cost_breakdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostBreakdownViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cost;
      // Lookups run in the order cost, description, info. If both description and info are
      // missing, the error names description.
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CostBreakdownViewBinding((ConstraintLayout) rootView, cost, description, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
