/*
 * Binds the report-rating layout, rooted in a CoordinatorLayout, to typed fields. inflate inflates
 * the layout resource and hands the root to bind. bind finds each required child by id, wraps the
 * confirm-button and loading-indicator includes in their own bindings, and builds the object only
 * when every lookup succeeds. A missing id ends binding with a NullPointerException carrying that
 * id's resource name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentReportRatingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView carCleanList;

  /**
   * Nested binding for the included confirm_button_layout, built in bind from the view found under
   * that id.
   */
  @NonNull
  public final ConfirmButtonLayoutBinding confirmButtonLayout;

  @NonNull
  public final ConstraintLayout dirtyDetails;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout reportRatingRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; the first and sixth arguments receive the same root
   * object.
   */
  private FragmentReportRatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView carCleanList,
      @NonNull ConfirmButtonLayoutBinding confirmButtonLayout,
      @NonNull ConstraintLayout dirtyDetails,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull CoordinatorLayout reportRatingRoot, @NonNull TextView title,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.carCleanList = carCleanList;
    this.confirmButtonLayout = confirmButtonLayout;
    this.dirtyDetails = dirtyDetails;
    this.loadingIndicatorView = loadingIndicatorView;
    this.reportRatingRoot = reportRatingRoot;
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
  public static FragmentReportRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, and attaching happens below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRatingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from this block is the only path to the error code below; reaching the end returns
    // the finished binding.
    missingId: {
      id = R.id.car_clean_list;
      RecyclerView carCleanList = ViewBindings.findChildViewById(rootView, id);
      if (carCleanList == null) {
        break missingId;
      }

      id = R.id.confirm_button_layout;
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
      ConfirmButtonLayoutBinding binding_confirmButtonLayout = ConfirmButtonLayoutBinding.bind(confirmButtonLayout);

      // This id is camelCase while the ids around it are snake_case. A rename in the layout must
      // be matched here exactly.
      id = R.id.dirtyDetails;
      ConstraintLayout dirtyDetails = ViewBindings.findChildViewById(rootView, id);
      if (dirtyDetails == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      // No lookup and no null check: the root is cast directly. A root of another class throws
      // ClassCastException here, before title, title_text and toolbar are checked.
      CoordinatorLayout reportRatingRoot = (CoordinatorLayout) rootView;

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

      // rootView and reportRatingRoot both receive the same cast root.
      return new FragmentReportRatingBinding((CoordinatorLayout) rootView, carCleanList,
          binding_confirmButtonLayout, dirtyDetails, binding_loadingIndicatorView, reportRatingRoot,
          title, titleText, toolbar);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
