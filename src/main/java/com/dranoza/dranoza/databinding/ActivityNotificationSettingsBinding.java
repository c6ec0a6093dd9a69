/*
 * Binds the activity_notification_settings layout, giving typed fields for its app bar, toolbar,
 * two guidelines, the notifications container, a text label and two Switch widgets. inflate
 * inflates the layout detached and attaches it only on request, then passes the root to bind. bind
 * looks up every view below the root and constructs the binding once all are present. The first
 * missing view ends the lookups with a NullPointerException naming its id, so a returned binding
 * holds no null fields.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout cpNotificationSettingsAppBarLayout;

  @NonNull
  public final Guideline guideline1Container;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Switch marketingSwitch;

  @NonNull
  public final TextView newsAndPromosTextView;

  @NonNull
  public final Toolbar notificationSettingsToolbar;

  @NonNull
  public final LinearLayout notificationsView;

  @NonNull
  public final Switch tripUpdatesSwitch;

  /**
   * The constructor is private, so only bind builds instances, after every lookup has returned a
   * view.
   */
  private ActivityNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout cpNotificationSettingsAppBarLayout,
      @NonNull Guideline guideline1Container, @NonNull Guideline guideline2,
      @NonNull Switch marketingSwitch, @NonNull TextView newsAndPromosTextView,
      @NonNull Toolbar notificationSettingsToolbar, @NonNull LinearLayout notificationsView,
      @NonNull Switch tripUpdatesSwitch) {
    this.rootView = rootView;
    this.cpNotificationSettingsAppBarLayout = cpNotificationSettingsAppBarLayout;
    this.guideline1Container = guideline1Container;
    this.guideline2 = guideline2;
    this.marketingSwitch = marketingSwitch;
    this.newsAndPromosTextView = newsAndPromosTextView;
    this.notificationSettingsToolbar = notificationSettingsToolbar;
    this.notificationsView = notificationsView;
    this.tripUpdatesSwitch = tripUpdatesSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are located by id anywhere beneath the root's children, so how deeply they are nested
   * does not matter.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.cp_notification_settings_app_bar_layout;
      AppBarLayout cpNotificationSettingsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpNotificationSettingsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.guideline1_container;
      Guideline guideline1Container = ViewBindings.findChildViewById(rootView, id);
      if (guideline1Container == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.marketing_switch;
      // The field is typed as the platform android.widget.Switch. The generic lookup's cast throws
      // ClassCastException if the view with this id is of another, unrelated type.
      Switch marketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingSwitch == null) {
        break missingId;
      }

      id = R.id.news_and_promos_text_view;
      TextView newsAndPromosTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsAndPromosTextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_toolbar;
      Toolbar notificationSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.notifications_view;
      LinearLayout notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.trip_updates_switch;
      Switch tripUpdatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tripUpdatesSwitch == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException for any root other than a CoordinatorLayout.
      return new ActivityNotificationSettingsBinding((CoordinatorLayout) rootView,
          cpNotificationSettingsAppBarLayout, guideline1Container, guideline2, marketingSwitch,
          newsAndPromosTextView, notificationSettingsToolbar, notificationsView, tripUpdatesSwitch);
    }
    // For example, if every view up to marketing_switch is found but news_and_promos_text_view is
    // not, id holds R.id.news_and_promos_text_view and the message names that resource. The later
    // lookups, including trip_updates_switch, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
