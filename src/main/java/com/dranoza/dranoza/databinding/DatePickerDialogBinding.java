/*
 * Wraps the date_picker_dialog layout, whose root must itself be a SpinnerDatePicker, so callers
 * get it typed through getRoot. Both inflate overloads end in bind, which null-checks and casts
 * the root; there are no child views to look up.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsongkha.spinnerdatepicker.SpinnerDatePicker;
import com.dranoza.dranoza.R;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final SpinnerDatePicker rootView;

  private DatePickerDialogBinding(@NonNull SpinnerDatePicker rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SpinnerDatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params;
    // attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DatePickerDialogBinding((SpinnerDatePicker) rootView);
  }
}
