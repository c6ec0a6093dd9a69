/*
 * Binds the first-drive-education layout, rooted in a ConstraintLayout, to typed fields for back,
 * close and next buttons, a tab indicator and a view pager. Both inflate methods funnel into bind,
 * which checks the children in declaration order. It either returns a fully populated binding or
 * throws, naming the first absent id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranoza.dranoza.R;

public final class ActivityFirstDriveEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Refers to the same object as rootView, exposed under the layout's root id name.
   */
  @NonNull
  public final ConstraintLayout firstDriveEducationRoot;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFirstDriveEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout firstDriveEducationRoot, @NonNull TabLayout indicator,
      @NonNull ImageView nextButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.firstDriveEducationRoot = firstDriveEducationRoot;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstDriveEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstDriveEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only afterwards; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_first_drive_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstDriveEducationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail, so the break paths never report the root's own id.
      ConstraintLayout firstDriveEducationRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest, for example the back button rather than the pager.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both casts apply to the same root, so a root that is not a ConstraintLayout fails at the
      // earlier cast with ClassCastException.
      return new ActivityFirstDriveEducationBinding((ConstraintLayout) rootView, backButton,
          closeButton, firstDriveEducationRoot, indicator, nextButton, viewPager);
    }
    // Resolves the numeric id to its resource name so the message is readable, then reports it as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
