/*
 * Inflates or binds the payment security-code dialog layout and holds typed references to its
 * button, two images, two RelativeLayout sections and three text views. Both inflate overloads
 * inflate the layout and pass the new root to bind. Callers can also call bind directly on a view
 * they inflated themselves. bind looks up each child by id and builds the binding through the
 * private constructor, so later code reads the final fields instead of repeating findViewById.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogPaymentSecurityCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose top
   * view has another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGotIt;

  @NonNull
  public final ImageView imageAmex;

  @NonNull
  public final ImageView imageVisa;

  @NonNull
  public final RelativeLayout securityCodeAmex;

  @NonNull
  public final TextView securityCodeAmexText;

  @NonNull
  public final TextView securityCodeText;

  @NonNull
  public final TextView securityCodeTitle;

  @NonNull
  public final RelativeLayout securityCodeVisa;

  private DialogPaymentSecurityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGotIt,
      @NonNull ImageView imageAmex,
      @NonNull ImageView imageVisa,
      @NonNull RelativeLayout securityCodeAmex, @NonNull TextView securityCodeAmexText,
      @NonNull TextView securityCodeText, @NonNull TextView securityCodeTitle,
      @NonNull RelativeLayout securityCodeVisa) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.imageAmex = imageAmex;
    this.imageVisa = imageVisa;
    this.securityCodeAmex = securityCodeAmex;
    this.securityCodeAmexText = securityCodeAmexText;
    this.securityCodeText = securityCodeText;
    this.securityCodeTitle = securityCodeTitle;
    this.securityCodeVisa = securityCodeVisa;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching here would
    // make inflate return the parent rather than the new root, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_payment_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSecurityCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order. If button_got_it is found but image_amex is not, the block
    // breaks with id still holding image_amex's id, and the later views are never searched.
    missingId: {
      id = com.zc.android.R.id.button_got_it;
      Button buttonGotIt = rootView.findViewById(id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.image_amex;
      ImageView imageAmex = rootView.findViewById(id);
      if (imageAmex == null) {
        break missingId;
      }

      id = R.id.image_visa;
      ImageView imageVisa = rootView.findViewById(id);
      if (imageVisa == null) {
        break missingId;
      }

      id = R.id.security_code_amex;
      RelativeLayout securityCodeAmex = rootView.findViewById(id);
      if (securityCodeAmex == null) {
        break missingId;
      }

      id = R.id.security_code_amex_text;
      TextView securityCodeAmexText = rootView.findViewById(id);
      if (securityCodeAmexText == null) {
        break missingId;
      }

      id = R.id.security_code_text;
      TextView securityCodeText = rootView.findViewById(id);
      if (securityCodeText == null) {
        break missingId;
      }

      id = R.id.security_code_title;
      TextView securityCodeTitle = rootView.findViewById(id);
      if (securityCodeTitle == null) {
        break missingId;
      }

      id = R.id.security_code_visa;
      RelativeLayout securityCodeVisa = rootView.findViewById(id);
      if (securityCodeVisa == null) {
        break missingId;
      }

      return new DialogPaymentSecurityCodeBinding((ConstraintLayout) rootView, buttonGotIt,
          imageAmex, imageVisa, securityCodeAmex, securityCodeAmexText, securityCodeText,
          securityCodeTitle, securityCodeVisa);
    }
    // getResourceName turns the integer id back into a package:type/entry name ending in
    // id/image_amex, so the message names the view. Only the first missing view is reported, even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
