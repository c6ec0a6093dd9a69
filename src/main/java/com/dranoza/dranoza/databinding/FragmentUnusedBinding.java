/*
 * Wraps the fragment_unused layout, whose ConstraintLayout root is its only exposed view, so bind
 * reduces to a null check and a cast.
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

public final class FragmentUnusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUnusedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_unused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnusedBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here, and it is reported by
    // parameter name rather than by resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new FragmentUnusedBinding((ConstraintLayout) rootView);
  }
}
