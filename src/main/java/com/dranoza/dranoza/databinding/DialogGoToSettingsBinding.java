/*
 * Gives typed access to the dialog_go_to_settings layout, whose root is a ScrollView holding a
 * cancel button, a go-to-settings button, a graphic, and a title and body text. The inflate
 * overloads create the tree and pass it to bind, which checks the five children in turn and throws
 * on the first missing one, so a returned binding has every field set. The two button ids come
 * from a separate library R class, the rest from this app's R.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogGoToSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonGoToSettings;

  @NonNull
  public final ImageView dialogGraphic;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private DialogGoToSettingsBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonGoToSettings, @NonNull ImageView dialogGraphic,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle) {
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
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below decides attachment; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_go_to_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the missing view; if both buttons
    // were missing, buttonCancel is reported since it is checked first.
    missingId: {
      id = com.zc.android.R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(com.zc.android.R.id.buttonCancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.buttonGoToSettings;
      Button buttonGoToSettings = rootView.findViewById(com.zc.android.R.id.buttonGoToSettings);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.dialogGraphic;
      ImageView dialogGraphic = rootView.findViewById(R.id.dialogGraphic);
      if (dialogGraphic == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = rootView.findViewById(R.id.dialogText);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(R.id.dialogTitle);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ScrollView.
      return new DialogGoToSettingsBinding((ScrollView) rootView, buttonCancel, buttonGoToSettings,
          dialogGraphic, dialogText, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
