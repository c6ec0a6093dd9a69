/*
 * Binds total_price_modifier_bottom_sheet to typed fields. This is a ConstraintLayout with a
 * title, message, cancel icon and confirm button, plus date, time and detail rows, each a layout
 * with a title and text, separated by dividers. Both inflate overloads go through bind, which
 * resolves sixteen children one by one and throws a NullPointerException naming the first absent
 * id. The root is not looked up; it is cast and fills both rootView and bottomSheetContainer.
 * After binding, the object holds only final references, and filling the views is left to whoever
 * holds it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class TotalPriceModifierBottomSheetBinding implements ViewBinding {
  /**
   * Same instance as bottomSheetContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetCancelView;

  @NonNull
  public final MaterialButton bottomSheetConfirmButton;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Typed as plain View, so any view class carrying this id binds without a cast; the same holds
   * for the other two dividers.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final View detailDivider;

  @NonNull
  public final View timeDivider;

  /**
   * All three row views are looked up from the sheet root, so bind does not check that the title
   * and text actually sit inside this layout.
   */
  @NonNull
  public final LinearLayout tpmDateLayout;

  @NonNull
  public final TextView tpmDateText;

  @NonNull
  public final TextView tpmDateTitle;

  @NonNull
  public final LinearLayout tpmDetailLayout;

  @NonNull
  public final TextView tpmDetailText;

  @NonNull
  public final TextView tpmDetailTitle;

  @NonNull
  public final LinearLayout tpmTimeLayout;

  @NonNull
  public final TextView tpmTimeText;

  @NonNull
  public final TextView tpmTimeTitle;

  private TotalPriceModifierBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetCancelView, @NonNull MaterialButton bottomSheetConfirmButton,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull TextView bottomSheetMessage,
      @NonNull TextView bottomSheetTitle, @NonNull View dateDivider, @NonNull View detailDivider,
      @NonNull View timeDivider, @NonNull LinearLayout tpmDateLayout,
      @NonNull TextView tpmDateText, @NonNull TextView tpmDateTitle,
      @NonNull LinearLayout tpmDetailLayout, @NonNull TextView tpmDetailText,
      @NonNull TextView tpmDetailTitle, @NonNull LinearLayout tpmTimeLayout,
      @NonNull TextView tpmTimeText, @NonNull TextView tpmTimeTitle) {
    this.rootView = rootView;
    this.bottomSheetCancelView = bottomSheetCancelView;
    this.bottomSheetConfirmButton = bottomSheetConfirmButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dateDivider = dateDivider;
    this.detailDivider = detailDivider;
    this.timeDivider = timeDivider;
    this.tpmDateLayout = tpmDateLayout;
    this.tpmDateText = tpmDateText;
    this.tpmDateTitle = tpmDateTitle;
    this.tpmDetailLayout = tpmDetailLayout;
    this.tpmDetailText = tpmDetailText;
    this.tpmDetailTitle = tpmDetailTitle;
    this.tpmTimeLayout = tpmTimeLayout;
    this.tpmTimeText = tpmTimeText;
    this.tpmTimeTitle = tpmTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPriceModifierBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the sheet detached with no layout params from a container, which suits content handed
    // to a separate sheet container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalPriceModifierBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because the flag is false; parent only shapes layout params. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.total_price_modifier_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalPriceModifierBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The check order decides which id the error names. If both the cancel view and the message
      // were missing, only bottom_sheet_cancel_view would be reported.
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

      // This cast sits between the button and message checks. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here, and the message, title and row ids
      // are never checked.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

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

      // Each of the three dividers is required just like the text views; a layout without one
      // fails here, even though they carry no content.
      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.tpm_date_layout;
      LinearLayout tpmDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpmDateLayout == null) {
        break missingId;
      }

      id = R.id.tpm_date_text;
      TextView tpmDateText = ViewBindings.findChildViewById(rootView, id);
      if (tpmDateText == null) {
        break missingId;
      }

      id = R.id.tpm_date_title;
      TextView tpmDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpmDateTitle == null) {
        break missingId;
      }

      id = R.id.tpm_detail_layout;
      LinearLayout tpmDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpmDetailLayout == null) {
        break missingId;
      }

      id = R.id.tpm_detail_text;
      TextView tpmDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tpmDetailText == null) {
        break missingId;
      }

      id = R.id.tpm_detail_title;
      TextView tpmDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpmDetailTitle == null) {
        break missingId;
      }

      id = R.id.tpm_time_layout;
      LinearLayout tpmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpmTimeLayout == null) {
        break missingId;
      }

      id = R.id.tpm_time_text;
      TextView tpmTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tpmTimeText == null) {
        break missingId;
      }

      id = R.id.tpm_time_title;
      TextView tpmTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpmTimeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Many arguments share the TextView type,
      // so their order must match the constructor exactly; swapping two would still compile and
      // bind the wrong views.
      return new TotalPriceModifierBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetCancelView, bottomSheetConfirmButton, bottomSheetContainer, bottomSheetMessage,
          bottomSheetTitle, dateDivider, detailDivider, timeDivider, tpmDateLayout, tpmDateText,
          tpmDateTitle, tpmDetailLayout, tpmDetailText, tpmDetailTitle, tpmTimeLayout, tpmTimeText,
          tpmTimeTitle);
    }
    // id still holds the last value assigned, which is the lookup that failed. For example, if
    // tpm_time_text is missing, id was set to it just before the lookup, and tpm_time_title is
    // never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
