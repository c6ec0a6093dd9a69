/*
 * Gives typed, null-checked access to the views of the dialog_ali_protection_confirmation layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by id and wraps the loading indicator subtree in its own LoadingIndicatorBinding.
 * It then hands every reference to the private constructor. The resulting object only holds final
 * references, and getRoot returns the same ConstraintLayout the caller attaches or shows.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogAliProtectionConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addProtectionButton;

  @NonNull
  public final ConstraintLayout aliConfirmationView;

  @NonNull
  public final ImageView aliProtectionIcon;

  @NonNull
  public final ConstraintLayout aliProtectionOption;

  @NonNull
  public final TextView aliProtectionRate;

  @NonNull
  public final TextView aliProtectionTitle;

  @NonNull
  public final TextView liabilityProtectionInfo;

  @NonNull
  public final TextView liabilityProtectionTitle;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final MaterialButton noThanksButton;

  private DialogAliProtectionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addProtectionButton, @NonNull ConstraintLayout aliConfirmationView,
      @NonNull ImageView aliProtectionIcon, @NonNull ConstraintLayout aliProtectionOption,
      @NonNull TextView aliProtectionRate, @NonNull TextView aliProtectionTitle,
      @NonNull TextView liabilityProtectionInfo, @NonNull TextView liabilityProtectionTitle,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull MaterialButton noThanksButton) {
    this.rootView = rootView;
    this.addProtectionButton = addProtectionButton;
    this.aliConfirmationView = aliConfirmationView;
    this.aliProtectionIcon = aliProtectionIcon;
    this.aliProtectionOption = aliProtectionOption;
    this.aliProtectionRate = aliProtectionRate;
    this.aliProtectionTitle = aliProtectionTitle;
    this.liabilityProtectionInfo = liabilityProtectionInfo;
    this.liabilityProtectionTitle = liabilityProtectionTitle;
    this.loadingIndicatorView = loadingIndicatorView;
    this.noThanksButton = noThanksButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAliProtectionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAliProtectionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ali_protection_confirmation, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAliProtectionConfirmationBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_protection_button;
      // findChildViewById returns null when no view under the root has this id. A view with this
      // id but a different class instead throws ClassCastException on this assignment, which skips
      // the missing-id path.
      MaterialButton addProtectionButton = ViewBindings.findChildViewById(rootView, id);
      if (addProtectionButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, and no id is recorded for it.
      ConstraintLayout aliConfirmationView = (ConstraintLayout) rootView;

      id = R.id.ali_protection_icon;
      ImageView aliProtectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliProtectionIcon == null) {
        break missingId;
      }

      id = R.id.ali_protection_option;
      ConstraintLayout aliProtectionOption = ViewBindings.findChildViewById(rootView, id);
      if (aliProtectionOption == null) {
        break missingId;
      }

      id = R.id.ali_protection_rate;
      TextView aliProtectionRate = ViewBindings.findChildViewById(rootView, id);
      if (aliProtectionRate == null) {
        break missingId;
      }

      id = R.id.ali_protection_title;
      TextView aliProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliProtectionTitle == null) {
        break missingId;
      }

      id = R.id.liability_protection_info;
      TextView liabilityProtectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (liabilityProtectionInfo == null) {
        break missingId;
      }

      id = R.id.liability_protection_title;
      TextView liabilityProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (liabilityProtectionTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Binding the included subtree runs before noThanksButton is checked, so any exception from
      // this call takes precedence over a missing noThanksButton.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.no_thanks_button;
      MaterialButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the labelled block is left either by this
      // return or by a break.
      return new DialogAliProtectionConfirmationBinding((ConstraintLayout) rootView,
          addProtectionButton, aliConfirmationView, aliProtectionIcon, aliProtectionOption,
          aliProtectionRate, aliProtectionTitle, liabilityProtectionInfo,
          liabilityProtectionTitle, binding_loadingIndicatorView, noThanksButton);
    }
    // Only reached through a break, so id still holds the first id in lookup order that came back
    // null. For example, if both ali_protection_rate and no_thanks_button are absent, the message
    // names ali_protection_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
