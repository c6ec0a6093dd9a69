/*
 * Gives typed access to the location-settings prompt layout: a cancel button, a go-to-settings
 * button, a graphic, body text and a title inside a ScrollView root. inflate creates the layout
 * without attaching it, attaches it only on request, and hands the root to bind. bind looks up the
 * five children in order and returns an immutable binding. Any missing child ends the process with
 * a NullPointerException that carries that child's resource name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogGoToLocationSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this. Unlike some sibling bindings, no public field here exposes the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonGoToSettings;

  @NonNull
  public final ImageView dialogGraphic;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Reachable only from bind, so a caller can never build a binding with a missing view.
   */
  private DialogGoToLocationSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonGoToSettings,
      @NonNull ImageView dialogGraphic, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonGoToSettings = buttonGoToSettings;
    this.dialogGraphic = dialogGraphic;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachment off. The root then has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root, which bind requires. When
    // attachToParent is true, the addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_go_to_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToLocationSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Ids use the layout's camel-case names, and each one is assigned before its lookup so the
      // failure path can report it.
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonGoToSettings;
      MaterialButton buttonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.dialogGraphic;
      ImageView dialogGraphic = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphic == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The ScrollView cast of the root happens only here, after all lookups succeed. A root of
      // another type therefore gets past the child checks and then fails with ClassCastException.
      return new DialogGoToLocationSettingsBinding((ScrollView) rootView, buttonCancel,
          buttonGoToSettings, dialogGraphic, dialogText, dialogTitle);
    }
    // Only a break reaches this line. id names the child that failed, for example
    // R.id.dialogGraphic if the graphic is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
