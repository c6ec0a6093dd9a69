/*
 * Wraps an item_day_picker row whose only view is its root CheckedTextView, so getRoot is the
 * single way to reach it. inflate builds the row and passes it to bind, which only checks and
 * casts the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ItemDayPickerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemDayPickerBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPickerBinding bind(@NonNull View rootView) {
    // No child lookups are needed because the root is the only view kept. A null root fails here,
    // and a root that is not a CheckedTextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDayPickerBinding((CheckedTextView) rootView);
  }
}
