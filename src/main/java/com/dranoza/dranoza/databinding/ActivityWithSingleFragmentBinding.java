/*
 * Binds the single fragment holder layout, whose root FrameLayout is itself the container exposed
 * as fragmentHolder; inflate creates that tree and bind wraps it without any id lookup.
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

public final class ActivityWithSingleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  private ActivityWithSingleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_with_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithSingleFragmentBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView, even though
    // the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder is the root view itself, so fragmentHolder and getRoot return the same object,
    // and a root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentHolder = (FrameLayout) rootView;

    return new ActivityWithSingleFragmentBinding((FrameLayout) rootView, fragmentHolder);
  }
}
