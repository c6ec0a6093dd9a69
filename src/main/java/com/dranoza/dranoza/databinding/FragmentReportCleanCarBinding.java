/*
 * Binds the views of the fragment_report_clean_car layout to typed fields, so callers reach each
 * widget without doing their own id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. A caller can also pass an already inflated root straight to bind. bind finds
 * every required view under that root and only then calls the private constructor. A missing view
 * stops construction with a NullPointerException that names the view's id, so an instance always
 * holds a non-null reference in every field.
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
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class FragmentReportCleanCarBinding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cleanCarAddRelevant;

  @NonNull
  public final LinkTextView cleanCarLearnMore;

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
   * Same object as rootView, not a separate lookup; bind fills it from the cast root view.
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
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it arrives here.
   */
  private FragmentReportCleanCarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cleanCarAddRelevant, @NonNull LinkTextView cleanCarLearnMore,
      @NonNull TextView cleanCarTextLabel, @NonNull ConstraintLayout cleanDetails,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull TextView reportClanCarAddPhotosLabel, @NonNull ImageView reportCleanAddPhotosButton,
      @NonNull EditText reportCleanCarComments, @NonNull FrameLayout reportCleanCarRoot,
      @NonNull FlexboxLayout reportCleanCarSelectionBox, @NonNull MaterialButton reportCleanNextButton,
      @NonNull ScrollView scroller, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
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

  /**
   * Returns the same root view that bind was given, with the return type narrowed from View to
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached to nothing and the XML layout params of the root
   * have no container to resolve against.
   */
  @NonNull
  public static FragmentReportCleanCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCleanCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so the result
    // is the layout's own root, which bind needs, rather than the parent; a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_report_clean_car, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCleanCarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw after the block, while a
    // full pass returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found.
      id = R.id.clean_car_add_relevant;
      TextView cleanCarAddRelevant = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarAddRelevant == null) {
        break missingId;
      }

      id = R.id.clean_car_learn_more;
      LinkTextView cleanCarLearnMore = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself fills this field instead of a search; the cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      FrameLayout reportCleanCarRoot = (FrameLayout) rootView;

      id = R.id.report_clean_car_selection_box;
      FlexboxLayout reportCleanCarSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (reportCleanCarSelectionBox == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded; the root is cast again here, so rootView
      // and reportCleanCarRoot end up as one object.
      return new FragmentReportCleanCarBinding((FrameLayout) rootView, cleanCarAddRelevant,
          cleanCarLearnMore, cleanCarTextLabel, cleanDetails, guideLineLeft, guideLineRight,
          reportClanCarAddPhotosLabel, reportCleanAddPhotosButton, reportCleanCarComments,
          reportCleanCarRoot, reportCleanCarSelectionBox, reportCleanNextButton, scroller,
          titleText, toolbar);
    }
    // getResourceName turns the numeric id back into its full "package:type/name" form. For
    // example, if clean_car_text_label were absent, the first two lookups succeed, id holds
    // R.id.clean_car_text_label, and the message names that entry. Lookups stop at the first miss,
    // so only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
