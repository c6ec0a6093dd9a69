/*
 * Binds the fragment_low_fuel_report layout, whose root is a CoordinatorLayout, to typed fields
 * for its child views. One field is a nested LoadingIndicatorBinding rather than a view, and
 * another is the root itself under a second name. inflate hands the inflated root to bind, which
 * checks ten ids in order, wraps the loading indicator view through LoadingIndicatorBinding.bind,
 * and passes everything to the private constructor. A missing id raises a NullPointerException
 * naming the first absent view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentLowFuelReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as lowFuelReportRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPhotosButton;

  @NonNull
  public final TextView addPhotosLabel;

  /**
   * The two Guideline fields are required like the others: bind fails if either id is absent from
   * the layout.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Holds a nested binding, not a view. bind finds the view under loading_indicator_view and
   * passes it to LoadingIndicatorBinding.bind, so callers reach that view's own children through
   * this object.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView lowFuelContent;

  /**
   * Refers to the same CoordinatorLayout as rootView. It is taken from the root directly rather
   * than looked up by id.
   */
  @NonNull
  public final CoordinatorLayout lowFuelReportRoot;

  @NonNull
  public final FlexboxLayout lowFuelReportSelectionBox;

  @NonNull
  public final ConstraintLayout lowFuelView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLowFuelReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhotosButton, @NonNull TextView addPhotosLabel,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull TextView lowFuelContent,
      @NonNull CoordinatorLayout lowFuelReportRoot,
      @NonNull FlexboxLayout lowFuelReportSelectionBox, @NonNull ConstraintLayout lowFuelView,
      @NonNull MaterialButton submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.addPhotosLabel = addPhotosLabel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.loadingIndicatorView = loadingIndicatorView;
    this.lowFuelContent = lowFuelContent;
    this.lowFuelReportRoot = lowFuelReportRoot;
    this.lowFuelReportSelectionBox = lowFuelReportSelectionBox;
    this.lowFuelView = lowFuelView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowFuelReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowFuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. parent
    // must be non-null whenever attachToParent is true, since it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_low_fuel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowFuelReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view. For example, if
    // the add_photos and guideline views are found but loading_indicator_view is not, the message
    // names loading_indicator_view.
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

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // Looked up as a plain View because only its presence is checked here. Typing is done by
      // LoadingIndicatorBinding.bind on the next line, and whatever that call throws is not turned
      // into this method's missing-id message.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.low_fuel_content;
      TextView lowFuelContent = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelContent == null) {
        break missingId;
      }

      // No lookup and no null check happen for this field, so this step cannot break out of the
      // block; it only casts the root.
      CoordinatorLayout lowFuelReportRoot = (CoordinatorLayout) rootView;

      id = R.id.low_fuel_report_selection_box;
      FlexboxLayout lowFuelReportSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelReportSelectionBox == null) {
        break missingId;
      }

      id = R.id.low_fuel_view;
      ConstraintLayout lowFuelView = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as lowFuelReportRoot, and the nested
      // binding is passed in place of the raw loading indicator view.
      return new FragmentLowFuelReportBinding((CoordinatorLayout) rootView, addPhotosButton,
          addPhotosLabel, guidelineLeft, guidelineRight, binding_loadingIndicatorView,
          lowFuelContent, lowFuelReportRoot, lowFuelReportSelectionBox, lowFuelView, submitButton,
          toolbar);
    }
    // getResourceName converts the id kept from the failed step into a readable name, and the
    // exception carries it so the absent view can be identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
