/*
 * Wraps a layout whose ConstraintLayout root exposes no child views, so the binding only hands
 * back that root through getRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class GoogleAttributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GoogleAttributionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. With
    // attachToParent true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.google_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleAttributionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws a ClassCastException here.
    return new GoogleAttributionBinding((ConstraintLayout) rootView);
  }
}
