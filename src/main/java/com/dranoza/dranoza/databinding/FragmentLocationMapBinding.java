/*
 * Wraps the fragment_location_map layout so callers reach its LinearLayout root and three child
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind finds each child in a
 * fixed order and builds the object through the private constructor, so every instance holds all
 * three views.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapFragmentHolder;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final FrameLayout pickUpMap;

  private FragmentLocationMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapFragmentHolder, @NonNull LinearLayout mapLayout,
      @NonNull FrameLayout pickUpMap) {
    this.rootView = rootView;
    this.mapFragmentHolder = mapFragmentHolder;
    this.mapLayout = mapLayout;
    this.pickUpMap = pickUpMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes in with attachToRoot false so the inflater can take the root's layout params
    // from it without adding the root. Attaching is done separately so that bind always receives
    // the root itself. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationMapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first absent view. For
    // example, if map_fragment_holder is found but map_layout is not, the message reports
    // map_layout and pick_up_map is never checked.
    missingId: {
      id = R.id.map_fragment_holder;
      FrameLayout mapFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentHolder == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.pick_up_map;
      FrameLayout pickUpMap = ViewBindings.findChildViewById(rootView, id);
      if (pickUpMap == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new FragmentLocationMapBinding((LinearLayout) rootView, mapFragmentHolder, mapLayout,
          pickUpMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
