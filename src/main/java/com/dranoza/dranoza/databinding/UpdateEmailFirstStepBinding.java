/*
 * Looks up the six views of the update_email_first_step layout under a ConstraintLayout root and
 * keeps them as final fields, so callers reach them without repeated lookups. inflate builds the
 * layout detached, adds it to the parent only when asked, and passes its root to bind. bind can
 * also be called alone on any view that already holds these ids, as UpdateEmailFragmentBinding
 * does for its first step. Lookups run in a fixed order and stop at the first id that is absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranoza.dranoza.R;


public final class UpdateEmailFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final TextView emailVerificationOptions;

  @NonNull
  public final TextInputLayout emailVerificationStepTwoTextField;

  @NonNull
  public final MaterialButton updateNewEmail;

  @NonNull
  public final TextView verificationCaption;

  private UpdateEmailFirstStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull TextInputEditText emailEdittext, @NonNull TextView emailVerificationOptions,
      @NonNull TextInputLayout emailVerificationStepTwoTextField,
      @NonNull MaterialButton updateNewEmail, @NonNull TextView verificationCaption) {
    this.rootView = rootView;
    this.caption = caption;
    this.emailEdittext = emailEdittext;
    this.emailVerificationOptions = emailVerificationOptions;
    this.emailVerificationStepTwoTextField = emailVerificationStepTwoTextField;
    this.updateNewEmail = updateNewEmail;
    this.verificationCaption = verificationCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateEmailFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a standalone view to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateEmailFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs,
    // instead of the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.update_email_first_step, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateEmailFirstStepBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // For example, if caption is found but email_edittext is not, id still holds
    // R.id.email_edittext at the break, and the exception names that view.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_verification_options;
      TextView emailVerificationOptions = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationOptions == null) {
        break missingId;
      }

      id = R.id.email_verification_step_two_text_field;
      TextInputLayout emailVerificationStepTwoTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationStepTwoTextField == null) {
        break missingId;
      }

      id = R.id.update_new_email;
      MaterialButton updateNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (updateNewEmail == null) {
        break missingId;
      }

      id = R.id.verification_caption;
      TextView verificationCaption = ViewBindings.findChildViewById(rootView, id);
      if (verificationCaption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all six lookups have succeeded.
      return new UpdateEmailFirstStepBinding((ConstraintLayout) rootView, caption, emailEdittext,
          emailVerificationOptions, emailVerificationStepTwoTextField, updateNewEmail,
          verificationCaption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
