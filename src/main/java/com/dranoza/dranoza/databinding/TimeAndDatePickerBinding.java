/*
 * Gives typed access to the time_and_date_picker layout: a ConstraintLayout root holding two
 * RecyclerViews, date and time, and two plain Views. The inflate overloads build the tree and pass
 * the root to bind. bind finds the four children in a fixed order and throws on the first one
 * missing. The RecyclerViews still need an adapter and layout manager from the caller before they
 * show anything.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class TimeAndDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView date;

  @NonNull
  public final RecyclerView time;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private TimeAndDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView date, @NonNull RecyclerView time, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The picker comes back detached, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeAndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is handled by the addView below.
    View root = inflater.inflate(R.layout.time_and_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeAndDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The lookups run date, time, view, view2, so the error names the earliest of these that is
    // absent.
    missingId: {
      id = R.id.date;
      RecyclerView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      RecyclerView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // view and view2 are typed as plain View, so only their presence is checked, not their
      // class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have passed.
      return new TimeAndDatePickerBinding((ConstraintLayout) rootView, date, time, view, view2);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
