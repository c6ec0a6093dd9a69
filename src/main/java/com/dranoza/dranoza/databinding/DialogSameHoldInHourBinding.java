/*
 * Holds typed references to the views of the dialog_same_hold_in_hour layout: a close button, two
 * MaterialButtons, a RelativeLayout title bar, a title, body text and the root ConstraintLayout.
 * Both inflate overloads create the tree from the layout and route its root through bind. bind
 * checks each required child in a fixed order and builds the holder only if all six are found;
 * otherwise it throws naming the first missing id. The root appears twice, once behind getRoot()
 * and once as sameHoldRoot, and both refer to the same instance.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogSameHoldInHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton goBackToSearchButton;

  @NonNull
  public final MaterialButton holdAgainButton;

  @NonNull
  public final RelativeLayout paidHoldTitleBar;

  @NonNull
  public final ConstraintLayout sameHoldRoot;

  @NonNull
  public final TextView sameHoldText;

  @NonNull
  public final TextView sameHoldTitle;

  private DialogSameHoldInHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton goBackToSearchButton,
      @NonNull MaterialButton holdAgainButton, @NonNull RelativeLayout paidHoldTitleBar,
      @NonNull ConstraintLayout sameHoldRoot, @NonNull TextView sameHoldText,
      @NonNull TextView sameHoldTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goBackToSearchButton = goBackToSearchButton;
    this.holdAgainButton = holdAgainButton;
    this.paidHoldTitleBar = paidHoldTitleBar;
    this.sameHoldRoot = sameHoldRoot;
    this.sameHoldText = sameHoldText;
    this.sameHoldTitle = sameHoldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSameHoldInHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSameHoldInHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps attachment in one
    // place. A non-null parent still shapes the root's layout params even when attachToParent is
    // false. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_same_hold_in_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSameHoldInHourBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. So if close_button
    // and same_hold_title are both absent, the error names close_button, which is checked first.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.go_back_to_search_button;
      MaterialButton goBackToSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackToSearchButton == null) {
        break missingId;
      }

      id = R.id.hold_again_button;
      MaterialButton holdAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (holdAgainButton == null) {
        break missingId;
      }

      id = R.id.paid_hold_title_bar;
      // The title bar is looked up and typed as a RelativeLayout, and must be present like every
      // other child.
      RelativeLayout paidHoldTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (paidHoldTitleBar == null) {
        break missingId;
      }

      // sameHoldRoot is not looked up by id; it is the root itself, cast, and throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout sameHoldRoot = (ConstraintLayout) rootView;

      id = R.id.same_hold_text;
      TextView sameHoldText = ViewBindings.findChildViewById(rootView, id);
      if (sameHoldText == null) {
        break missingId;
      }

      id = R.id.same_hold_title;
      TextView sameHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameHoldTitle == null) {
        break missingId;
      }

      // rootView and sameHoldRoot here are one and the same view.
      return new DialogSameHoldInHourBinding((ConstraintLayout) rootView, closeButton,
          goBackToSearchButton, holdAgainButton, paidHoldTitleBar, sameHoldRoot, sameHoldText,
          sameHoldTitle);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception text, such
    // as a message ending in ":id/hold_again_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
