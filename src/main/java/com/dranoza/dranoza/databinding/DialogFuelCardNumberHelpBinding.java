/*
 * Gives typed access to the views of the fuel-card-number help dialog layout, so callers reach the
 * confirm button, icon, message and title without doing their own lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind finds each required child, casts the root and builds an immutable
 * binding. If a child is absent it throws a NullPointerException naming that child's resource, so
 * a binding that is returned never holds a null view.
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

public final class DialogFuelCardNumberHelpBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it with the same object it stores in fuelCardNumberHelpRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fuelCardNumberConfirmButton;

  @NonNull
  public final ConstraintLayout fuelCardNumberHelpRoot;

  @NonNull
  public final ImageView fuelCardNumberIcon;

  @NonNull
  public final TextView fuelCardNumberMessage;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has been checked.
   */
  private DialogFuelCardNumberHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fuelCardNumberConfirmButton,
      @NonNull ConstraintLayout fuelCardNumberHelpRoot, @NonNull ImageView fuelCardNumberIcon,
      @NonNull TextView fuelCardNumberMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.fuelCardNumberConfirmButton = fuelCardNumberConfirmButton;
    this.fuelCardNumberHelpRoot = fuelCardNumberHelpRoot;
    this.fuelCardNumberIcon = fuelCardNumberIcon;
    this.fuelCardNumberMessage = fuelCardNumberMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelCardNumberHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelCardNumberHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind needs the root. Attachment is done by addView
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fuel_card_number_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelCardNumberHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fuel_card_number_confirm_button;
      MaterialButton fuelCardNumberConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardNumberConfirmButton == null) {
        break missingId;
      }

      // No lookup is made here: the root view itself fills this field. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-id exception.
      ConstraintLayout fuelCardNumberHelpRoot = (ConstraintLayout) rootView;

      id = R.id.fuel_card_number_icon;
      ImageView fuelCardNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardNumberIcon == null) {
        break missingId;
      }

      id = R.id.fuel_card_number_message;
      TextView fuelCardNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardNumberMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFuelCardNumberHelpBinding((ConstraintLayout) rootView,
          fuelCardNumberConfirmButton, fuelCardNumberHelpRoot, fuelCardNumberIcon,
          fuelCardNumberMessage, title);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the icon is absent, the message ends with the full resource name for
    // R.id.fuel_card_number_icon. Reusing the label's name for a local variable is legal because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
