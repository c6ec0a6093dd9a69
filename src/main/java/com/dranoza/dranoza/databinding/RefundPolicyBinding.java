/*
 * Binds the refund policy layout, exposing a LinkTextView for the cancellation policy, a label and
 * the root LinearLayout as typed fields. inflate builds the tree from R.layout.refund_policy and
 * passes the root to bind. bind looks up the two children by ID, failing with a
 * NullPointerException that names the first one missing. The linearLayout2 field is the root
 * itself, so it and rootView refer to the same view.
 */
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

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class RefundPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkTextView cancellationPolicyText;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  private RefundPolicyBinding(@NonNull LinearLayout rootView,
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
  public static RefundPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; attaching, if asked, is done by
    // the addView below.
    View root = inflater.inflate(R.layout.refund_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cancellation_policy_text;
      LinkTextView cancellationPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      // Reached only if the cancellation policy text was found, so a layout lacking both children
      // reports cancellation_policy_text.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot break out of the block; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      return new RefundPolicyBinding((LinearLayout) rootView, cancellationPolicyText, label,
          linearLayout2);
    }
    // id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
