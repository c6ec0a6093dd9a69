/*
 * Holds a typed reference to the single LinearLayout inside the request-history screen, whose root
 * is a ScrollView. inflate builds the tree and calls bind. bind throws a NullPointerException
 * naming the id if the child is absent, and otherwise returns the holder.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout requestHistory;

  private ActivityRequestHistoryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout requestHistory) {
    this.rootView = rootView;
    this.requestHistory = requestHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestHistoryBinding bind(@NonNull View rootView) {
    // With only one required view, the failure is thrown directly instead of breaking out of a
    // labeled block.
    int id = com.zc.android.R.id.request_history;
    LinearLayout requestHistory = rootView.findViewById(id);
    if (requestHistory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ScrollView, or the cast throws ClassCastException after the child lookup
    // has already succeeded.
    return new ActivityRequestHistoryBinding((ScrollView) rootView, requestHistory);
  }
}
