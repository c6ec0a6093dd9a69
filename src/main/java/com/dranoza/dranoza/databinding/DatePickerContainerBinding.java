/*
 * Binds a container layout: a LinearLayout root with one LinearLayout child found by the id
 * picker_container. inflate builds it detached, attaches it if asked, and bind checks that single
 * child before wrapping the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

/**
 * This class represent a container.
 */
public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickerContainer;

  private DatePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerContainer) {
    this.rootView = rootView;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the container root for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be picker_container when the error path runs.
    int id;
    missingId: {
      id = com.zc.android.R.id.picker_container;
      LinearLayout pickerContainer = rootView.findViewById(id);
      if (pickerContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DatePickerContainerBinding((LinearLayout) rootView, pickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
