/*
 * Binds a layout with a FrameLayout root that holds a RecyclerView list, three TextViews, a
 * Material button, a close ImageView, a ScrollView, a Guideline and a nested
 * LoadingIndicatorBinding. Both inflate overloads pass the inflated root to bind. bind resolves
 * nine IDs in a fixed order and builds the instance only if every one resolves; the first missing
 * ID is reported by resource name in a NullPointerException. The loading-indicator view is turned
 * into its own binding during bind, and only that binding is kept.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FlexAddHoldTimeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHoldList;

  @NonNull
  public final TextView addHoldTimeBodyText;

  @NonNull
  public final MaterialButton addHoldTimeButton;

  @NonNull
  public final TextView addHoldTimeDisclaimer;

  @NonNull
  public final TextView addHoldTimeTitle;

  @NonNull
  public final ImageView closeFlexAddHoldTime;

  /**
   * The ScrollView is found by lookup, so it lies below the FrameLayout root and is not the root
   * itself.
   */
  @NonNull
  public final ScrollView flexAddHoldTimeView;

  /**
   * Stores the nested binding, not the View found under loading_indicator; that view was passed to
   * LoadingIndicatorBinding.bind.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * A Guideline is an invisible positioning helper for ConstraintLayout. It is bound here like any
   * other child and must exist under the root.
   */
  @NonNull
  public final Guideline rightMargin;

  private FlexAddHoldTimeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHoldList, @NonNull TextView addHoldTimeBodyText,
      @NonNull MaterialButton addHoldTimeButton, @NonNull TextView addHoldTimeDisclaimer,
      @NonNull TextView addHoldTimeTitle, @NonNull ImageView closeFlexAddHoldTime,
      @NonNull ScrollView flexAddHoldTimeView, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull Guideline rightMargin) {
    this.rootView = rootView;
    this.addHoldList = addHoldList;
    this.addHoldTimeBodyText = addHoldTimeBodyText;
    this.addHoldTimeButton = addHoldTimeButton;
    this.addHoldTimeDisclaimer = addHoldTimeDisclaimer;
    this.addHoldTimeTitle = addHoldTimeTitle;
    this.closeFlexAddHoldTime = closeFlexAddHoldTime;
    this.flexAddHoldTimeView = flexAddHoldTimeView;
    this.loadingIndicator = loadingIndicator;
    this.rightMargin = rightMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexAddHoldTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is never attached and gets no container-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexAddHoldTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root stays the FrameLayout from the layout file. The manual
    // addView below attaches it when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.flex_add_hold_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexAddHoldTimeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.add_hold_list;
      RecyclerView addHoldList = ViewBindings.findChildViewById(rootView, id);
      if (addHoldList == null) {
        break missingId;
      }

      id = R.id.add_hold_time_body_text;
      TextView addHoldTimeBodyText = ViewBindings.findChildViewById(rootView, id);
      if (addHoldTimeBodyText == null) {
        break missingId;
      }

      id = R.id.add_hold_time_button;
      MaterialButton addHoldTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addHoldTimeButton == null) {
        break missingId;
      }

      id = R.id.add_hold_time_disclaimer;
      TextView addHoldTimeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addHoldTimeDisclaimer == null) {
        break missingId;
      }

      id = R.id.add_hold_time_title;
      TextView addHoldTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addHoldTimeTitle == null) {
        break missingId;
      }

      id = R.id.close_flex_add_hold_time;
      ImageView closeFlexAddHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (closeFlexAddHoldTime == null) {
        break missingId;
      }

      id = R.id.flex_add_hold_time_view;
      ScrollView flexAddHoldTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flexAddHoldTimeView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Kept as a plain View because the field stores the nested binding rather than this view.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Runs between two lookups, so right_margin is searched only after this call returns, and id
      // still holds loading_indicator while it runs.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.right_margin;
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      return new FlexAddHoldTimeDialogBinding((FrameLayout) rootView, addHoldList,
          addHoldTimeBodyText, addHoldTimeButton, addHoldTimeDisclaimer, addHoldTimeTitle,
          closeFlexAddHoldTime, flexAddHoldTimeView, binding_loadingIndicator, rightMargin);
    }
    // For example, if every lookup up to close_flex_add_hold_time succeeds and
    // flex_add_hold_time_view returns null, control arrives here with id holding that ID.
    // getResourceName then gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
