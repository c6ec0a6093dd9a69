/*
 * Gives typed, non-null references to the home layout's views. Both inflate overloads build the
 * tree from activity_home and pass its root to bind. bind finds each required child by id, throws
 * if one is absent, and can also wrap a tree that is already inflated.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout homeRoot;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Private, so every instance comes from bind after both child lookups have succeeded.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout homeRoot,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.homeRoot = homeRoot;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while the parent still shapes
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the view it
      // starts from; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout homeRoot = (LinearLayout) rootView;

      return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigation, homeRoot, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
