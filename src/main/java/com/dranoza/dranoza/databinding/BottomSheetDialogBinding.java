/*
 * Collects the title, message, three MaterialButtons and a cancel image of the bottom_sheet_dialog
 * layout into typed fields. Inflating creates the layout and calls bind, which finds each child by
 * id in order and throws with the resource name of the first one absent. The container field is
 * not looked up; it is the ConstraintLayout root itself, so it and getRoot refer to the same
 * object.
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

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomSheetCancelButton;

  @NonNull
  public final ImageView bottomSheetCancelView;

  @NonNull
  public final MaterialButton bottomSheetConfirmButton;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final MaterialButton bottomSheetStackSecondaryButton;

  @NonNull
  public final TextView bottomSheetTitle;

  private BottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomSheetCancelButton, @NonNull ImageView bottomSheetCancelView,
      @NonNull MaterialButton bottomSheetConfirmButton,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull TextView bottomSheetMessage,
      @NonNull MaterialButton bottomSheetStackSecondaryButton,
      @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetCancelButton = bottomSheetCancelButton;
    this.bottomSheetCancelView = bottomSheetCancelView;
    this.bottomSheetConfirmButton = bottomSheetConfirmButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetStackSecondaryButton = bottomSheetStackSecondaryButton;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the sheet without a parent; the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // addView, and the returned root is still the sheet's own layout.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup's id; for example, a missing confirm button
    // leaves bottom_sheet_confirm_button for the message below.
    missingId: {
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

      id = R.id.bottom_sheet_confirm_button;
      MaterialButton bottomSheetConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConfirmButton == null) {
        break missingId;
      }

      // No null check is needed because rootView is taken as non-null by contract. A root that is
      // not a ConstraintLayout throws ClassCastException at this cast, before the message,
      // secondary button and title lookups run.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_message;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_stack_secondary_button;
      MaterialButton bottomSheetStackSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetStackSecondaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      return new BottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheetCancelButton,
          bottomSheetCancelView, bottomSheetConfirmButton, bottomSheetContainer, bottomSheetMessage,
          bottomSheetStackSecondaryButton, bottomSheetTitle);
    }
    // getResourceName gives the package-qualified name of the id left by the last break, and that
    // name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
