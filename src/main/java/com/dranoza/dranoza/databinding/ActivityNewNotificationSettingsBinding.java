/*
 * Binds the notification settings screen layout to typed fields. inflate loads the layout and
 * passes the root to bind, which looks up four switches, a text view, an app bar and a toolbar by
 * id. The results go into one holder whose getRoot returns the CoordinatorLayout for use as the
 * content view. bind throws a NullPointerException naming the first id it cannot find, so a holder
 * never contains a null view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

/**
 * Holds view references only and no switch state; every field is final and assigned once by the
 * private constructor.
 */
public final class ActivityNewNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as android.widget.Switch, so the layout must use that class or a subclass at this id, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final Switch marketingEmailMessagesSwitch;

  @NonNull
  public final Switch marketingPushNotificationSwitch;

  @NonNull
  public final TextView newsAndPromosTextView;

  @NonNull
  public final AppBarLayout notificationSettingsAppBarLayout;

  @NonNull
  public final Toolbar notificationSettingsToolbar;

  @NonNull
  public final Switch tripPushNotificationSwitch;

  @NonNull
  public final Switch tripTextMessagesSwitch;

  /**
   * Private so that instances are built only by bind after all seven lookups have returned
   * non-null views.
   */
  private ActivityNewNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Switch marketingEmailMessagesSwitch, @NonNull Switch marketingPushNotificationSwitch,
      @NonNull TextView newsAndPromosTextView,
      @NonNull AppBarLayout notificationSettingsAppBarLayout,
      @NonNull Toolbar notificationSettingsToolbar, @NonNull Switch tripPushNotificationSwitch,
      @NonNull Switch tripTextMessagesSwitch) {
    this.rootView = rootView;
    this.marketingEmailMessagesSwitch = marketingEmailMessagesSwitch;
    this.marketingPushNotificationSwitch = marketingPushNotificationSwitch;
    this.newsAndPromosTextView = newsAndPromosTextView;
    this.notificationSettingsAppBarLayout = notificationSettingsAppBarLayout;
    this.notificationSettingsToolbar = notificationSettingsToolbar;
    this.tripPushNotificationSwitch = tripPushNotificationSwitch;
    this.tripTextMessagesSwitch = tripTextMessagesSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added below on
    // request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewNotificationSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: a null lookup breaks to the throw after it, with id still holding the id that
    // failed.
    missingId: {
      // The four switches are checked in field order, so if marketing_email_messages_switch and
      // trip_text_messages_switch are both absent, the error names only the first.
      id = com.zc.android.R.id.marketing_email_messages_switch;
      Switch marketingEmailMessagesSwitch = rootView.findViewById(id);
      if (marketingEmailMessagesSwitch == null) {
        break missingId;
      }

      id = com.zc.android.R.id.marketing_push_notification_switch;
      Switch marketingPushNotificationSwitch = rootView.findViewById(id);
      if (marketingPushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.news_and_promos_text_view;
      TextView newsAndPromosTextView = rootView.findViewById(id);
      if (newsAndPromosTextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_app_bar_layout;
      AppBarLayout notificationSettingsAppBarLayout = rootView.findViewById(id);
      if (notificationSettingsAppBarLayout == null) {
        break missingId;
      }

      id = com.zc.android.R.id.notification_settings_toolbar;
      Toolbar notificationSettingsToolbar = rootView.findViewById(id);
      if (notificationSettingsToolbar == null) {
        break missingId;
      }

      id = com.zc.android.R.id.trip_push_notification_switch;
      Switch tripPushNotificationSwitch = rootView.findViewById(id);
      if (tripPushNotificationSwitch == null) {
        break missingId;
      }

      id = com.zc.android.R.id.trip_text_messages_switch;
      Switch tripTextMessagesSwitch = rootView.findViewById(id);
      if (tripTextMessagesSwitch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityNewNotificationSettingsBinding((CoordinatorLayout) rootView,
          marketingEmailMessagesSwitch, marketingPushNotificationSwitch, newsAndPromosTextView,
          notificationSettingsAppBarLayout, notificationSettingsToolbar, tripPushNotificationSwitch,
          tripTextMessagesSwitch);
    }
    // getResourceName returns the package:type/entry form, so a missing
    // trip_push_notification_switch yields a message ending in id/trip_push_notification_switch;
    // an id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
