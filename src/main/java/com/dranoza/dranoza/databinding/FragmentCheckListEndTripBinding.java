/*
 * Binds the fragment_check_list_end_trip layout, rooted in a CoordinatorLayout, into typed public
 * fields, among them four check box rows held as separate fields. inflate creates the view tree
 * and passes its root to bind. bind looks up each of its ten child ids in order and only then
 * calls the private constructor, so a returned binding has every field set. getRoot returns the
 * root for the host to display. A missing id stops bind at that id and throws.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.CheckBoxMultiLineItem;
import com.dranoza.dranoza.R;

public final class FragmentCheckListEndTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final FrameLayout acceptButtonGroup;

  @NonNull
  public final LinearLayout endTripCheckListView;

  /**
   * guidelineLineItem through guidelineLineItem4 are four distinct fields with no collection over
   * them, and the first carries no number suffix.
   */
  @NonNull
  public final CheckBoxMultiLineItem guidelineLineItem;

  @NonNull
  public final CheckBoxMultiLineItem guidelineLineItem2;

  @NonNull
  public final CheckBoxMultiLineItem guidelineLineItem3;

  @NonNull
  public final CheckBoxMultiLineItem guidelineLineItem4;

  @NonNull
  public final Toolbar newEndTripToolbar;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCheckListEndTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull FrameLayout acceptButtonGroup,
      @NonNull LinearLayout endTripCheckListView, @NonNull CheckBoxMultiLineItem guidelineLineItem,
      @NonNull CheckBoxMultiLineItem guidelineLineItem2,
      @NonNull CheckBoxMultiLineItem guidelineLineItem3,
      @NonNull CheckBoxMultiLineItem guidelineLineItem4, @NonNull Toolbar newEndTripToolbar,
      @NonNull ProgressBar reportProgress, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptButtonGroup = acceptButtonGroup;
    this.endTripCheckListView = endTripCheckListView;
    this.guidelineLineItem = guidelineLineItem;
    this.guidelineLineItem2 = guidelineLineItem2;
    this.guidelineLineItem3 = guidelineLineItem3;
    this.guidelineLineItem4 = guidelineLineItem4;
    this.newEndTripToolbar = newEndTripToolbar;
    this.reportProgress = reportProgress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckListEndTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckListEndTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, which bind expects. Any parent given
    // only shapes the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_check_list_end_trip, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckListEndTripBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the failure message can name it.
    int id;
    // Every failed check breaks out of this labelled block, bypassing the constructor and landing
    // on the throw.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_button_group;
      FrameLayout acceptButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonGroup == null) {
        break missingId;
      }

      id = R.id.end_trip_check_list_view;
      LinearLayout endTripCheckListView = ViewBindings.findChildViewById(rootView, id);
      if (endTripCheckListView == null) {
        break missingId;
      }

      id = R.id.guideline_line_item;
      CheckBoxMultiLineItem guidelineLineItem = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineItem == null) {
        break missingId;
      }

      id = R.id.guideline_line_item2;
      CheckBoxMultiLineItem guidelineLineItem2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineItem2 == null) {
        break missingId;
      }

      id = R.id.guideline_line_item3;
      CheckBoxMultiLineItem guidelineLineItem3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineItem3 == null) {
        break missingId;
      }

      id = R.id.guideline_line_item4;
      CheckBoxMultiLineItem guidelineLineItem4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineItem4 == null) {
        break missingId;
      }

      id = R.id.new_end_trip_toolbar;
      Toolbar newEndTripToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newEndTripToolbar == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      // This id keeps its camel-case form, so its R field is R.id.scrollView rather than a
      // snake-case name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires the inflated root to be a CoordinatorLayout.
      return new FragmentCheckListEndTripBinding((CoordinatorLayout) rootView, acceptButton,
          acceptButtonGroup, endTripCheckListView, guidelineLineItem, guidelineLineItem2,
          guidelineLineItem3, guidelineLineItem4, newEndTripToolbar, reportProgress, scrollView);
    }
    // Example: if guideline_line_item3 is missing, the five lookups before it succeed and id holds
    // R.id.guideline_line_item3, so the message ends with a name of the form
    // package:id/guideline_line_item3.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException rather than returning null, so its @NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
