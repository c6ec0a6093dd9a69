/*
 * Binds the notification settings layout: four LabelledSwitch views, a text view, a LinearLayout
 * container and a toolbar inside an app bar, all under a CoordinatorLayout root. Callers either
 * inflate the layout or bind an existing view. bind resolves the eight required children one by
 * one and returns a binding whose public final fields point at them, or throws
 * NullPointerException naming the first id it could not find. Fields never change after
 * construction, so the binding is only valid for the view tree it was bound to.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.sharedui.components.LabelledSwitch;
import com.dranoza.dranoza.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarNotifications;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LabelledSwitch marketingMessagesSwitch;

  @NonNull
  public final LabelledSwitch marketingPushSwitch;

  @NonNull
  public final TextView newsPromosTextView;

  @NonNull
  public final Toolbar toolbarNotifications;

  @NonNull
  public final LabelledSwitch tripMessagesSwitch;

  @NonNull
  public final LabelledSwitch tripPushSwitch;

  /**
   * Private; bind is the only caller and supplies a non-null view for every parameter.
   */
  private FragmentNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarNotifications, @NonNull LinearLayout mainContainer,
      @NonNull LabelledSwitch marketingMessagesSwitch,
      @NonNull LabelledSwitch marketingPushSwitch, @NonNull TextView newsPromosTextView,
      @NonNull Toolbar toolbarNotifications, @NonNull LabelledSwitch tripMessagesSwitch,
      @NonNull LabelledSwitch tripPushSwitch) {
    this.rootView = rootView;
    this.appBarNotifications = appBarNotifications;
    this.mainContainer = mainContainer;
    this.marketingMessagesSwitch = marketingMessagesSwitch;
    this.marketingPushSwitch = marketingPushSwitch;
    this.newsPromosTextView = newsPromosTextView;
    this.toolbarNotifications = toolbarNotifications;
    this.tripMessagesSwitch = tripMessagesSwitch;
    this.tripPushSwitch = tripPushSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that this call returns its root; attaching
    // happens in the next step instead and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same error path, and because id is
    // updated before each search, it names whichever view was missing. For example, if
    // trip_push_switch is the only one missing, seven lookups pass and id ends as
    // trip_push_switch.
    missingId: {
      id = R.id.app_bar_notifications;
      AppBarLayout appBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotifications == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.marketing_messages_switch;
      LabelledSwitch marketingMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingMessagesSwitch == null) {
        break missingId;
      }

      id = R.id.marketing_push_switch;
      LabelledSwitch marketingPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingPushSwitch == null) {
        break missingId;
      }

      id = R.id.news_promos_text_view;
      TextView newsPromosTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsPromosTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_notifications;
      Toolbar toolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotifications == null) {
        break missingId;
      }

      id = R.id.trip_messages_switch;
      LabelledSwitch tripMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tripMessagesSwitch == null) {
        break missingId;
      }

      id = R.id.trip_push_switch;
      LabelledSwitch tripPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tripPushSwitch == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentNotificationSettingsBinding((CoordinatorLayout) rootView,
          appBarNotifications, mainContainer, marketingMessagesSwitch, marketingPushSwitch,
          newsPromosTextView, toolbarNotifications, tripMessagesSwitch, tripPushSwitch);
    }
    // The exception message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
