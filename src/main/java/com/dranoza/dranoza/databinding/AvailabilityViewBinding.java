/*
 * Gives typed access to the four children of the availability_view layout under a FrameLayout
 * root: a progress bar, two text views and a NoLeftFadeRecyclerView. inflate builds the tree and
 * hands its root to bind, which verifies each child before the binding exists, so every field is
 * non-null once construction succeeds.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.NoLeftFadeRecyclerView;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class AvailabilityViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar availabilityProgressBar;

  @NonNull
  public final TextView availabilityText;

  /**
   * Declared with the NoLeftFadeRecyclerView type, so the view with this id must be an instance of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoLeftFadeRecyclerView availabilityView;

  @NonNull
  public final TextView conflictText;

  private AvailabilityViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar availabilityProgressBar, @NonNull TextView availabilityText,
      @NonNull NoLeftFadeRecyclerView availabilityView, @NonNull TextView conflictText) {
    this.rootView = rootView;
    this.availabilityProgressBar = availabilityProgressBar;
    this.availabilityText = availabilityText;
    this.availabilityView = availabilityView;
    this.conflictText = conflictText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailabilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's FrameLayout. The
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.availability_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailabilityViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Example: when the progress bar and availability_text exist but availability_view does not,
    // id is availability_view at the break, and that name ends up in the message.
    missingId: {
      id = R.id.availability_progress_bar;
      ProgressBar availabilityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (availabilityProgressBar == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.availability_view;
      NoLeftFadeRecyclerView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.conflict_text;
      TextView conflictText = ViewBindings.findChildViewById(rootView, id);
      if (conflictText == null) {
        break missingId;
      }

      return new AvailabilityViewBinding((FrameLayout) rootView, availabilityProgressBar,
          availabilityText, availabilityView, conflictText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
