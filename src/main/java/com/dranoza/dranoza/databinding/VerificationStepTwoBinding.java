/*
 * Holds typed references to the views of the verification_step_two layout: an auth-code edit text,
 * its Material text field, a resend-code text and a caption, plus the ConstraintLayout root.
 * Either inflate overload inflates the layout and passes its root to bind. bind finds the four
 * child views by ID and reuses the root as the container view. When a child is missing, bind
 * throws a NullPointerException naming the first absent ID, so callers never receive a partly
 * filled binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranoza.dranoza.R;

public final class VerificationStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText stepTwoAuthCodeEdittext;

  @NonNull
  public final TextView stepTwoResendCode;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView verificationStepTwoCaption;

  /**
   * Same object as rootView, exposed under its own name; bind takes it from the root cast, not
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout verificationStepTwoContainerView;

  private VerificationStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText stepTwoAuthCodeEdittext, @NonNull TextView stepTwoResendCode,
      @NonNull TextInputLayout textField, @NonNull TextView verificationStepTwoCaption,
      @NonNull ConstraintLayout verificationStepTwoContainerView) {
    this.rootView = rootView;
    this.stepTwoAuthCodeEdittext = stepTwoAuthCodeEdittext;
    this.stepTwoResendCode = stepTwoResendCode;
    this.textField = textField;
    this.verificationStepTwoCaption = verificationStepTwoCaption;
    this.verificationStepTwoContainerView = verificationStepTwoContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters. The view is added just
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.verification_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the ID that failed. For example, a
    // layout lacking step_two_resend_code reports that ID even if later ones are missing too.
    missingId: {
      id = R.id.step_two_auth_code_edittext;
      TextInputEditText stepTwoAuthCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoAuthCodeEdittext == null) {
        break missingId;
      }

      id = R.id.step_two_resend_code;
      TextView stepTwoResendCode = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoResendCode == null) {
        break missingId;
      }

      // VerificationStepThreeBinding uses the same textField ID name. The search is limited to
      // rootView, so each layout resolves its own field.
      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.verification_step_two_caption;
      TextView verificationStepTwoCaption = ViewBindings.findChildViewById(rootView, id);
      if (verificationStepTwoCaption == null) {
        break missingId;
      }

      // The root doubles as the container; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout verificationStepTwoContainerView = (ConstraintLayout) rootView;

      return new VerificationStepTwoBinding((ConstraintLayout) rootView, stepTwoAuthCodeEdittext,
          stepTwoResendCode, textField, verificationStepTwoCaption, verificationStepTwoContainerView);
    }
    // The numeric ID is resolved to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
