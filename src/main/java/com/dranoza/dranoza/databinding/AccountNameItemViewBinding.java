/*
 * Binds the account name item layout, a LinearLayout root holding one TextView for the account
 * name cost item. inflate builds the views, and bind finds that TextView under the root, throwing
 * a NullPointerException naming the id if it is missing.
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

public final class AccountNameItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameCostItem;

  private AccountNameItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameCostItem) {
    this.rootView = rootView;
    this.accountNameCostItem = accountNameCostItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountNameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form yields a detached view with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountNameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_name_item_view, parent, false);
    // Attaching only after inflation means a true attachToParent with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountNameItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_name_cost_item;
      TextView accountNameCostItem = ViewBindings.findChildViewById(rootView, id);
      if (accountNameCostItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AccountNameItemViewBinding((LinearLayout) rootView, accountNameCostItem);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
