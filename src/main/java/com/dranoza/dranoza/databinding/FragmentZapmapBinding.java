/*
 * Gives typed access to the views of the fragment_zapmap layout: a ConstraintLayout root with an
 * app bar, a FrameLayout map container and a nested toolbar. The toolbar is wrapped in
 * ToolbarDriveBinding rather than exposed as a raw view. bind finds the three children by id, in
 * order, and fails on the first absent one.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentZapmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout chargerMap;

  /**
   * Binding object for the nested toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarDriveBinding toolbar;

  @NonNull
  public final ConstraintLayout zapmapFragmentLayout;

  private FragmentZapmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout chargerMap,
      @NonNull ToolbarDriveBinding toolbar, @NonNull ConstraintLayout zapmapFragmentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chargerMap = chargerMap;
    this.toolbar = toolbar;
    this.zapmapFragmentLayout = zapmapFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZapmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZapmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zapmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZapmapBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.charger_map;
      FrameLayout chargerMap = ViewBindings.findChildViewById(rootView, id);
      if (chargerMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View so that, if it is absent, the error names R.id.toolbar. Only then is
      // it wrapped by ToolbarDriveBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDriveBinding binding_toolbar = ToolbarDriveBinding.bind(toolbar);

      // No lookup is made here. This field is the root itself, so zapmapFragmentLayout and
      // getRoot() return the same object. A root of another type throws ClassCastException at this
      // cast.
      ConstraintLayout zapmapFragmentLayout = (ConstraintLayout) rootView;

      return new FragmentZapmapBinding((ConstraintLayout) rootView, appBarLayout, chargerMap,
          binding_toolbar, zapmapFragmentLayout);
    }
    // id holds the first of the three lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
