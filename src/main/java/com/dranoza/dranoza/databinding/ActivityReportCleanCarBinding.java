/*
 * Turns the clean-car report layout into one object whose public final fields point at its labels,
 * guidelines, comment input, selection box, buttons, scroller and toolbar, each resolved once.
 * Both inflate overloads create the tree without attaching it through the inflater and then call
 * bind, which also accepts a view inflated elsewhere. bind checks each required child in a fixed
 * order and is the only caller of the private constructor, so a built binding holds no null view.
 * The first missing child aborts binding with an exception naming its id, and the root FrameLayout
 * is exposed both by getRoot() and by the reportCleanCarRoot field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class ActivityReportCleanCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cleanCarAddRelevant;

  @NonNull
  public final TextView cleanCarLearnMore;

  @NonNull
  public final TextView cleanCarTextLabel;

  @NonNull
  public final ConstraintLayout cleanDetails;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final TextView reportClanCarAddPhotosLabel;

  @NonNull
  public final ImageView reportCleanAddPhotosButton;

  @NonNull
  public final EditText reportCleanCarComments;

  /**
   * Same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final FrameLayout reportCleanCarRoot;

  @NonNull
  public final FlexboxLayout reportCleanCarSelectionBox;

  @NonNull
  public final MaterialButton reportCleanNextButton;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, having checked every view, is the only way to build an instance.
   */
  private ActivityReportCleanCarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cleanCarAddRelevant, @NonNull TextView cleanCarLearnMore,
      @NonNull TextView cleanCarTextLabel, @NonNull ConstraintLayout cleanDetails,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull TextView reportClanCarAddPhotosLabel, @NonNull ImageView reportCleanAddPhotosButton,
      @NonNull EditText reportCleanCarComments, @NonNull FrameLayout reportCleanCarRoot,
      @NonNull FlexboxLayout reportCleanCarSelectionBox,
      @NonNull MaterialButton reportCleanNextButton, @NonNull ScrollView scroller,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cleanCarAddRelevant = cleanCarAddRelevant;
    this.cleanCarLearnMore = cleanCarLearnMore;
    this.cleanCarTextLabel = cleanCarTextLabel;
    this.cleanDetails = cleanDetails;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.reportClanCarAddPhotosLabel = reportClanCarAddPhotosLabel;
    this.reportCleanAddPhotosButton = reportCleanAddPhotosButton;
    this.reportCleanCarComments = reportCleanCarComments;
    this.reportCleanCarRoot = reportCleanCarRoot;
    this.reportCleanCarSelectionBox = reportCleanCarSelectionBox;
    this.reportCleanNextButton = reportCleanNextButton;
    this.scroller = scroller;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCleanCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCleanCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false because attaching through the inflater would return parent, not the
    // inflated FrameLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_report_clean_car, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view passed to bind; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCleanCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first id checked; if this label is absent, no later lookup runs and the error names
      // this id.
      id = R.id.clean_car_add_relevant;
      TextView cleanCarAddRelevant = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarAddRelevant == null) {
        break missingId;
      }

      id = R.id.clean_car_learn_more;
      TextView cleanCarLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarLearnMore == null) {
        break missingId;
      }

      id = R.id.clean_car_text_label;
      TextView cleanCarTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarTextLabel == null) {
        break missingId;
      }

      id = R.id.clean_details;
      ConstraintLayout cleanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cleanDetails == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      // Guidelines are ordinary child views in the hierarchy, so they are looked up and
      // null-checked like the labels and buttons.
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.report_clan_car_add_photos_label;
      TextView reportClanCarAddPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportClanCarAddPhotosLabel == null) {
        break missingId;
      }

      id = R.id.report_clean_add_photos_button;
      ImageView reportCleanAddPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (reportCleanAddPhotosButton == null) {
        break missingId;
      }

      id = R.id.report_clean_car_comments;
      EditText reportCleanCarComments = ViewBindings.findChildViewById(rootView, id);
      if (reportCleanCarComments == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, so a root of another type throws
      // ClassCastException after the nine lookups above have already succeeded.
      FrameLayout reportCleanCarRoot = (FrameLayout) rootView;

      id = R.id.report_clean_car_selection_box;
      FlexboxLayout reportCleanCarSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (reportCleanCarSelectionBox == null) {
        break missingId;
      }

      // This id is spelled in camel case unlike its neighbours, and that is the form the error
      // message would show if the button were missing.
      id = R.id.reportCleanNextButton;
      MaterialButton reportCleanNextButton = ViewBindings.findChildViewById(rootView, id);
      if (reportCleanNextButton == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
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

      // rootView is passed twice, once as the private root and once as reportCleanCarRoot, so both
      // refer to one view.
      return new ActivityReportCleanCarBinding((FrameLayout) rootView, cleanCarAddRelevant,
          cleanCarLearnMore, cleanCarTextLabel, cleanDetails, guideLineLeft, guideLineRight,
          reportClanCarAddPhotosLabel, reportCleanAddPhotosButton, reportCleanCarComments,
          reportCleanCarRoot, reportCleanCarSelectionBox, reportCleanNextButton, scroller, titleText,
          toolbar);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null;
    // getResourceName gives the full package:type/entry name, such as one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
