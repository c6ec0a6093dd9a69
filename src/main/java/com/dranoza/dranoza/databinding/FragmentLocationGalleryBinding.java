/*
 * Binds the location gallery layout, whose LinearLayout root holds a TabLayout indicator, a
 * toolbar and a ZoomingViewPager. inflate creates it from R.layout.fragment_location_gallery,
 * optionally adds it to a parent, and passes it to bind. bind looks up the three views in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ZoomingViewPager;

public final class FragmentLocationGalleryBinding implements ViewBinding {
  /**
   * The root is held only privately and exposed through getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZoomingViewPager viewPager;

  private FragmentLocationGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout indicator, @NonNull Toolbar toolbar, @NonNull ZoomingViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLocationGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ZoomingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all three lookups have succeeded.
      return new FragmentLocationGalleryBinding((LinearLayout) rootView, indicator, toolbar,
          viewPager);
    }
    // id is whichever of indicator, toolbar or viewPager broke out of the block, so a layout
    // lacking only viewPager yields a message naming viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLocationGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_gallery, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since the inflated root is added to
      // it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
