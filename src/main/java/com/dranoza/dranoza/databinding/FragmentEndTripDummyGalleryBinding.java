/*
 * Binds the fragment_end_trip_dummy_gallery layout: a CoordinatorLayout root with a toolbar, a
 * nested scroll view, a photos title, a progress bar and a TwoButtonBar. inflate creates the tree
 * without attaching it and passes it to bind. bind requires every child and otherwise throws with
 * the missing ID's resource name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.TwoButtonBar;

public final class FragmentEndTripDummyGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TwoButtonBar galleryButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final ProgressBar reportProgress;

  /**
   * Set from the root itself rather than found by lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout reportingHubRoot;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEndTripDummyGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoButtonBar galleryButtons, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView photosTitle, @NonNull ProgressBar reportProgress,
      @NonNull CoordinatorLayout reportingHubRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.galleryButtons = galleryButtons;
    this.nestedScrollView = nestedScrollView;
    this.photosTitle = photosTitle;
    this.reportProgress = reportProgress;
    this.reportingHubRoot = reportingHubRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTripDummyGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTripDummyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the root is added to parent only when asked. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_end_trip_dummy_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTripDummyGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error after the block names the view that was
    // missing.
    missingId: {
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

      // Needs no null check because the root is passed in non-null. The cast throws
      // ClassCastException if the layout root is some other type.
      CoordinatorLayout reportingHubRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEndTripDummyGalleryBinding((CoordinatorLayout) rootView, galleryButtons,
          nestedScrollView, photosTitle, reportProgress, reportingHubRoot, toolbar);
    }
    // Reached only when a lookup returned null; the resource name makes the message name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
