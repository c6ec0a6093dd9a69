/*
 * Binds the inflated damage-car report screen to typed final fields covering its labels, details
 * layout, guidelines, loading indicator, photo button, selection box, comment input, submit
 * button, scroller and toolbar. inflate creates the tree without letting the inflater attach it,
 * then defers to bind, the only path to the private constructor. bind walks the required ids in a
 * fixed order, wraps the loading indicator view in its own binding, and casts the root for the
 * reportDamageCarRoot field. Binding stops at the first missing id and throws, so no instance
 * exists with a null view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class ActivityReportDamageCarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView damageCarLabel;

  @NonNull
  public final TextView damageCarTextLabel;

  @NonNull
  public final ConstraintLayout damageDetails;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  /**
   * An ImageView field, so any click behaviour for adding photos is attached by whoever holds the
   * binding, not here.
   */
  @NonNull
  public final ImageView reportDamageAddPhotosButton;

  @NonNull
  public final TextView reportDamageAddPhotosLabel;

  /**
   * Holds the same CoordinatorLayout that getRoot() returns; bind fills it by casting the root,
   * not by lookup.
   */
  @NonNull
  public final CoordinatorLayout reportDamageCarRoot;

  @NonNull
  public final FlexboxLayout reportDamageCarSelectionBox;

  @NonNull
  public final EditText reportDamageComments;

  @NonNull
  public final MaterialButton reportDamageSubmitButton;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup and the nested binding have succeeded.
   */
  private ActivityReportDamageCarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView damageCarLabel, @NonNull TextView damageCarTextLabel,
      @NonNull ConstraintLayout damageDetails, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull ImageView reportDamageAddPhotosButton,
      @NonNull TextView reportDamageAddPhotosLabel,
      @NonNull CoordinatorLayout reportDamageCarRoot,
      @NonNull FlexboxLayout reportDamageCarSelectionBox,
      @NonNull EditText reportDamageComments, @NonNull MaterialButton reportDamageSubmitButton,
      @NonNull ScrollView scroller, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.damageCarLabel = damageCarLabel;
    this.damageCarTextLabel = damageCarTextLabel;
    this.damageDetails = damageDetails;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.loadingIndicatorView = loadingIndicatorView;
    this.reportDamageAddPhotosButton = reportDamageAddPhotosButton;
    this.reportDamageAddPhotosLabel = reportDamageAddPhotosLabel;
    this.reportDamageCarRoot = reportDamageCarRoot;
    this.reportDamageCarSelectionBox = reportDamageCarSelectionBox;
    this.reportDamageComments = reportDamageComments;
    this.reportDamageSubmitButton = reportDamageSubmitButton;
    this.scroller = scroller;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDamageCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller decides where the root goes, for example by passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDamageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here matters because attaching through the inflater would return parent and bind would
    // then look for these children under the wrong view.
    View root = inflater.inflate(R.layout.activity_report_damage_car, parent, false);
    if (attachToParent) {
      // Adds the root to parent after inflation so bind still gets the inflated view;
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDamageCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when several children are missing the error reports
      // whichever comes first here.
      id = R.id.damage_car_label;
      TextView damageCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (damageCarLabel == null) {
        break missingId;
      }

      id = R.id.damage_car_text_label;
      TextView damageCarTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (damageCarTextLabel == null) {
        break missingId;
      }

      id = R.id.damage_details;
      ConstraintLayout damageDetails = ViewBindings.findChildViewById(rootView, id);
      if (damageDetails == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // Found as a plain View because its typed wrapper is built next from that view, not from
      // this lookup.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates unchanged out of this method, because only
      // null lookups here lead to the missingId error.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.report_damage_add_photos_button;
      ImageView reportDamageAddPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDamageAddPhotosButton == null) {
        break missingId;
      }

      id = R.id.report_damage_add_photos_label;
      TextView reportDamageAddPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportDamageAddPhotosLabel == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException at this
      // point, after the earlier lookups have passed.
      CoordinatorLayout reportDamageCarRoot = (CoordinatorLayout) rootView;

      id = R.id.report_damage_car_selection_box;
      FlexboxLayout reportDamageCarSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (reportDamageCarSelectionBox == null) {
        break missingId;
      }

      id = R.id.report_damage_comments;
      EditText reportDamageComments = ViewBindings.findChildViewById(rootView, id);
      if (reportDamageComments == null) {
        break missingId;
      }

      id = R.id.report_damage_submit_button;
      MaterialButton reportDamageSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDamageSubmitButton == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The rootView cast and reportDamageCarRoot refer to the same view, so getRoot() and that
      // field are interchangeable.
      return new ActivityReportDamageCarBinding((CoordinatorLayout) rootView, damageCarLabel,
          damageCarTextLabel, damageDetails, guideLineLeft, guideLineRight,
          binding_loadingIndicatorView, reportDamageAddPhotosButton, reportDamageAddPhotosLabel,
          reportDamageCarRoot, reportDamageCarSelectionBox, reportDamageComments,
          reportDamageSubmitButton, scroller, toolbar);
    }
    // Only reachable by a break from the block, with id set to the lookup that returned null; the
    // full resource name makes the message show which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
