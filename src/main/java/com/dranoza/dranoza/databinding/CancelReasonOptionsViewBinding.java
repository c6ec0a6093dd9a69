/*
 * Binds one cancellation reason row: a ConstraintLayout holding a reason TextView and an
 * AppCompatCheckBox. inflate builds the row detached, attaches it only on request, and passes the
 * new root to bind. bind looks up the text first and the checkbox second, and throws naming
 * whichever id is missing first.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

/**
 * This class has information about reason for canceling a book
 *
 * This class is the layout for the options the user can give
 * as a reason for the cancellation.
 */
public final class CancelReasonOptionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final AppCompatCheckBox reasonCheckbox;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private CancelReasonOptionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelReason, @NonNull AppCompatCheckBox reasonCheckbox) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.reasonCheckbox = reasonCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; false keeps the returned view the row itself, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.cancel_reason_options_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonOptionsViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception below names the exact absent view; for
    // example, a missing checkbox leaves id at reason_checkbox.
    int id;
    missingId: {
      id = com.zc.android.R.id.cancel_reason;
      TextView cancelReason = rootView.findViewById(id);
      if (cancelReason == null) {
        break missingId;
      }

      id = com.zc.android.R.id.reason_checkbox;
      AppCompatCheckBox reasonCheckbox = rootView.findViewById(id);
      if (reasonCheckbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though both children were found.
      return new CancelReasonOptionsViewBinding((ConstraintLayout) rootView, cancelReason,
          reasonCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
