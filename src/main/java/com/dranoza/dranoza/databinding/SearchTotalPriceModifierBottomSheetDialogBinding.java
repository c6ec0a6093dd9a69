/*
 * Binds the total price modifier bottom sheet layout: a ConstraintLayout root with a Lottie
 * animation view, a title, a message, a cancel button and a cancel image. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves each child by id in a fixed order and
 * only then constructs the binding, so all five public fields are non-null once a binding is
 * returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class SearchTotalPriceModifierBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference; starting or configuring the animation is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton bottomSheetCancelButton;

  @NonNull
  public final ImageView bottomSheetCancelView;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final TextView bottomSheetTitle;

  private SearchTotalPriceModifierBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton bottomSheetCancelButton, @NonNull ImageView bottomSheetCancelView,
      @NonNull TextView bottomSheetMessage, @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomSheetCancelButton = bottomSheetCancelButton;
    this.bottomSheetCancelView = bottomSheetCancelView;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTotalPriceModifierBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTotalPriceModifierBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the explicit addView below attaches the root when
    // requested, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_total_price_modifier_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTotalPriceModifierBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If bottom_sheet_cancel_view is absent, id holds that value
    // at the break, the message and title lookups never run, and the exception names
    // bottom_sheet_cancel_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_cancel_button;
      MaterialButton bottomSheetCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancelButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_cancel_view;
      ImageView bottomSheetCancelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancelView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new SearchTotalPriceModifierBottomSheetDialogBinding((ConstraintLayout) rootView,
          animationView, bottomSheetCancelButton, bottomSheetCancelView, bottomSheetMessage,
          bottomSheetTitle);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
