package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding class for the layout file <b>dialog_terms.xml</b>.
 */
public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contractLink;

  @NonNull
  public final TextView privacyLink;

  /**
   * Both links are required; bind builds an instance only when both were found.
   */
  private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull TextView contractLink,
      @NonNull TextView privacyLink) {
    this.rootView = rootView;
    this.contractLink = contractLink;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogTermsBinding} without a parent {@link ViewGroup}
   * through a {@link LayoutInflater}.
   *
   * @param inflater used to inflate the view.
   * @return a new instance of {@link DialogTermsBinding}.
   */
  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogTermsBinding} by using
   * the provided {@link ViewGroup} to use as the root through a {@link LayoutInflater}.
   *
   * @param inflater used to inflate the view.
   * @param parent a {@link ViewGroup} to be used as the root.
   * @param attachToParent whether the inflated view should be attached to the root.
   * @return a new instance of {@link DialogTermsBinding}.
   */
  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then attaching through addView keeps the returned view the
    // inflated root. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} root and all its children into an instance of
   * {@link DialogTermsBinding}.
   *
   * @param rootView the root {@link View}.
   * @return a new instance of {@link DialogTermsBinding} bound to the provided {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // contract_link is checked first, so if both links are missing, the exception names
    // contract_link.
    missingId: {
      id = R.id.contract_link;
      TextView contractLink = ViewBindings.findChildViewById(rootView, id);
      if (contractLink == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException, not the documented NullPointerException,
      // if the root has another type.
      return new DialogTermsBinding((LinearLayout) rootView, contractLink, privacyLink);
    }
    // Reached only after a break. id then holds the id of the link that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
