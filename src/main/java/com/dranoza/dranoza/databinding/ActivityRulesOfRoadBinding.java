/*
 * Binds the rules-of-road layout: a ConstraintLayout root holding two MaterialButtons, a TabLayout
 * indicator, a Toolbar and a ViewPager. inflate expands activity_rules_of_road and passes the root
 * to bind. bind checks the five children in a fixed order and throws NullPointerException naming
 * the first absent one. The root is exposed twice, through getRoot() and firstDriveEducationRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranoza.dranoza.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRulesOfRoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstDriveEducationRoot;

  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * bind passes one and the same root object for both rootView and firstDriveEducationRoot.
   */
  private ActivityRulesOfRoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstDriveEducationRoot,
      @NonNull MaterialButton gotItButton,
      @NonNull TabLayout indicator,
      @NonNull MaterialButton nextButton,
      @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstDriveEducationRoot = firstDriveEducationRoot;
    this.gotItButton = gotItButton;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesOfRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesOfRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind; attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_rules_of_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesOfRoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in this order: got_it_button, indicator, next_button, toolbar, view_pager. If
    // only toolbar is missing, three lookups succeed first, the message names toolbar, and the
    // views already found are discarded.
    missingId: {
      id = R.id.got_it_button;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Taken from rootView by cast, since findChildViewById searches only beneath the view passed
      // in.
      ConstraintLayout firstDriveEducationRoot = (ConstraintLayout) rootView;

      return new ActivityRulesOfRoadBinding((ConstraintLayout) rootView, firstDriveEducationRoot, gotItButton, indicator, nextButton, toolbar, viewPager);
    }
    // getResourceName gives the id's full resource name, so the message says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
