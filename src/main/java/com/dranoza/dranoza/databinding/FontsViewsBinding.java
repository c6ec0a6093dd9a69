/*
 * Wraps the fonts_views layout, whose only exposed view is its root LinearLayout, held both as
 * rootView and as fontRootView. No children are looked up, so bind cannot fail on a missing ID,
 * only on a null or non-LinearLayout root.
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

public final class FontsViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontRootView;

  private FontsViewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fontRootView) {
    this.rootView = rootView;
    this.fontRootView = fontRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontsViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontsViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fonts_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontsViewsBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check bind would build a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is another view type.
    LinearLayout fontRootView = (LinearLayout) rootView;

    return new FontsViewsBinding((LinearLayout) rootView, fontRootView);
  }
}
