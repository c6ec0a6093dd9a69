/*
 * Binds the report-dirty-car layout, whose root is a CoordinatorLayout, to one object that exposes
 * each required child view as a final public field. Either inflate overload inflates the layout
 * resource and passes its root to bind. bind finds every child by id, wraps the two included
 * sub-layouts in their own binding classes, and calls the private constructor only when all
 * lookups succeed. If an id is absent, binding stops with a NullPointerException that names the
 * first missing id. Fields are set once in the constructor, and the object keeps no other state.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.report.CategoriesView;

public final class FragmentReportDirtyCarBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts it to CoordinatorLayout and getRoot returns it;
   * being private, callers can reach it only through that accessor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPhotosButton;

  @NonNull
  public final TextView addPhotosLabel;

  /**
   * Holds the binding object for the included car_clean_view layout, not the included view itself.
   * bind builds this wrapper as soon as it finds that view.
   */
  @NonNull
  public final CarIsCleanViewBinding carCleanView;

  @NonNull
  public final Group categoriesGroup;

  @NonNull
  public final CategoriesView categoriesListView;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final AppBarLayout dirtyCarAppbar;

  @NonNull
  public final ViewFlipper dirtyCarFlipperView;

  @NonNull
  public final TextView dirtyCarLabel;

  @NonNull
  public final ConstraintLayout dirtyDetails;

  /**
   * Like carCleanView, this is a nested binding wrapped around the included
   * loading_indicator_view, not a plain view.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final EditText reportDirtyCarComments;

  @NonNull
  public final FlexboxLayout reportDirtyCarSelectionBox;

  @NonNull
  public final ConstraintLayout reportDirtyView;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView selectAllThatApplyLabel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so whatever view class the layout places under view_text is accepted
   * without a class mismatch.
   */
  @NonNull
  public final View viewText;

  @NonNull
  public final TextView warningCommentBox;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view or nested
   * binding for every parameter. Arguments are stored as given.
   */
  private FragmentReportDirtyCarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhotosButton, @NonNull TextView addPhotosLabel,
      @NonNull CarIsCleanViewBinding carCleanView, @NonNull Group categoriesGroup,
      @NonNull CategoriesView categoriesListView, @NonNull MaterialButton contactSupportButton,
      @NonNull AppBarLayout dirtyCarAppbar, @NonNull ViewFlipper dirtyCarFlipperView,
      @NonNull TextView dirtyCarLabel, @NonNull ConstraintLayout dirtyDetails,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull EditText reportDirtyCarComments,
      @NonNull FlexboxLayout reportDirtyCarSelectionBox,
      @NonNull ConstraintLayout reportDirtyView, @NonNull ScrollView scroller,
      @NonNull TextView selectAllThatApplyLabel, @NonNull MaterialButton submitButton,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull View viewText,
      @NonNull TextView warningCommentBox) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.addPhotosLabel = addPhotosLabel;
    this.carCleanView = carCleanView;
    this.categoriesGroup = categoriesGroup;
    this.categoriesListView = categoriesListView;
    this.contactSupportButton = contactSupportButton;
    this.dirtyCarAppbar = dirtyCarAppbar;
    this.dirtyCarFlipperView = dirtyCarFlipperView;
    this.dirtyCarLabel = dirtyCarLabel;
    this.dirtyDetails = dirtyDetails;
    this.loadingIndicatorView = loadingIndicatorView;
    this.reportDirtyCarComments = reportDirtyCarComments;
    this.reportDirtyCarSelectionBox = reportDirtyCarSelectionBox;
    this.reportDirtyView = reportDirtyView;
    this.scroller = scroller;
    this.selectAllThatApplyLabel = selectAllThatApplyLabel;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewText = viewText;
    this.warningCommentBox = warningCommentBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container. The caller is left to
   * attach the returned root.
   */
  @NonNull
  public static FragmentReportDirtyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDirtyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. Attaching happens separately below, which means attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_dirty_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported even when the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated, not only one created by inflate. Lookups run in
   * the fixed order below: if both scroller and toolbar were missing, the exception would name
   * scroller, because it is checked first.
   */
  @NonNull
  public static FragmentReportDirtyCarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Completing this block returns the binding, so the code after it runs only when a break
    // fired. No per-view flags are needed.
    missingId: {
      id = R.id.add_photos_button;
      ImageView addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.add_photos_label;
      TextView addPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosLabel == null) {
        break missingId;
      }

      id = R.id.car_clean_view;
      View carCleanView = ViewBindings.findChildViewById(rootView, id);
      if (carCleanView == null) {
        break missingId;
      }
      // Wraps the included view in its nested binding right away. Only this wrapper reaches the
      // constructor; the raw included view is not stored.
      CarIsCleanViewBinding binding_carCleanView = CarIsCleanViewBinding.bind(carCleanView);

      id = R.id.categories_group;
      Group categoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesGroup == null) {
        break missingId;
      }

      id = R.id.categories_list_view;
      CategoriesView categoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListView == null) {
        break missingId;
      }

      id = R.id.contact_support_button;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.dirty_car_appbar;
      AppBarLayout dirtyCarAppbar = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCarAppbar == null) {
        break missingId;
      }

      id = R.id.dirty_car_flipper_view;
      ViewFlipper dirtyCarFlipperView = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCarFlipperView == null) {
        break missingId;
      }

      id = R.id.dirty_car_label;
      TextView dirtyCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCarLabel == null) {
        break missingId;
      }

      id = R.id.dirty_details;
      ConstraintLayout dirtyDetails = ViewBindings.findChildViewById(rootView, id);
      if (dirtyDetails == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Same pattern as the car_clean_view include: the raw view found by id is replaced by its
      // nested binding before the next lookup.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.report_dirty_car_comments;
      EditText reportDirtyCarComments = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyCarComments == null) {
        break missingId;
      }

      id = R.id.report_dirty_car_selection_box;
      FlexboxLayout reportDirtyCarSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyCarSelectionBox == null) {
        break missingId;
      }

      id = R.id.report_dirty_view;
      ConstraintLayout reportDirtyView = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyView == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.select_all_that_apply_label;
      TextView selectAllThatApplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectAllThatApplyLabel == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      id = R.id.view_text;
      // Looked up as a plain View, matching the field type, so this check fails only on an absent
      // id, never on the element's class.
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.warning_comment_box;
      TextView warningCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (warningCommentBox == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has succeeded. A root
      // of another class fails with ClassCastException rather than the missing-view error.
      return new FragmentReportDirtyCarBinding((CoordinatorLayout) rootView, addPhotosButton,
          addPhotosLabel, binding_carCleanView, categoriesGroup, categoriesListView,
          contactSupportButton, dirtyCarAppbar, dirtyCarFlipperView, dirtyCarLabel,
          dirtyDetails, binding_loadingIndicatorView, reportDirtyCarComments,
          reportDirtyCarSelectionBox, reportDirtyView, scroller, selectAllThatApplyLabel,
          submitButton, titleText, toolbar, viewText, warningCommentBox);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view leads to this same exception type; only the message tells which id was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
