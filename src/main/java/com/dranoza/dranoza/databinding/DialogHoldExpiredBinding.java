/*
 * Gives typed access to the hold-expired dialog layout: a FrameLayout root containing a
 * ConstraintLayout content view with two buttons and two texts, plus an included loading
 * indicator. inflate creates the layout and hands its root to bind. bind checks each child and
 * wraps the indicator in its own LoadingIndicatorBinding, so callers reach the indicator's views
 * through that nested binding. The first missing child stops binding with a NullPointerException
 * that names it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogHoldExpiredBinding implements ViewBinding {
  /**
   * Backs getRoot. The content view is a separate child, found by lookup as holdExpiredView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton add15MinButton;

  @NonNull
  public final MaterialButton findCarsNearbyButton;

  @NonNull
  public final TextView holdExpiredText;

  @NonNull
  public final TextView holdExpiredTitle;

  @NonNull
  public final ConstraintLayout holdExpiredView;

  /**
   * A nested binding rather than a view. The indicator's root view is reached through this
   * object's own getRoot.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * Private, so instances exist only after bind has found every child and bound the nested
   * indicator.
   */
  private DialogHoldExpiredBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton add15MinButton, @NonNull MaterialButton findCarsNearbyButton,
      @NonNull TextView holdExpiredText, @NonNull TextView holdExpiredTitle,
      @NonNull ConstraintLayout holdExpiredView, @NonNull LoadingIndicatorBinding loadingIndicator) {
    this.rootView = rootView;
    this.add15MinButton = add15MinButton;
    this.findCarsNearbyButton = findCarsNearbyButton;
    this.holdExpiredText = holdExpiredText;
    this.holdExpiredTitle = holdExpiredTitle;
    this.holdExpiredView = holdExpiredView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHoldExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHoldExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root, not the parent. addView
    // below attaches it on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hold_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHoldExpiredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_15_min_button;
      MaterialButton add15MinButton = ViewBindings.findChildViewById(rootView, id);
      if (add15MinButton == null) {
        break missingId;
      }

      id = R.id.find_cars_nearby_button;
      MaterialButton findCarsNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (findCarsNearbyButton == null) {
        break missingId;
      }

      id = R.id.hold_expired_text;
      TextView holdExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (holdExpiredText == null) {
        break missingId;
      }

      id = R.id.hold_expired_title;
      TextView holdExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (holdExpiredTitle == null) {
        break missingId;
      }

      // Unlike the root-typed fields in sibling bindings, the content view is searched for under
      // the root rather than taken from the root itself.
      id = R.id.hold_expired_view;
      ConstraintLayout holdExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (holdExpiredView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Found as a plain View because only the nested binding needs its concrete type.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Any exception thrown by LoadingIndicatorBinding.bind propagates unchanged, because nothing
      // here catches it. Only lookups made in this method reach the message below.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      return new DialogHoldExpiredBinding((FrameLayout) rootView, add15MinButton,
          findCarsNearbyButton, holdExpiredText, holdExpiredTitle, holdExpiredView,
          binding_loadingIndicator);
    }
    // id is the last lookup attempted before the break. For example, if loading_indicator is
    // absent, the message names R.id.loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
