/*
 * Binds the browse_by_day_year layout, whose only view is a TextView root: inflate inflates it and
 * hands it to bind, which casts and stores it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class BrowseByDayYearBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private BrowseByDayYearBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseByDayYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseByDayYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent is used only to build layout params; the addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.browse_by_day_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseByDayYearBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null view fail with a message naming rootView rather than at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and textView are the same view; a non-TextView root throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new BrowseByDayYearBinding((TextView) rootView, textView);
  }
}
