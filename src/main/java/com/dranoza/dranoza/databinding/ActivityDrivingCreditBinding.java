/*
 * Binds the driving-credit screen layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind looks up eight child views by id and wraps them, with the root, in one
 * holder. Callers use getRoot as the content view and the public fields to reach the credit
 * amount, labels, card, toolbar and guidelines. bind stops with a NullPointerException naming the
 * first id it cannot find, so no holder is built with a null field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.AnimatedMoneyView;

/**
 * Holds view references only and keeps no other state; every field is final and set once in the
 * constructor.
 */
public final class ActivityDrivingCreditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root view to CoordinatorLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedMoneyView creditAmount;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final AppBarLayout drivingCreditAppBarLayout;

  @NonNull
  public final ConstraintLayout drivingCreditCard;

  @NonNull
  public final TextView drivingCreditDescriptionText;

  @NonNull
  public final Toolbar drivingCreditsToolbar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDrivingCreditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedMoneyView creditAmount, @NonNull TextView creditLabel,
      @NonNull AppBarLayout drivingCreditAppBarLayout,
      @NonNull ConstraintLayout drivingCreditCard,
      @NonNull TextView drivingCreditDescriptionText, @NonNull Toolbar drivingCreditsToolbar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.creditAmount = creditAmount;
    this.creditLabel = creditLabel;
    this.drivingCreditAppBarLayout = drivingCreditAppBarLayout;
    this.drivingCreditCard = drivingCreditCard;
    this.drivingCreditDescriptionText = drivingCreditDescriptionText;
    this.drivingCreditsToolbar = drivingCreditsToolbar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The view is added on the next lines only when asked,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_driving_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingCreditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, so if both creditAmount and creditLabel are absent, the error
      // names creditAmount, the first one checked.
      id = com.zc.android.R.id.creditAmount;
      AnimatedMoneyView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.creditLabel;
      TextView creditLabel = rootView.findViewById(id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.drivingCreditAppBarLayout;
      AppBarLayout drivingCreditAppBarLayout = rootView.findViewById(id);
      if (drivingCreditAppBarLayout == null) {
        break missingId;
      }

      id = R.id.drivingCreditCard;
      ConstraintLayout drivingCreditCard = rootView.findViewById(id);
      if (drivingCreditCard == null) {
        break missingId;
      }

      id = R.id.drivingCreditDescriptionText;
      TextView drivingCreditDescriptionText = rootView.findViewById(id);
      if (drivingCreditDescriptionText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.drivingCreditsToolbar;
      Toolbar drivingCreditsToolbar = rootView.findViewById(id);
      if (drivingCreditsToolbar == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is any other view type.
      return new ActivityDrivingCreditBinding((CoordinatorLayout) rootView, creditAmount,
          creditLabel, drivingCreditAppBarLayout, drivingCreditCard, drivingCreditDescriptionText,
          drivingCreditsToolbar, guidelineLeft, guidelineRight);
    }
    // getResourceName gives the full package:type/entry name, so a missing guidelineRight yields a
    // message ending in id/guidelineRight; it throws Resources.NotFoundException if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
