/*
 * View binding for the activity_cancel_late_return layout: a cancel button, a comments field, two
 * guidelines, an info text, a CancelOptionView and a toolbar, all under a CoordinatorLayout root.
 * bind checks the seven children in a fixed order and stops at the first one that is absent. The
 * exception therefore names only that id, even if later children are missing too. inflate builds
 * the view tree and then calls bind, so both entry points enforce the same checks.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.cancel.CancelOptionView;

public final class ActivityCancelLateReturnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelTrip;

  @NonNull
  public final EditText comments;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView lateReturnInfo;

  @NonNull
  public final CancelOptionView optionListView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCancelLateReturnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelTrip, @NonNull EditText comments, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView lateReturnInfo,
      @NonNull CancelOptionView optionListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelTrip = cancelTrip;
    this.comments = comments;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lateReturnInfo = lateReturnInfo;
    this.optionListView = optionListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelLateReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is not yet part of any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelLateReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here; the addView below
    // does that, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_cancel_late_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelLateReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id and several others are read from a different R class than the layout; each must
      // still resolve to a view inside this root's tree.
      id = com.zc.android.R.id.cancel_trip;
      Button cancelTrip = rootView.findViewById(id);
      if (cancelTrip == null) {
        break missingId;
      }

      id = com.zc.android.R.id.comments;
      EditText comments = rootView.findViewById(id);
      if (comments == null) {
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

      id = R.id.late_return_info;
      TextView lateReturnInfo = rootView.findViewById(id);
      if (lateReturnInfo == null) {
        break missingId;
      }

      // findViewById casts to CancelOptionView on assignment, so a view of another class under
      // this id throws ClassCastException before the null check is reached.
      id = com.zc.android.R.id.option_list_view;
      CancelOptionView optionListView = rootView.findViewById(id);
      if (optionListView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the binding is
      // set.
      return new ActivityCancelLateReturnBinding((CoordinatorLayout) rootView, cancelTrip, comments,
          guidelineLeft, guidelineRight, lateReturnInfo, optionListView, toolbar);
    }
    // id still holds the last value assigned, which belongs to the lookup that failed; for
    // example, if comments is missing, id is the comments id and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
