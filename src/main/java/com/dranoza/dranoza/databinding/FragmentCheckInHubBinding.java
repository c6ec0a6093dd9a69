/*
 * Binds the fragment_check_in_hub layout, whose root is a CoordinatorLayout, into typed public
 * fields. inflate creates the view tree and passes the root to bind. bind resolves each child id
 * in a fixed order, converts the included loading indicator into a LoadingIndicatorBinding and
 * builds the instance. getRoot hands back that same root. A missing child makes bind throw with
 * that child's resource name instead of returning.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class FragmentCheckInHubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final TextView callText;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout checkInHubRoot;

  @NonNull
  public final TwoLineItem exteriorView;

  @NonNull
  public final TextView inspectCarTitleText;

  @NonNull
  public final TwoLineItem interiorView;

  /**
   * Nested binding for the included loading indicator, giving access to its inner views.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final MaterialButton submitReport;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckInHubBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView callImage, @NonNull RelativeLayout callLayout,
      @NonNull TextView callText, @NonNull CoordinatorLayout checkInHubRoot,
      @NonNull TwoLineItem exteriorView, @NonNull TextView inspectCarTitleText,
      @NonNull TwoLineItem interiorView, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull MaterialButton submitReport, @NonNull TextView title, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.callText = callText;
    this.checkInHubRoot = checkInHubRoot;
    this.exteriorView = exteriorView;
    this.inspectCarTitleText = inspectCarTitleText;
    this.interiorView = interiorView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.submitReport = submitReport;
    this.title = title;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the inflated root, not the parent. The
    // parent only lends layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_check_in_hub, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInHubBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was missing.
    int id;
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.call_layout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      // No lookup and no null check here. findChildViewById searches the root's children, so the
      // root itself is taken by casting, which throws ClassCastException if it is not a
      // CoordinatorLayout.
      CoordinatorLayout checkInHubRoot = (CoordinatorLayout) rootView;

      id = R.id.exterior_view;
      TwoLineItem exteriorView = ViewBindings.findChildViewById(rootView, id);
      if (exteriorView == null) {
        break missingId;
      }

      id = R.id.inspect_car_title_text;
      TextView inspectCarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inspectCarTitleText == null) {
        break missingId;
      }

      id = R.id.interior_view;
      TwoLineItem interiorView = ViewBindings.findChildViewById(rootView, id);
      if (interiorView == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Runs only after the null check above passes; the included layout's own children are
      // resolved by LoadingIndicatorBinding.bind.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.submit_report;
      MaterialButton submitReport = ViewBindings.findChildViewById(rootView, id);
      if (submitReport == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve child lookups and the root cast have succeeded. rootView is passed both as the
      // private root and as checkInHubRoot.
      return new FragmentCheckInHubBinding((CoordinatorLayout) rootView, bodyText, callImage,
          callLayout, callText, checkInHubRoot, exteriorView, inspectCarTitleText, interiorView,
          binding_loadingIndicatorView, submitReport, title, titleText, toolbar);
    }
    // Example: if interior_view is missing, the lookups before it pass and id still holds
    // R.id.interior_view, so the NullPointerException message ends with a name of the form
    // package:id/interior_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
