/*
 * Binds the views of the reporting-gallery layout, including a photo list, its empty-state text
 * and a two-button bar, to typed, non-null fields. Each inflate method ends in bind, which looks
 * up every required child by ID and either builds the binding through the private constructor or
 * throws naming the first missing view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.TwoButtonBar;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class FragmentReportingGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot; reportingHubRoot refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addPhotosRecyclerView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TwoButtonBar galleryButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noPhotosTakenView;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final ProgressBar reportProgress;

  /**
   * Taken from the root itself rather than by ID lookup, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout reportingHubRoot;

  @NonNull
  public final LinearLayout reviewTimeLeftContainer;

  @NonNull
  public final TextView reviewTimeLeftLabel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReportingGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addPhotosRecyclerView, @NonNull LinearLayout bottomView,
      @NonNull TwoButtonBar galleryButtons, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noPhotosTakenView, @NonNull TextView photosTitle,
      @NonNull ProgressBar reportProgress, @NonNull CoordinatorLayout reportingHubRoot,
      @NonNull LinearLayout reviewTimeLeftContainer, @NonNull TextView reviewTimeLeftLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhotosRecyclerView = addPhotosRecyclerView;
    this.bottomView = bottomView;
    this.galleryButtons = galleryButtons;
    this.nestedScrollView = nestedScrollView;
    this.noPhotosTakenView = noPhotosTakenView;
    this.photosTitle = photosTitle;
    this.reportProgress = reportProgress;
    this.reportingHubRoot = reportingHubRoot;
    this.reviewTimeLeftContainer = reviewTimeLeftContainer;
    this.reviewTimeLeftLabel = reviewTimeLeftLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentReportingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly
   * rather than through the inflater.
   */
  @NonNull
  public static FragmentReportingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_reporting_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CoordinatorLayout, after the lookups ahead of
   * the cast have passed.
   */
  @NonNull
  public static FragmentReportingGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // If add_photos_recycler_view is found but bottom_view is not, the break leaves id as
    // R.id.bottom_view and none of the later IDs are checked.
    missingId: {
      id = R.id.add_photos_recycler_view;
      RecyclerView addPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.gallery_buttons;
      TwoButtonBar galleryButtons = ViewBindings.findChildViewById(rootView, id);
      if (galleryButtons == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_photos_taken_view;
      TextView noPhotosTakenView = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosTakenView == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the root is cast and reused instead of
      // looked up.
      CoordinatorLayout reportingHubRoot = (CoordinatorLayout) rootView;

      id = R.id.review_time_left_container;
      LinearLayout reviewTimeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftContainer == null) {
        break missingId;
      }

      id = R.id.review_time_left_label;
      TextView reviewTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so no argument is null.
      return new FragmentReportingGalleryBinding((CoordinatorLayout) rootView,
          addPhotosRecyclerView, bottomView, galleryButtons, nestedScrollView, noPhotosTakenView,
          photosTitle, reportProgress, reportingHubRoot, reviewTimeLeftContainer,
          reviewTimeLeftLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, means a layout missing any required view fails at bind
    // time with the view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
