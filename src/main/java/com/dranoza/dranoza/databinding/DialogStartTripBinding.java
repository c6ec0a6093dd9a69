/*
 * Inflates or binds the start-trip dialog layout, exposing two text views, an image and two
 * buttons as typed fields. inflate creates the view tree and calls bind. bind finds each child by
 * id, stopping at the first absent one, and otherwise builds the binding with all five references
 * plus the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogStartTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carCleanText;

  @NonNull
  public final TextView carCleanTitle;

  @NonNull
  public final ImageView checklistGraphic;

  @NonNull
  public final Button itsCleanButton;

  @NonNull
  public final Button reportDirtyCarButton;

  /**
   * Private, so bind is the only way to obtain an instance, and it constructs one only after all
   * five lookups succeed.
   */
  private DialogStartTripBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carCleanText,
      @NonNull TextView carCleanTitle, @NonNull ImageView checklistGraphic,
      @NonNull Button itsCleanButton, @NonNull Button reportDirtyCarButton) {
    this.rootView = rootView;
    this.carCleanText = carCleanText;
    this.carCleanTitle = carCleanTitle;
    this.checklistGraphic = checklistGraphic;
    this.itsCleanButton = itsCleanButton;
    this.reportDirtyCarButton = reportDirtyCarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's own layout parameters from the XML are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so that the returned view is always the layout's own root. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_start_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is carCleanText, carCleanTitle, checklistGraphic, itsCleanButton, then
    // reportDirtyCarButton. With both buttons missing, only itsCleanButton's id is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.carCleanText;
      TextView carCleanText = rootView.findViewById(id);
      if (carCleanText == null) {
        break missingId;
      }

      id = R.id.carCleanTitle;
      TextView carCleanTitle = rootView.findViewById(id);
      if (carCleanTitle == null) {
        break missingId;
      }

      id = R.id.checklistGraphic;
      ImageView checklistGraphic = rootView.findViewById(id);
      if (checklistGraphic == null) {
        break missingId;
      }

      id = com.zc.android.R.id.itsCleanButton;
      Button itsCleanButton = rootView.findViewById(id);
      if (itsCleanButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.reportDirtyCarButton;
      Button reportDirtyCarButton = rootView.findViewById(id);
      if (reportDirtyCarButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails if the root view is not a
      // ConstraintLayout.
      return new DialogStartTripBinding((ConstraintLayout) rootView, carCleanText, carCleanTitle,
          checklistGraphic, itsCleanButton, reportDirtyCarButton);
    }
    // Converts the last id assigned before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
