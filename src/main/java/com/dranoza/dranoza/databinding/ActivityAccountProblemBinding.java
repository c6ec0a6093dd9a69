/*
 * Binds the account problem screen layout, a FrameLayout root holding the problem description link
 * text, a reapply MaterialButton, a resolve problem Button and a toolbar. inflate creates the
 * views, and bind looks up the four children in that order, stopping at the first one absent and
 * throwing a NullPointerException that names it. Each field is final and non-null once binding
 * succeeds, so callers can use them without checks.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class ActivityAccountProblemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinkTextView problemDescription;

  @NonNull
  public final MaterialButton reapplyButton;

  @NonNull
  public final Button resolveProblemButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountProblemBinding(@NonNull FrameLayout rootView,
      @NonNull LinkTextView problemDescription, @NonNull MaterialButton reapplyButton,
      @NonNull Button resolveProblemButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.problemDescription = problemDescription;
    this.reapplyButton = reapplyButton;
    this.resolveProblemButton = resolveProblemButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent shape the layout parameters. Attachment happens
    // below only on request, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_account_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both the reapply button and the toolbar are missing, the
    // error names the reapply button.
    missingId: {
      id = R.id.problem_description;
      LinkTextView problemDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDescription == null) {
        break missingId;
      }

      id = R.id.reapply_button;
      MaterialButton reapplyButton = ViewBindings.findChildViewById(rootView, id);
      if (reapplyButton == null) {
        break missingId;
      }

      id = R.id.resolve_problem_button;
      // A view under this id that is not a Button causes a ClassCastException at this assignment
      // rather than the missing-view error.
      Button resolveProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (resolveProblemButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityAccountProblemBinding((FrameLayout) rootView, problemDescription,
          reapplyButton, resolveProblemButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
