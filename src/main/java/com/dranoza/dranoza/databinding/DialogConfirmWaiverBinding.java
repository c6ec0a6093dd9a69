/*
 * Gives typed access to the dialog_confirm_waiver layout: a ConstraintLayout root with a close
 * icon, a confirm button and its loading indicator image, a plan name, a rate description and two
 * terms texts. bind looks up all seven children before building the binding and stops at the first
 * absent one with an exception naming it, so callers get either a complete binding or none. Only
 * terms2 comes from this app's R; the other six ids come from a separate library R class.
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

import com.dranoza.dranoza.R;

public final class DialogConfirmWaiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView confirmButtonLoadingIndicator;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView rateDescription;

  @NonNull
  public final TextView terms1;

  @NonNull
  public final TextView terms2;

  private DialogConfirmWaiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button confirmButton,
      @NonNull ImageView confirmButtonLoadingIndicator, @NonNull TextView planName,
      @NonNull TextView rateDescription, @NonNull TextView terms1, @NonNull TextView terms2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.confirmButtonLoadingIndicator = confirmButtonLoadingIndicator;
    this.planName = planName;
    this.rateDescription = rateDescription;
    this.terms1 = terms1;
    this.terms2 = terms2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWaiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWaiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_waiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWaiverBinding bind(@NonNull View rootView) {
    int id;
    // Steps set id before findViewById so a break leaves it pointing at the missing view; the
    // order of steps decides which absence is reported when several views are missing.
    missingId: {
      id = com.zc.android.R.id.close_button;
      ImageView closeButton = rootView.findViewById(com.zc.android.R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.confirm_button;
      Button confirmButton = rootView.findViewById(com.zc.android.R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.confirm_button_loading_indicator;
      ImageView confirmButtonLoadingIndicator = rootView.findViewById(com.zc.android.R.id.confirm_button_loading_indicator);
      if (confirmButtonLoadingIndicator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.plan_name;
      TextView planName = rootView.findViewById(com.zc.android.R.id.plan_name);
      if (planName == null) {
        break missingId;
      }

      id = com.zc.android.R.id.rate_description;
      TextView rateDescription = rootView.findViewById(com.zc.android.R.id.rate_description);
      if (rateDescription == null) {
        break missingId;
      }

      id = com.zc.android.R.id.terms1;
      TextView terms1 = rootView.findViewById(com.zc.android.R.id.terms1);
      if (terms1 == null) {
        break missingId;
      }

      // terms2 is resolved through this app's R id, unlike the other six views here.
      id = R.id.terms2;
      TextView terms2 = rootView.findViewById(R.id.terms2);
      if (terms2 == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new DialogConfirmWaiverBinding((ConstraintLayout) rootView, closeButton, confirmButton,
          confirmButtonLoadingIndicator, planName, rateDescription, terms1, terms2);
    }
    // If plan_name were missing, for instance, id would still equal it and the message would carry
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
