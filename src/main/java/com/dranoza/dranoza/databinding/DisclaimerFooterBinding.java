/*
 * Wraps the disclaimer_footer layout, whose root is a single LinkTextView, as a binding. inflate
 * creates the view, and bind only casts it because there are no child views to look up.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class DisclaimerFooterBinding implements ViewBinding {
  @NonNull
  private final LinkTextView rootView;

  @NonNull
  public final LinkTextView disclaimer;

  private DisclaimerFooterBinding(@NonNull LinkTextView rootView,
      @NonNull LinkTextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinkTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disclaimer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerFooterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // disclaimer and getRoot refer to the same LinkTextView; any other root type throws
    // ClassCastException.
    LinkTextView disclaimer = (LinkTextView) rootView;

    return new DisclaimerFooterBinding((LinkTextView) rootView, disclaimer);
  }
}
