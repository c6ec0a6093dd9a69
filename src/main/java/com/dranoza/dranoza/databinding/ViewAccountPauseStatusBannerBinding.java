/*
 * Holds typed references to the views of the view_account_pause_status_banner layout, which is
 * inflated straight into a caller-supplied parent. inflate adds the layout's views to parent and
 * then binds against parent itself, so getRoot returns that parent. bind finds the account info
 * text, status container, info icon and resume button by ID. It throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class ViewAccountPauseStatusBannerBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final ConstraintLayout accountStatusView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialButton resumeButton;

  private ViewAccountPauseStatusBannerBinding(@NonNull View rootView,
      @NonNull TextView accountInfo, @NonNull ConstraintLayout accountStatusView,
      @NonNull AppCompatImageView infoIcon, @NonNull MaterialButton resumeButton) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.accountStatusView = accountStatusView;
    this.infoIcon = infoIcon;
    this.resumeButton = resumeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountPauseStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the views are added into it. A null parent fails here with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.view_account_pause_status_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountPauseStatusBannerBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the block is left with id still set to that view's ID, which the
    // error path reports.
    missingId: {
      id = R.id.account_info;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.account_status_view;
      ConstraintLayout accountStatusView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.resume_button;
      MaterialButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      return new ViewAccountPauseStatusBannerBinding(rootView, accountInfo, accountStatusView,
          infoIcon, resumeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
