/*
 * Wraps the date_picker_dialog_container layout, exposing only its FrameLayout root so callers can
 * place content into it. Either inflate overload ends in bind, which null-checks and casts.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DatePickerDialogContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DatePickerDialogContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view whose type is not FrameLayout fails here with ClassCastException rather than
    // producing a binding.
    return new DatePickerDialogContainerBinding((FrameLayout) rootView);
  }
}
