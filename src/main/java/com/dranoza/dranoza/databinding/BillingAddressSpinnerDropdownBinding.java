/*
 * Wraps one spinner dropdown row built from billing_address_spinner_dropdown: a LinearLayout root
 * holding a separator view and a TextView. inflate creates the row without attaching it,
 * optionally adds it to a parent, and then bind checks both children and throws naming the first
 * missing id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

/**
 * This class has information about a spinner dropdown billingItem.
 */
public final class BillingAddressSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textView;

  private BillingAddressSpinnerDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull View separator, @NonNull TextView textView) {
    this.rootView = rootView;
    this.separator = separator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // returned view the row root rather than parent; attaching happens just after.
    View root = inflater.inflate(R.layout.billing_address_spinner_dropdown, parent, false);
    // On this branch parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressSpinnerDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path below reports the separator or the text
    // view, whichever was absent first.
    missingId: {
      id = com.zc.android.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new BillingAddressSpinnerDropdownBinding((LinearLayout) rootView, separator, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
