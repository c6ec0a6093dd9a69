/*
 * Ties the cancellation policy layout to typed fields for its link text, its label and its root
 * LinearLayout. inflate always delegates to bind, which looks up the two child views by id and
 * throws, naming the resource, when either one is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class CancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkTextView cancellationPolicyText;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout2;

  private CancellationPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinkTextView cancellationPolicyText, @NonNull TextView label,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.cancellationPolicyText = cancellationPolicyText;
    this.label = label;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent; attaching,
    // when asked, happens separately below.
    View root = inflater.inflate(R.layout.cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The link text is checked before the label, so when both are missing the exception names the
    // link text.
    missingId: {
      id = R.id.cancellation_policy_text;
      LinkTextView cancellationPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // linearLayout2 is the root view itself, so it needs no lookup or null check, and it refers
      // to the same object as rootView.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      return new CancellationPolicyBinding((LinearLayout) rootView, cancellationPolicyText, label,
          linearLayout2);
    }
    // Reached only through a break, with id holding whichever view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
