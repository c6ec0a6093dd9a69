/*
 * Gives typed access to the confirm button, DayPicker and label in the
 * broswe_by_day_day_picker_picker layout, whose root is a ConstraintLayout. Either inflate path
 * ends in bind, which looks the three children up in order and throws on the first one missing, so
 * a returned binding always has all three.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.datetimepicker.DayPicker;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class BrosweByDayDayPickerPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Typed as DayPicker, so the view with the day_picker id must be that class for the lookup's
   * result to be assigned here.
   */
  @NonNull
  public final DayPicker dayPicker;

  @NonNull
  public final TextView label;

  private BrosweByDayDayPickerPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull DayPicker dayPicker,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dayPicker = dayPicker;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrosweByDayDayPickerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrosweByDayDayPickerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this layout's ConstraintLayout. parent,
    // when present, only supplies layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.broswe_by_day_day_picker_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrosweByDayDayPickerPickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.day_picker;
      DayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      // The label id is also used by BigButtonBinding, but lookups are scoped to this rootView, so
      // the shared id does not pick up views from other layouts.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new BrosweByDayDayPickerPickerBinding((ConstraintLayout) rootView, confirmButton,
          dayPicker, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
