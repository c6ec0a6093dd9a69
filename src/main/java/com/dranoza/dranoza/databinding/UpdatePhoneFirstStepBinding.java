/*
 * Binds the first step of the phone-update flow: inflate builds its layout and bind collects five
 * required children into the final fields. UpdatePhoneFragmentBinding.bind calls this bind on the
 * included step view, so this class also serves as a nested binding inside that screen. If any
 * child is absent, bind throws a NullPointerException naming the resource instead of returning a
 * partial binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.CountrySelector;
import com.dranoza.dranoza.R;

/**
 * Fields are final and filled only by bind through the private constructor, so each one is
 * non-null for the life of the object.
 */
public final class UpdatePhoneFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView phoneVerificationOption;

  @NonNull
  public final CountrySelector selector;

  @NonNull
  public final MaterialButton updateNewPhone;

  @NonNull
  public final TextView verificationCaption;

  private UpdatePhoneFirstStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull TextView phoneVerificationOption, @NonNull CountrySelector selector,
      @NonNull MaterialButton updateNewPhone, @NonNull TextView verificationCaption) {
    this.rootView = rootView;
    this.caption = caption;
    this.phoneVerificationOption = phoneVerificationOption;
    this.selector = selector;
    this.updateNewPhone = updateNewPhone;
    this.verificationCaption = verificationCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePhoneFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePhoneFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root,
    // which bind expects.
    View root = inflater.inflate(R.layout.update_phone_first_step, parent, false);
    // A true attachToParent requires parent to be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five IDs in a fixed order; the first one not found is the one reported.
   */
  @NonNull
  public static UpdatePhoneFirstStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the ID of the
      // view that failed.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.phone_verification_option;
      TextView phoneVerificationOption = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationOption == null) {
        break missingId;
      }

      id = R.id.selector;
      CountrySelector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.update_new_phone;
      MaterialButton updateNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (updateNewPhone == null) {
        break missingId;
      }

      id = R.id.verification_caption;
      TextView verificationCaption = ViewBindings.findChildViewById(rootView, id);
      if (verificationCaption == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new UpdatePhoneFirstStepBinding((ConstraintLayout) rootView, caption,
          phoneVerificationOption, selector, updateNewPhone, verificationCaption);
    }
    // Only reached through a break out of the labeled block; converts the failed numeric ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
