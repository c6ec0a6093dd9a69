/*
 * Binds a FrameLayout root with two required FrameLayout children, found under
 * R.id.drop_off_map_clickable_overlay and R.id.drop_off_map_fragment_holder. inflate loads
 * R.layout.fragment_drop_off_map and passes the root to bind. bind returns an instance only when
 * both children are present and otherwise throws, naming the missing id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentDropOffMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dropOffMapClickableOverlay;

  @NonNull
  public final FrameLayout dropOffMapFragmentHolder;

  private FragmentDropOffMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dropOffMapClickableOverlay,
      @NonNull FrameLayout dropOffMapFragmentHolder) {
    this.rootView = rootView;
    this.dropOffMapClickableOverlay = dropOffMapClickableOverlay;
    this.dropOffMapFragmentHolder = dropOffMapFragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropOffMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropOffMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_drop_off_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropOffMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with the overlay present and the holder absent, id is
    // R.id.drop_off_map_fragment_holder when the block is left, and that name appears in the
    // exception.
    missingId: {
      id = R.id.drop_off_map_clickable_overlay;
      FrameLayout dropOffMapClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropOffMapClickableOverlay == null) {
        break missingId;
      }

      id = R.id.drop_off_map_fragment_holder;
      FrameLayout dropOffMapFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (dropOffMapFragmentHolder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups have succeeded, so a root of
      // another type throws ClassCastException here.
      return new FragmentDropOffMapBinding((FrameLayout) rootView, dropOffMapClickableOverlay,
          dropOffMapFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
