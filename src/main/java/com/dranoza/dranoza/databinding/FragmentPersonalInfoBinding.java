/*
 * Holds typed references to the personal info screen: a toolbar, a swipe refresh layout, a frame
 * container, five TwoLineItem detail rows and a nested loading indicator binding. Callers can
 * inflate through either inflate method or call bind on an existing root. Either way, an instance
 * is produced only when every required child is found. The root CoordinatorLayout is exposed
 * twice, through getRoot and as personalInfoContainer.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;


public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TwoLineItem driversLicenseDetail;

  @NonNull
  public final TwoLineItem emailDetail;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TwoLineItem nameDetail;

  @NonNull
  public final TwoLineItem passwordDetail;

  /**
   * The root itself, reached by a cast in bind, because an ID search from the root covers only its
   * descendants.
   */
  @NonNull
  public final CoordinatorLayout personalInfoContainer;

  @NonNull
  public final TwoLineItem phoneNoDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull TwoLineItem driversLicenseDetail,
      @NonNull TwoLineItem emailDetail, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull TwoLineItem nameDetail, @NonNull TwoLineItem passwordDetail,
      @NonNull CoordinatorLayout personalInfoContainer, @NonNull TwoLineItem phoneNoDetail,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.driversLicenseDetail = driversLicenseDetail;
    this.emailDetail = emailDetail;
    this.loadingIndicatorView = loadingIndicatorView;
    this.nameDetail = nameDetail;
    this.passwordDetail = passwordDetail;
    this.personalInfoContainer = personalInfoContainer;
    this.phoneNoDetail = phoneNoDetail;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params from it, even though attachment is
    // deferred to the next lines.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise the missing ID is reported.
    int id;
    // On any failed lookup, control leaves this block with id still naming the missing view, then
    // drops to the exception below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If both drivers_license_detail and toolbar were absent, the search stops here and only
      // drivers_license_detail is named in the message, since lookups run in this fixed order.
      id = R.id.drivers_license_detail;
      TwoLineItem driversLicenseDetail = ViewBindings.findChildViewById(rootView, id);
      if (driversLicenseDetail == null) {
        break missingId;
      }

      id = R.id.email_detail;
      TwoLineItem emailDetail = ViewBindings.findChildViewById(rootView, id);
      if (emailDetail == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Binding the included layout here means a failure inside LoadingIndicatorBinding.bind
      // surfaces before name_detail and later views are checked.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.name_detail;
      TwoLineItem nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.password_detail;
      TwoLineItem passwordDetail = ViewBindings.findChildViewById(rootView, id);
      if (passwordDetail == null) {
        break missingId;
      }

      // Cast rather than looked up; throws ClassCastException if the root is another view type.
      CoordinatorLayout personalInfoContainer = (CoordinatorLayout) rootView;

      id = R.id.phone_no_detail;
      TwoLineItem phoneNoDetail = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoDetail == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and
      // personalInfoContainer refer to the same object.
      return new FragmentPersonalInfoBinding((CoordinatorLayout) rootView, container,
          driversLicenseDetail, emailDetail, binding_loadingIndicatorView, nameDetail,
          passwordDetail, personalInfoContainer, phoneNoDetail, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name, instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
