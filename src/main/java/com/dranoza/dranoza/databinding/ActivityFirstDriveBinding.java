/*
 * Binds the first-drive screen layout to typed fields. inflate loads the layout, and bind looks up
 * a close image, a page indicator, two buttons and a ViewPager by id and collects them in one
 * holder. The root ConstraintLayout is also exposed as firstDriveRoot. bind throws a
 * NullPointerException naming the first id not found.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.dranoza.dranoza.R;

public final class ActivityFirstDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same reference as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout firstDriveRoot;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFirstDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout firstDriveRoot,
      @NonNull CirclePageIndicator indicator, @NonNull Button learnMoreButton,
      @NonNull Button nextButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstDriveRoot = firstDriveRoot;
    this.indicator = indicator;
    this.learnMoreButton = learnMoreButton;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstDriveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw, and id keeps the value that
    // failed.
    missingId: {
      id = com.zc.android.R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Cannot fail on a missing view and does not touch id; it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout firstDriveRoot = (ConstraintLayout) rootView;

      id = com.zc.android.R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.learn_more_button;
      Button learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and firstDriveRoot end up as the same object in
      // the holder.
      return new ActivityFirstDriveBinding((ConstraintLayout) rootView, closeButton, firstDriveRoot,
          indicator, learnMoreButton, nextButton, viewPager);
    }
    // For example, a missing view_pager yields a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
