/*
 * Binds the unsupported-version layout: a LinearLayout root with a required Button, installButton,
 * and a required TextView, unsupportedVersionText. inflate builds the tree and passes its root to
 * bind. bind finds both children in that order and throws NullPointerException naming the first
 * missing id. The resulting object holds references that never change.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ActivityUnsupportedVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button installButton;

  @NonNull
  public final TextView unsupportedVersionText;

  /**
   * Private: bind is the only path to an instance, and it calls this only after both children are
   * found.
   */
  private ActivityUnsupportedVersionBinding(@NonNull LinearLayout rootView,
      @NonNull Button installButton,
      @NonNull TextView unsupportedVersionText) {
    this.rootView = rootView;
    this.installButton = installButton;
    this.unsupportedVersionText = unsupportedVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_unsupported_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsupportedVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.install_button;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.unsupported_version_text;
      TextView unsupportedVersionText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedVersionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even after
      // both lookups succeed.
      return new ActivityUnsupportedVersionBinding((LinearLayout) rootView, installButton, unsupportedVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
