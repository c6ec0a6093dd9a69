/*
 * View binding for the activity_alternative_vehicle layout. inflate builds the view tree, and bind
 * looks up its one required child, a LinearLayout, by id. The result holds that child next to the
 * CoordinatorLayout root. If the child is absent, bind throws a NullPointerException that names
 * the resource id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityAlternativeVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout listView;

  private ActivityAlternativeVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlternativeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached, and its layout attributes get no container to
    // apply to until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlternativeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alternative_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlternativeVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a CoordinatorLayout fails here with a
      // ClassCastException.
      return new ActivityAlternativeVehicleBinding((CoordinatorLayout) rootView, listView);
    }
    // id still holds R.id.list_view, the only lookup, so the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
