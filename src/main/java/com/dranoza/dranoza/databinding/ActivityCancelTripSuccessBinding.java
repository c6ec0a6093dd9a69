/*
 * View binding for activity_cancel_trip_success. Under a ConstraintLayout root it holds a nested
 * AppliedCreditViewBinding plus a group, texts, a button, two guidelines and an image. bind runs
 * nine lookups in order, binding the included credit view first through its own bind. It either
 * returns a binding with every field set or throws a NullPointerException for the first absent id.
 * inflate only builds the tree and then calls bind.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityCancelTripSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding rather than the included view; the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final AppliedCreditViewBinding appliedCredit;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them.
   */
  @NonNull
  public final Group appliedCreditGroup;

  @NonNull
  public final TextView appliedCreditInfo;

  @NonNull
  public final Button goBackToSearchButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final ImageView tripCancelled;

  @NonNull
  public final TextView tripCancelledTitle;

  private ActivityCancelTripSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppliedCreditViewBinding appliedCredit, @NonNull Group appliedCreditGroup,
      @NonNull TextView appliedCreditInfo, @NonNull Button goBackToSearchButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView titleInfo, @NonNull ImageView tripCancelled,
      @NonNull TextView tripCancelledTitle) {
    this.rootView = rootView;
    this.appliedCredit = appliedCredit;
    this.appliedCreditGroup = appliedCreditGroup;
    this.appliedCreditInfo = appliedCreditInfo;
    this.goBackToSearchButton = goBackToSearchButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.titleInfo = titleInfo;
    this.tripCancelled = tripCancelled;
    this.tripCancelledTitle = tripCancelledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelTripSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelTripSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, whatever the flag says; the branch below adds the view
    // itself, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_trip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelTripSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.applied_credit;
      View appliedCredit = rootView.findViewById(id);
      if (appliedCredit == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a fault inside the included layout
      // is reported ahead of any missing sibling below.
      AppliedCreditViewBinding binding_appliedCredit = AppliedCreditViewBinding.bind(appliedCredit);

      // This id, like the button's below, comes from another R class; the lookup still searches
      // only this root's tree.
      id = com.zc.android.R.id.applied_credit_group;
      Group appliedCreditGroup = rootView.findViewById(id);
      if (appliedCreditGroup == null) {
        break missingId;
      }

      id = R.id.applied_credit_info;
      TextView appliedCreditInfo = rootView.findViewById(id);
      if (appliedCreditInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.go_back_to_search_button;
      Button goBackToSearchButton = rootView.findViewById(id);
      if (goBackToSearchButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.trip_cancelled;
      // findViewById casts on assignment, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view message.
      ImageView tripCancelled = rootView.findViewById(id);
      if (tripCancelled == null) {
        break missingId;
      }

      id = R.id.trip_cancelled_title;
      TextView tripCancelledTitle = rootView.findViewById(id);
      if (tripCancelledTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded to get here; the root cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityCancelTripSuccessBinding((ConstraintLayout) rootView, binding_appliedCredit,
          appliedCreditGroup, appliedCreditInfo, goBackToSearchButton, guidelineLeft, guidelineRight,
          titleInfo, tripCancelled, tripCancelledTitle);
    }
    // id names the failed lookup; for example, a missing title_info leaves id at R.id.title_info,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
