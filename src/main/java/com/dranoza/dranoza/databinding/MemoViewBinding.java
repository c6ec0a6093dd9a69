/*
 * Binds the memo_view layout: a ConstraintLayout root holding a ScreenListEditText and a TextView
 * title. The inflate overloads inflate it and delegate to bind, which finds memo_text_entry and
 * then memo_title below the root and wraps them in a binding, throwing a NullPointerException that
 * names the first ID not found.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListEditText;


public final class MemoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScreenListEditText memoTextEntry;

  @NonNull
  public final TextView memoTitle;

  private MemoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScreenListEditText memoTextEntry, @NonNull TextView memoTitle) {
    this.rootView = rootView;
    this.memoTextEntry = memoTextEntry;
    this.memoTitle = memoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.memo_text_entry;
      // findChildViewById is generic over its result type, so the declared ScreenListEditText type
      // acts as an unchecked cast; a view with this ID of another type fails with
      // ClassCastException at this assignment.
      ScreenListEditText memoTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (memoTextEntry == null) {
        break missingId;
      }

      id = R.id.memo_title;
      TextView memoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTitle == null) {
        break missingId;
      }

      // Both children were found; the root cast happens last, so a wrong root type surfaces only
      // after the ID checks pass.
      return new MemoViewBinding((ConstraintLayout) rootView, memoTextEntry, memoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
