/*
 * Wraps the fragment_feedback layout, whose FrameLayout root must contain one RelativeLayout with
 * ID rate_application. The inflate overloads inflate the layout and pass it to bind. bind throws a
 * NullPointerException naming rate_application if that view is not under the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rateApplication;

  private FragmentFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rateApplication) {
    this.rootView = rootView;
    this.rateApplication = rateApplication;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only attachToParent decides attaching, through addView below; passing true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.rate_application;
      RelativeLayout rateApplication = ViewBindings.findChildViewById(rootView, id);
      if (rateApplication == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here even though the lookup succeeded.
      return new FragmentFeedbackBinding((FrameLayout) rootView, rateApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
