/*
 * Holds typed references to the views of the estimate_details_view layout so callers use fields
 * instead of repeated id lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind looks up each of the ten child views by id, wraps them in one instance, and fails
 * on the first that is absent. The root must be a ConstraintLayout, and getRoot returns it for
 * placing the whole view.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.CostLineItem;
import com.dranoza.dranoza.R;

/**
 * Instances exist only through inflate or bind, so every public field is set to a non-null view
 * found under the root.
 */
public final class EstimateDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * changeView, estimatedTotal and originalCostView are all CostLineItem rows from the shared UI
   * package, and each is a distinct view found by its own id.
   */
  @NonNull
  public final CostLineItem changeView;

  @NonNull
  public final Group costGroup;

  @NonNull
  public final ImageView costImage;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final CostLineItem estimatedTotal;

  @NonNull
  public final LinearLayout lineItems;

  @NonNull
  public final CostLineItem originalCostView;

  /**
   * A host for Compose content inside this view layout; this binding only holds the reference and
   * sets no content on it.
   */
  @NonNull
  public final ComposeView rewardPointsBanner;

  @NonNull
  public final View separator;

  @NonNull
  public final View updateCostSeparator;

  private EstimateDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CostLineItem changeView, @NonNull Group costGroup, @NonNull ImageView costImage,
      @NonNull TextView costLabel, @NonNull CostLineItem estimatedTotal,
      @NonNull LinearLayout lineItems, @NonNull CostLineItem originalCostView,
      @NonNull ComposeView rewardPointsBanner, @NonNull View separator,
      @NonNull View updateCostSeparator) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.costGroup = costGroup;
    this.costImage = costImage;
    this.costLabel = costLabel;
    this.estimatedTotal = estimatedTotal;
    this.lineItems = lineItems;
    this.originalCostView = originalCostView;
    this.rewardPointsBanner = rewardPointsBanner;
    this.separator = separator;
    this.updateCostSeparator = updateCostSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the layout's root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while
    // attaching is left to addView so that bind receives the layout root rather than the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.estimate_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the return
    // inside it is reached only when all ten views are found.
    missingId: {
      // Lookups run in id name order. If cost_image and separator were both missing, the break at
      // cost_image leaves id there, so the message names cost_image.
      id = R.id.change_view;
      CostLineItem changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.cost_group;
      Group costGroup = ViewBindings.findChildViewById(rootView, id);
      if (costGroup == null) {
        break missingId;
      }

      id = R.id.cost_image;
      ImageView costImage = ViewBindings.findChildViewById(rootView, id);
      if (costImage == null) {
        break missingId;
      }

      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.estimated_total;
      CostLineItem estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.line_items;
      LinearLayout lineItems = ViewBindings.findChildViewById(rootView, id);
      if (lineItems == null) {
        break missingId;
      }

      id = R.id.original_cost_view;
      CostLineItem originalCostView = ViewBindings.findChildViewById(rootView, id);
      if (originalCostView == null) {
        break missingId;
      }

      id = R.id.reward_points_banner;
      ComposeView rewardPointsBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsBanner == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.update_cost_separator;
      View updateCostSeparator = ViewBindings.findChildViewById(rootView, id);
      if (updateCostSeparator == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new EstimateDetailsViewBinding((ConstraintLayout) rootView, changeView, costGroup,
          costImage, costLabel, estimatedTotal, lineItems, originalCostView, rewardPointsBanner,
          separator, updateCostSeparator);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
