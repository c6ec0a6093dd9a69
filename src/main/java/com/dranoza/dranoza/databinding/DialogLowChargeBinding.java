/*
 * Gives typed access to the low-charge dialog layout: a continue-with-booking button, a cancel
 * icon, a title and a LinkTextView from the shared UI module, inside a ConstraintLayout root.
 * inflate creates the layout and hands the root to bind. bind finds each child in turn, reuses the
 * root as lowChargeRoot, and builds an immutable binding. The first missing child stops binding
 * with a NullPointerException naming its resource.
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
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class DialogLowChargeBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same object in lowChargeRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithBookingButton;

  @NonNull
  public final ImageView lowChargeLevelDialogCancel;

  @NonNull
  public final ConstraintLayout lowChargeRoot;

  /**
   * Typed as the shared LinkTextView, so a layout that puts a plain TextView under this id fails
   * when the value is assigned.
   */
  @NonNull
  public final LinkTextView lowChargeText;

  @NonNull
  public final TextView lowChargeTitle;

  /**
   * Private, so every instance comes from bind with all references checked.
   */
  private DialogLowChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueWithBookingButton,
      @NonNull ImageView lowChargeLevelDialogCancel, @NonNull ConstraintLayout lowChargeRoot,
      @NonNull LinkTextView lowChargeText, @NonNull TextView lowChargeTitle) {
    this.rootView = rootView;
    this.continueWithBookingButton = continueWithBookingButton;
    this.lowChargeLevelDialogCancel = lowChargeLevelDialogCancel;
    this.lowChargeRoot = lowChargeRoot;
    this.lowChargeText = lowChargeText;
    this.lowChargeTitle = lowChargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind needs. The addView
    // below handles attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_low_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowChargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.continue_with_booking_button;
      MaterialButton continueWithBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBookingButton == null) {
        break missingId;
      }

      id = R.id.low_charge_level_dialog_cancel;
      ImageView lowChargeLevelDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (lowChargeLevelDialogCancel == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, and a root that is not a ConstraintLayout
      // throws ClassCastException at this step. The check on the cancel icon above has already run
      // by then.
      ConstraintLayout lowChargeRoot = (ConstraintLayout) rootView;

      id = R.id.low_charge_text;
      LinkTextView lowChargeText = ViewBindings.findChildViewById(rootView, id);
      if (lowChargeText == null) {
        break missingId;
      }

      id = R.id.low_charge_title;
      TextView lowChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lowChargeTitle == null) {
        break missingId;
      }

      return new DialogLowChargeBinding((ConstraintLayout) rootView, continueWithBookingButton,
          lowChargeLevelDialogCancel, lowChargeRoot, lowChargeText, lowChargeTitle);
    }
    // id still holds the lookup that broke out. If the title is absent, for example, the message
    // names R.id.low_charge_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
