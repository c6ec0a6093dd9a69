/*
 * Binds a layout with a ConstraintLayout root to typed fields: a LinkTextView, six ScreenListItem
 * rows, a TextView label, two plain separator Views and a nested VehicleDetailsHeaderBinding. Both
 * inflate overloads end in bind, which checks the eleven IDs in a fixed order and returns an
 * instance only if every one resolves. The first missing ID stops the search and is reported by
 * resource name in a NullPointerException, so the IDs after it are never checked. The header view
 * is not kept as a View: it is handed to VehicleDetailsHeaderBinding.bind, and only the binding
 * that call returns is stored.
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
import com.dranoza.dranoza.widgets.ScreenListItem;

public final class EstimateCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkTextView cancellationPolicyText;

  @NonNull
  public final ScreenListItem changeView;

  @NonNull
  public final ScreenListItem changeViewRefund;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final ScreenListItem noChange;

  @NonNull
  public final ScreenListItem originalCostView;

  @NonNull
  public final ScreenListItem promotionView;

  @NonNull
  public final ScreenListItem totalCost;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View totalCostSeparator;

  /**
   * Holds the binding built from the header view, not the View itself. The view found under
   * vehicle_details_header is what was passed to that binding's bind.
   */
  @NonNull
  public final VehicleDetailsHeaderBinding vehicleDetailsHeader;

  @NonNull
  public final View vehicleDetailsSeparator;

  private EstimateCancelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkTextView cancellationPolicyText, @NonNull ScreenListItem changeView,
      @NonNull ScreenListItem changeViewRefund, @NonNull TextView costLabel,
      @NonNull ScreenListItem noChange, @NonNull ScreenListItem originalCostView,
      @NonNull ScreenListItem promotionView, @NonNull ScreenListItem totalCost,
      @NonNull View totalCostSeparator, @NonNull VehicleDetailsHeaderBinding vehicleDetailsHeader,
      @NonNull View vehicleDetailsSeparator) {
    this.rootView = rootView;
    this.cancellationPolicyText = cancellationPolicyText;
    this.changeView = changeView;
    this.changeViewRefund = changeViewRefund;
    this.costLabel = costLabel;
    this.noChange = noChange;
    this.originalCostView = originalCostView;
    this.promotionView = promotionView;
    this.totalCost = totalCost;
    this.totalCostSeparator = totalCostSeparator;
    this.vehicleDetailsHeader = vehicleDetailsHeader;
    this.vehicleDetailsSeparator = vehicleDetailsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes have no container to become layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root stays the layout's own view. Inflating with attach
    // true would return the parent instead. The manual addView below attaches the view only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.estimate_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateCancelLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cancellation_policy_text;
      LinkTextView cancellationPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      id = R.id.change_view;
      ScreenListItem changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.change_view_refund;
      ScreenListItem changeViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (changeViewRefund == null) {
        break missingId;
      }

      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.no_change;
      ScreenListItem noChange = ViewBindings.findChildViewById(rootView, id);
      if (noChange == null) {
        break missingId;
      }

      id = R.id.original_cost_view;
      ScreenListItem originalCostView = ViewBindings.findChildViewById(rootView, id);
      if (originalCostView == null) {
        break missingId;
      }

      id = R.id.promotion_view;
      ScreenListItem promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      id = R.id.total_cost;
      ScreenListItem totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_cost_separator;
      View totalCostSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalCostSeparator == null) {
        break missingId;
      }

      id = R.id.vehicle_details_header;
      View vehicleDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsHeader == null) {
        break missingId;
      }
      // Runs before the separator lookup, so the separator is checked only after this call
      // returns. The local header View is not passed on; only the nested binding reaches the
      // constructor.
      VehicleDetailsHeaderBinding binding_vehicleDetailsHeader = VehicleDetailsHeaderBinding.bind(vehicleDetailsHeader);

      id = R.id.vehicle_details_separator;
      View vehicleDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsSeparator == null) {
        break missingId;
      }

      // For example, if every lookup succeeds up to total_cost_separator and that one returns
      // null, control skips this return and the message names total_cost_separator.
      return new EstimateCancelLayoutBinding((ConstraintLayout) rootView, cancellationPolicyText,
          changeView, changeViewRefund, costLabel, noChange, originalCostView, promotionView,
          totalCost, totalCostSeparator, binding_vehicleDetailsHeader, vehicleDetailsSeparator);
    }
    // Reached only through a break, at which point id holds the ID whose lookup returned null.
    // getResourceName turns that ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
