/*
 * Binds a layout whose ConstraintLayout root holds cancel and confirm Material buttons, a title, a
 * count label and an EditText for comments. Both inflate overloads feed the inflated root to bind,
 * which resolves five child IDs in order and fails on the first one missing. The container field
 * is not looked up: it is the root itself, so bottomSheetContainer and getRoot return the same
 * object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FeedbackBottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomSheetCancelButton;

  @NonNull
  public final MaterialButton bottomSheetConfirmButton;

  /**
   * The same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final EditText otherComments;

  private FeedbackBottomSheetDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomSheetCancelButton,
      @NonNull MaterialButton bottomSheetConfirmButton,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull TextView bottomSheetTitle,
      @NonNull TextView messageCountText, @NonNull EditText otherComments) {
    this.rootView = rootView;
    this.bottomSheetCancelButton = bottomSheetCancelButton;
    this.bottomSheetConfirmButton = bottomSheetConfirmButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTitle = bottomSheetTitle;
    this.messageCountText = messageCountText;
    this.otherComments = otherComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the XML root's layout attributes have
    // no container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.feedback_bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_cancel_button;
      MaterialButton bottomSheetCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancelButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_confirm_button;
      MaterialButton bottomSheetConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConfirmButton == null) {
        break missingId;
      }

      // There is no lookup here, and id is not updated. The root is the container, and
      // findChildViewById would not find the root's own ID because it searches only among the
      // root's children.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.message_count_text;
      TextView messageCountText = ViewBindings.findChildViewById(rootView, id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.other_comments;
      // If only this lookup fails, id holds other_comments and the message names it. The two
      // buttons, the title and the count label were found but are not returned.
      EditText otherComments = ViewBindings.findChildViewById(rootView, id);
      if (otherComments == null) {
        break missingId;
      }

      return new FeedbackBottomSheetDialogLayoutBinding((ConstraintLayout) rootView,
          bottomSheetCancelButton, bottomSheetConfirmButton, bottomSheetContainer, bottomSheetTitle,
          messageCountText, otherComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
