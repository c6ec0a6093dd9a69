/*
 * Binds the views of the fragment_report_damage_car layout to typed fields. The inflate overloads
 * inflate the layout and delegate to bind, which looks up each required view under the root in a
 * fixed order. The view found under loading_indicator_view is wrapped by
 * LoadingIndicatorBinding.bind rather than stored as a plain View. If any lookup returns null,
 * bind throws a NullPointerException naming that id instead of building the object, so every field
 * of an instance is set.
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

public final class FragmentReportDamageCarBinding implements ViewBinding {
  /**
   * The root that bind received, cast to CoordinatorLayout and exposed through getRoot.
   */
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

  /**
   * Holds a LoadingIndicatorBinding built from the found view, not the view itself, so callers
   * reach that view's contents through the nested binding.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final ImageView reportDamageAddPhotosButton;

  @NonNull
  public final TextView reportDamageAddPhotosLabel;

  /**
   * Refers to the same object as rootView; bind assigns it from the cast root view rather than
   * searching for it.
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

  private FragmentReportDamageCarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView damageCarLabel, @NonNull TextView damageCarTextLabel,
      @NonNull ConstraintLayout damageDetails, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull ImageView reportDamageAddPhotosButton,
      @NonNull TextView reportDamageAddPhotosLabel,
      @NonNull CoordinatorLayout reportDamageCarRoot,
      @NonNull FlexboxLayout reportDamageCarSelectionBox,
      @NonNull EditText reportDamageComments,
      @NonNull MaterialButton reportDamageSubmitButton, @NonNull ScrollView scroller,
      @NonNull Toolbar toolbar) {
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

  /**
   * Returns the root that bind was given, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides where the root goes.
   */
  @NonNull
  public static FragmentReportDamageCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDamageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, which is
    // what bind expects; attaching, when asked, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_report_damage_car, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDamageCarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when a break
      // occurs.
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
      // Looked up as a plain View because it is only handed to LoadingIndicatorBinding.bind on the
      // next lines, and only after this null check passes.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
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

      // No lookup here: the root is cast and used directly, and the cast throws ClassCastException
      // if the layout's root is not a CoordinatorLayout.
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

      // Runs only after all thirteen lookups succeeded; passes the nested binding, not the raw
      // loading indicator view.
      return new FragmentReportDamageCarBinding((CoordinatorLayout) rootView, damageCarLabel,
          damageCarTextLabel, damageDetails, guideLineLeft, guideLineRight,
          binding_loadingIndicatorView, reportDamageAddPhotosButton, reportDamageAddPhotosLabel,
          reportDamageCarRoot, reportDamageCarSelectionBox, reportDamageComments,
          reportDamageSubmitButton, scroller, toolbar);
    }
    // Converts the id that failed into its "package:type/name" resource name for the message. For
    // example, a missing damage_details stops the search after two successful lookups, and only
    // that first miss is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
