/*
 * Wraps the view shown for the selected spinner item, whose root is cast to a single TextView.
 * There are no children to look up, so bind only checks and casts the root, and getRoot returns
 * that TextView.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

/**
 * Its a wrapper on a textView.
 */
public final class BillingAddressSpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BillingAddressSpinnerSelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params; attaching, if asked, happens next and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.billing_address_spinner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressSpinnerSelectedBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root fails with the message "rootView"; a root that
    // is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BillingAddressSpinnerSelectedBinding((TextView) rootView);
  }
}
