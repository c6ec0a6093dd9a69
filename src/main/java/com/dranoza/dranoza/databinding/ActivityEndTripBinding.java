/*
 * Binds the end-trip screen layout to typed fields. inflate loads the layout, and bind looks up
 * its children by id and builds one holder. The holder exposes the toolbar, three list items, the
 * lock-and-end button, the scroll view and a nested binding for an included drop-off section.
 * getRoot returns the CoordinatorLayout to use as the content view. A missing child stops bind
 * with a NullPointerException naming its id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.IconListItem;

public final class ActivityEndTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IconListItem cleanItem;

  @NonNull
  public final Toolbar endTripToolbar;

  @NonNull
  public final IconListItem flexParkItem;

  @NonNull
  public final IconListItem keysItem;

  @NonNull
  public final Button lockAndEndButton;

  /**
   * Typed as the sub-layout's binding rather than as a View, so the included section's children
   * are reached through this object.
   */
  @NonNull
  public final EndTripRtParkAtDropOffBinding rtParkDropOffView;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityEndTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IconListItem cleanItem, @NonNull Toolbar endTripToolbar,
      @NonNull IconListItem flexParkItem, @NonNull IconListItem keysItem,
      @NonNull Button lockAndEndButton, @NonNull EndTripRtParkAtDropOffBinding rtParkDropOffView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cleanItem = cleanItem;
    this.endTripToolbar = endTripToolbar;
    this.flexParkItem = flexParkItem;
    this.keysItem = keysItem;
    this.lockAndEndButton = lockAndEndButton;
    this.rtParkDropOffView = rtParkDropOffView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params. The view is added below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_end_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndTripBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any lookup that returns null breaks to the throw after this block, leaving id set to the
    // failed lookup.
    missingId: {
      id = R.id.clean_item;
      IconListItem cleanItem = rootView.findViewById(id);
      if (cleanItem == null) {
        break missingId;
      }

      id = com.zc.android.R.id.end_trip_toolbar;
      Toolbar endTripToolbar = rootView.findViewById(id);
      if (endTripToolbar == null) {
        break missingId;
      }

      id = com.zc.android.R.id.flex_park_item;
      IconListItem flexParkItem = rootView.findViewById(id);
      if (flexParkItem == null) {
        break missingId;
      }

      id = com.zc.android.R.id.keys_item;
      IconListItem keysItem = rootView.findViewById(id);
      if (keysItem == null) {
        break missingId;
      }

      id = com.zc.android.R.id.lock_and_end_button;
      Button lockAndEndButton = rootView.findViewById(id);
      if (lockAndEndButton == null) {
        break missingId;
      }

      // Here only the container of the included section is checked for null. Its contents are
      // bound by EndTripRtParkAtDropOffBinding.bind on the next line, before scrollView is looked
      // up.
      id = com.zc.android.R.id.rt_park_drop_off_view;
      View rtParkDropOffView = rootView.findViewById(id);
      if (rtParkDropOffView == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves this method directly, not through the
      // missingId path.
      EndTripRtParkAtDropOffBinding binding_rtParkDropOffView = EndTripRtParkAtDropOffBinding.bind(rtParkDropOffView);

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The raw root is cast to CoordinatorLayout, so a layout with a different top element fails
      // here with ClassCastException.
      return new ActivityEndTripBinding((CoordinatorLayout) rootView, cleanItem, endTripToolbar,
          flexParkItem, keysItem, lockAndEndButton, binding_rtParkDropOffView, scrollView);
    }
    // Turns the numeric id into its package:type/entry name; for example, a missing scrollView
    // gives a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
