/*
 * Binds the password-rule grid layout: inflate builds it from its resource, bind finds six
 * ValidationView children by ID, and the private constructor stores them with the GridLayout root.
 * UpdatePasswordFragmentBinding.bind reuses this bind on the grid found inside its own layout, so
 * the same lookups run whether the grid is inflated alone or as part of that screen. A missing
 * child stops binding with a NullPointerException naming its resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.ValidationView;
import com.dranoza.dranoza.R;

/**
 * All six check views are final and non-null once bind returns, so callers may use them without
 * null checks.
 */
public final class UpdatePasswordValidationGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ValidationView amountCharacterValidation;

  @NonNull
  public final ValidationView lowercaseValidation;

  @NonNull
  public final ValidationView numberValidation;

  @NonNull
  public final ValidationView passwordNotTooCommonValidation;

  @NonNull
  public final ValidationView specialCharacterValidation;

  @NonNull
  public final ValidationView uppercaseValidation;

  /**
   * Private; instances come only from bind, after each lookup has succeeded.
   */
  private UpdatePasswordValidationGridBinding(@NonNull GridLayout rootView,
      @NonNull ValidationView amountCharacterValidation, @NonNull ValidationView lowercaseValidation,
      @NonNull ValidationView numberValidation,
      @NonNull ValidationView passwordNotTooCommonValidation,
      @NonNull ValidationView specialCharacterValidation,
      @NonNull ValidationView uppercaseValidation) {
    this.rootView = rootView;
    this.amountCharacterValidation = amountCharacterValidation;
    this.lowercaseValidation = lowercaseValidation;
    this.numberValidation = numberValidation;
    this.passwordNotTooCommonValidation = passwordNotTooCommonValidation;
    this.specialCharacterValidation = specialCharacterValidation;
    this.uppercaseValidation = uppercaseValidation;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordValidationGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordValidationGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the grid root itself is returned; attaching, when asked, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.update_password_validation_grid, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the fragment binding, rootView is the included grid view, so these IDs are
   * searched only within that subtree.
   */
  @NonNull
  public static UpdatePasswordValidationGridBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the reported ID matched to the failed view; the
      // checks run in this order, so with two views missing only the earlier one is named.
      id = R.id.amount_character_validation;
      ValidationView amountCharacterValidation = ViewBindings.findChildViewById(rootView, id);
      if (amountCharacterValidation == null) {
        break missingId;
      }

      id = R.id.lowercase_validation;
      ValidationView lowercaseValidation = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseValidation == null) {
        break missingId;
      }

      id = R.id.number_validation;
      ValidationView numberValidation = ViewBindings.findChildViewById(rootView, id);
      if (numberValidation == null) {
        break missingId;
      }

      id = R.id.password_not_too_common_validation;
      ValidationView passwordNotTooCommonValidation = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotTooCommonValidation == null) {
        break missingId;
      }

      id = R.id.special_character_validation;
      ValidationView specialCharacterValidation = ViewBindings.findChildViewById(rootView, id);
      if (specialCharacterValidation == null) {
        break missingId;
      }

      id = R.id.uppercase_validation;
      ValidationView uppercaseValidation = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseValidation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a GridLayout.
      return new UpdatePasswordValidationGridBinding((GridLayout) rootView,
          amountCharacterValidation, lowercaseValidation, numberValidation,
          passwordNotTooCommonValidation, specialCharacterValidation, uppercaseValidation);
    }
    // Reached only through a break; getResourceName gives the readable name for the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
