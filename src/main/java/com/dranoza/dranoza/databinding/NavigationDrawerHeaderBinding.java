/*
 * Binds a navigation drawer header whose layout exposes no views with ids, so the binding holds
 * only its FrameLayout root. inflate and bind work as in the other bindings, but bind performs no
 * child lookups.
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

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NavigationDrawerHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings with child views, the only check here is on rootView itself, because there are
   * no ids to look up.
   */
  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Reports a null root by name at once rather than letting the cast below pass it on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new NavigationDrawerHeaderBinding((FrameLayout) rootView);
  }
}
