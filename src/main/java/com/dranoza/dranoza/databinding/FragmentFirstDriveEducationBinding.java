/*
 * Wraps the fragment_first_drive_education layout. inflate builds the view tree and hands it to
 * bind, which finds the back, close and next image buttons, the tab indicator and the view pager
 * by id. The result keeps them in final fields, so callers reach each child without their own
 * lookups. The root must be a ConstraintLayout, and it is exposed both through getRoot and as
 * firstDriveEducationRoot.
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

public final class FragmentFirstDriveEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout firstDriveEducationRoot;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFirstDriveEducationBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFirstDriveEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstDriveEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_first_drive_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstDriveEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after both buttons
      // were already found.
      ConstraintLayout firstDriveEducationRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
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

      return new FragmentFirstDriveEducationBinding((ConstraintLayout) rootView, backButton,
          closeButton, firstDriveEducationRoot, indicator, nextButton, viewPager);
    }
    // This is reached only through a break, so id still holds the last id tried. For example, a
    // layout with both buttons but no indicator reports the indicator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
