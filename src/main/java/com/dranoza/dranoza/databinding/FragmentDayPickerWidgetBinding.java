/*
 * Wraps the day-picker layout, whose top-level view is itself a RecyclerView, so callers get typed
 * access without any lookup: inflate builds the layout unattached, adds it to the parent only when
 * asked, then hands it to bind, which casts that single view into both getRoot and
 * horizontalListView.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class FragmentDayPickerWidgetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalListView;

  private FragmentDayPickerWidgetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalListView) {
    this.rootView = rootView;
    this.horizontalListView = horizontalListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPickerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_picker_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPickerWidgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the list is the root; the same object fills both fields,
    // and a root of any other type fails here with ClassCastException.
    RecyclerView horizontalListView = (RecyclerView) rootView;

    return new FragmentDayPickerWidgetBinding((RecyclerView) rootView, horizontalListView);
  }
}
