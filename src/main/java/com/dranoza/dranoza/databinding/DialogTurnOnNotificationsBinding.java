/*
 * Binds the dialog_turn_on_notifications layout, a ScrollView holding two required buttons, to
 * typed fields. Callers either call inflate, which creates the view tree and hands it to bind, or
 * call bind on a tree they already have. bind looks up each button by id and builds the binding
 * only when both are found; otherwise it throws.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DialogTurnOnNotificationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonGoToSettings;

  @NonNull
  public final Button buttonNotNow;

  private DialogTurnOnNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonGoToSettings, @NonNull Button buttonNotNow) {
    this.rootView = rootView;
    this.buttonGoToSettings = buttonGoToSettings;
    this.buttonNotNow = buttonNotNow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_turn_on_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_go_to_settings;
      Button buttonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      return new DialogTurnOnNotificationsBinding((ScrollView) rootView,
          buttonGoToSettings, buttonNotNow);
    }
    // Reached only by a break, so id still holds the first lookup that came back null; if both
    // buttons are missing, the message names only button_go_to_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
