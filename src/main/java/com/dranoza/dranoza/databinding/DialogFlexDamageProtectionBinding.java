/*
 * Binds the dialog_flex_damage_protection layout: an add button, a plain decline Button, a cancel
 * icon and three texts. They sit under a root ConstraintLayout that is also exposed as
 * flexDamageProtectionRoot. The two inflate overloads produce the tree unattached and pass its
 * root to bind. bind checks each required child in a fixed order and either builds the binding or
 * throws NullPointerException with the resource name of the first absent view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogFlexDamageProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDamageProtectionButton;

  @NonNull
  public final ImageView cancelView;

  /**
   * Typed as android.widget.Button rather than MaterialButton, so only Button members are
   * available without a cast.
   */
  @NonNull
  public final Button flexDamageProtectionDeclineButton;

  /**
   * Same object as rootView and getRoot(), assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout flexDamageProtectionRoot;

  @NonNull
  public final TextView flexDamageProtectionSecondaryText;

  @NonNull
  public final TextView flexDamageProtectionText;

  @NonNull
  public final TextView flexDamageProtectionTitle;

  private DialogFlexDamageProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDamageProtectionButton, @NonNull ImageView cancelView,
      @NonNull Button flexDamageProtectionDeclineButton,
      @NonNull ConstraintLayout flexDamageProtectionRoot,
      @NonNull TextView flexDamageProtectionSecondaryText,
      @NonNull TextView flexDamageProtectionText, @NonNull TextView flexDamageProtectionTitle) {
    this.rootView = rootView;
    this.addDamageProtectionButton = addDamageProtectionButton;
    this.cancelView = cancelView;
    this.flexDamageProtectionDeclineButton = flexDamageProtectionDeclineButton;
    this.flexDamageProtectionRoot = flexDamageProtectionRoot;
    this.flexDamageProtectionSecondaryText = flexDamageProtectionSecondaryText;
    this.flexDamageProtectionText = flexDamageProtectionText;
    this.flexDamageProtectionTitle = flexDamageProtectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlexDamageProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlexDamageProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so the layout root comes back; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_flex_damage_protection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlexDamageProtectionBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_damage_protection_button;
      MaterialButton addDamageProtectionButton = ViewBindings.findChildViewById(rootView, id);
      if (addDamageProtectionButton == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.flex_damage_protection_decline_button;
      // Declared as Button, so the assignment accepts any Button subclass with this id; a view of
      // another class throws ClassCastException.
      Button flexDamageProtectionDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (flexDamageProtectionDeclineButton == null) {
        break missingId;
      }

      // Unchecked cast of the root between lookups; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout flexDamageProtectionRoot = (ConstraintLayout) rootView;

      id = R.id.flex_damage_protection_secondary_text;
      TextView flexDamageProtectionSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (flexDamageProtectionSecondaryText == null) {
        break missingId;
      }

      id = R.id.flex_damage_protection_text;
      TextView flexDamageProtectionText = ViewBindings.findChildViewById(rootView, id);
      if (flexDamageProtectionText == null) {
        break missingId;
      }

      id = R.id.flex_damage_protection_title;
      TextView flexDamageProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexDamageProtectionTitle == null) {
        break missingId;
      }

      // Reached only after all six child lookups returned non-null views.
      return new DialogFlexDamageProtectionBinding((ConstraintLayout) rootView,
          addDamageProtectionButton, cancelView, flexDamageProtectionDeclineButton,
          flexDamageProtectionRoot, flexDamageProtectionSecondaryText, flexDamageProtectionText,
          flexDamageProtectionTitle);
    }
    // id was last set by the lookup that failed, because the break skips every later assignment.
    // For example, with flex_damage_protection_text missing, the title lookup never runs and the
    // message names the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
