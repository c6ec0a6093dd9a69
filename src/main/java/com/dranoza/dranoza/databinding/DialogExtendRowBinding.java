/*
 * Binds one row of the dialog_extend_row layout: a cost TextView and a RadioButton found under the
 * root ConstraintLayout. The two inflate overloads inflate without attaching and pass the root to
 * bind. bind throws a NullPointerException naming the first missing id, checking cost_extend
 * before the radio button.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DialogExtendRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costExtend;

  /**
   * Only a reference: the binding keeps no selection state, so whether this row is checked lives
   * in the RadioButton itself.
   */
  @NonNull
  public final RadioButton extendSelectedButton;

  private DialogExtendRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView costExtend,
      @NonNull RadioButton extendSelectedButton) {
    this.rootView = rootView;
    this.costExtend = costExtend;
    this.extendSelectedButton = extendSelectedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the row root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_extend_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtendRowBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cost_extend;
      TextView costExtend = ViewBindings.findChildViewById(rootView, id);
      if (costExtend == null) {
        break missingId;
      }

      id = R.id.extend_selected_button;
      RadioButton extendSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (extendSelectedButton == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after both lookups succeed, so a root other
      // than ConstraintLayout throws ClassCastException here.
      return new DialogExtendRowBinding((ConstraintLayout) rootView, costExtend,
          extendSelectedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
