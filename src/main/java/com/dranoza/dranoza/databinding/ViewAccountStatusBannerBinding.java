/*
 * Holds typed references to the views of the view_account_status_banner layout, which is inflated
 * directly into a caller-supplied parent. inflate attaches the layout's views to parent and binds
 * against parent, so getRoot returns the parent itself. bind looks up the status container,
 * description, finish and update buttons, and info icon by ID in that order. It throws a
 * NullPointerException naming the first missing one.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ViewAccountStatusBannerBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the layout's views are added straight into
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout accountStatusView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final Button updateButton;

  private ViewAccountStatusBannerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout accountStatusView, @NonNull TextView description,
      @NonNull Button finishButton, @NonNull ImageView infoIcon, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.accountStatusView = accountStatusView;
    this.description = description;
    this.finishButton = finishButton;
    this.infoIcon = infoIcon;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with the message "parent", since there is nowhere to add the
    // views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root makes inflate attach the layout's views to parent; bind(parent) then
    // searches those new children.
    inflater.inflate(R.layout.view_account_status_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountStatusBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched. For example, if finish_button and update_button are both
    // absent, the exception names finish_button, the first one tried.
    missingId: {
      id = R.id.account_status_view;
      ConstraintLayout accountStatusView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new ViewAccountStatusBannerBinding(rootView, accountStatusView, description,
          finishButton, infoIcon, updateButton);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
