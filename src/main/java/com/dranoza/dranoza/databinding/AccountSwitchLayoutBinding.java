/*
 * Binds the account switch layout, a LinearLayout root with a single TextView for the account
 * switch type, so callers reach that text without manual lookups. inflate creates the views, and
 * bind resolves the child, failing with a NullPointerException that names the id when it is
 * absent.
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
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class AccountSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountSwitchType;

  private AccountSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSwitchType) {
    this.rootView = rootView;
    this.accountSwitchType = accountSwitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters here. The view joins parent afterwards only if
    // attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.account_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSwitchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_switch_type;
      TextView accountSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitchType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountSwitchLayoutBinding((LinearLayout) rootView, accountSwitchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
