/*
 * Binds the dirty-car report screen: inflate builds the layout unattached, optionally adds it to a
 * parent, and hands the root to bind. bind looks up fifteen child views by id in a fixed order,
 * wraps the included loading indicator in a LoadingIndicatorBinding, and stores the root
 * CoordinatorLayout twice, as rootView and as dirtyCarHubRoot. Callers then reach every view
 * through the public final fields instead of repeated lookups. The first missing view stops the
 * lookups and bind throws a NullPointerException naming its id, so a binding is only ever built
 * with all views present.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.report.CategoriesView;

public final class FragmentDirtyCarHubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPhotosButton;

  @NonNull
  public final TextView addPhotosLabel;

  /**
   * A ConstraintLayout Group holds no content of its own; changing its visibility applies to every
   * view it references, letting the categories section be shown or hidden as one.
   */
  @NonNull
  public final Group categoriesGroup;

  @NonNull
  public final CategoriesView categoriesListView;

  @NonNull
  public final EditText dirtyCarHubComments;

  @NonNull
  public final CoordinatorLayout dirtyCarHubRoot;

  @NonNull
  public final FlexboxLayout dirtyCarHubSelectionBox;

  @NonNull
  public final ConstraintLayout dirtyDetails;

  /**
   * Held as a nested binding, not a View, so the included indicator's own views are reached
   * through it.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final ConstraintLayout reportDirtyView;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView selectAllThatApplyLabel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningCommentBox;

  private FragmentDirtyCarHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhotosButton, @NonNull TextView addPhotosLabel,
      @NonNull Group categoriesGroup, @NonNull CategoriesView categoriesListView,
      @NonNull EditText dirtyCarHubComments, @NonNull CoordinatorLayout dirtyCarHubRoot,
      @NonNull FlexboxLayout dirtyCarHubSelectionBox, @NonNull ConstraintLayout dirtyDetails,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull ConstraintLayout reportDirtyView, @NonNull NestedScrollView scroller,
      @NonNull TextView selectAllThatApplyLabel, @NonNull MaterialButton submitButton,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView warningCommentBox) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.addPhotosLabel = addPhotosLabel;
    this.categoriesGroup = categoriesGroup;
    this.categoriesListView = categoriesListView;
    this.dirtyCarHubComments = dirtyCarHubComments;
    this.dirtyCarHubRoot = dirtyCarHubRoot;
    this.dirtyCarHubSelectionBox = dirtyCarHubSelectionBox;
    this.dirtyDetails = dirtyDetails;
    this.loadingIndicatorView = loadingIndicatorView;
    this.reportDirtyView = reportDirtyView;
    this.scroller = scroller;
    this.selectAllThatApplyLabel = selectAllThatApplyLabel;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.warningCommentBox = warningCommentBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirtyCarHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirtyCarHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root and not the parent;
    // the parent is used only for the optional addView below.
    View root = inflater.inflate(R.layout.fragment_dirty_car_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirtyCarHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first null breaks out here with id still naming
    // that view; the views after it are then never searched.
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

      id = R.id.categories_group;
      Group categoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesGroup == null) {
        break missingId;
      }

      id = R.id.categories_list_view;
      // findChildViewById is generic, so the cast to CategoriesView happens at this assignment; a
      // view with this id but of another class would throw ClassCastException here, not a
      // missing-view error.
      CategoriesView categoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListView == null) {
        break missingId;
      }

      id = R.id.dirty_car_hub_comments;
      EditText dirtyCarHubComments = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCarHubComments == null) {
        break missingId;
      }

      // The root is the view for dirtyCarHubRoot; findChildViewById looks only among descendants,
      // so the root is cast instead and id keeps the previous value.
      CoordinatorLayout dirtyCarHubRoot = (CoordinatorLayout) rootView;

      id = R.id.dirty_car_hub_selection_box;
      FlexboxLayout dirtyCarHubSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCarHubSelectionBox == null) {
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
      // The include is bound right after its null check, so the nested object is ready before the
      // remaining lookups; a missing include breaks out before this call.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.report_dirty_view;
      ConstraintLayout reportDirtyView = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyView == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.warning_comment_box;
      TextView warningCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (warningCommentBox == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is passed twice, once as rootView
      // for getRoot and once as dirtyCarHubRoot.
      return new FragmentDirtyCarHubBinding((CoordinatorLayout) rootView, addPhotosButton,
          addPhotosLabel, categoriesGroup, categoriesListView, dirtyCarHubComments,
          dirtyCarHubRoot, dirtyCarHubSelectionBox, dirtyDetails, binding_loadingIndicatorView,
          reportDirtyView, scroller, selectAllThatApplyLabel, submitButton, titleText, toolbar,
          warningCommentBox);
    }
    // Runs only after a break; the stored id becomes a name such as
    // com.dranoza.dranoza:id/submit_button, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
