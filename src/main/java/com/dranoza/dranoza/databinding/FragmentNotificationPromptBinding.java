/*
 * Binds the notification prompt layout: a CoordinatorLayout root holding two buttons, a toolbar
 * inside an app bar, and two text views. inflate hands the freshly inflated root to bind. bind
 * checks the six required children in declaration order, then either constructs the binding or
 * throws with the name of the first one not found.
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

public final class FragmentNotificationPromptBinding implements ViewBinding {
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

  private FragmentNotificationPromptBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentNotificationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so that bind receives it, while a
    // non-null parent still supplies layout params. Attaching is done afterwards, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported even if several are absent; for example, with both not_now_button and title
    // missing, the error names not_now_button.
    missingId: {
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

      // Reached only when all six lookups succeeded; the root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentNotificationPromptBinding((CoordinatorLayout) rootView, allowButton,
          notNowButton, notificationPromptSettingsToolbar, notificationSettingsAppBarLayout, title,
          titleDescription);
    }
    // Converts the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
