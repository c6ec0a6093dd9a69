/*
 * Binds the activity_notification_prompt layout, exposing its two buttons, toolbar, app bar and
 * two text views as typed fields. inflate creates the view tree and passes the root to bind. bind
 * looks up each view below the root in a fixed order and constructs the binding only when all of
 * them are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

/**
 * The root has no public field of its own, so getRoot is the only way to reach it.
 */
public final class ActivityNotificationPromptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final Toolbar notificationPromptSettingsToolbar;

  @NonNull
  public final AppBarLayout notificationSettingsAppBarLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDescription;

  /**
   * Called only from bind, with every view already checked to be non-null.
   */
  private ActivityNotificationPromptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton allowButton, @NonNull MaterialButton notNowButton,
      @NonNull Toolbar notificationPromptSettingsToolbar,
      @NonNull AppBarLayout notificationSettingsAppBarLayout, @NonNull TextView title,
      @NonNull TextView titleDescription) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.notNowButton = notNowButton;
    this.notificationPromptSettingsToolbar = notificationPromptSettingsToolbar;
    this.notificationSettingsAppBarLayout = notificationSettingsAppBarLayout;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than parent. The explicit
    // addView below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notification_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. The cast at construction throws ClassCastException
   * otherwise, but only after every lookup has passed.
   */
  @NonNull
  public static ActivityNotificationPromptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // Only the first missing view in this order is reported.
      id = R.id.allow_button;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.not_now_button;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.notification_prompt_settings_toolbar;
      Toolbar notificationPromptSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.notification_settings_app_bar_layout;
      AppBarLayout notificationSettingsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      return new ActivityNotificationPromptBinding((CoordinatorLayout) rootView, allowButton,
          notNowButton, notificationPromptSettingsToolbar, notificationSettingsAppBarLayout, title,
          titleDescription);
    }
    // For example, with allow_button and not_now_button found but the toolbar lookup failing, id
    // is R.id.notification_prompt_settings_toolbar, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
