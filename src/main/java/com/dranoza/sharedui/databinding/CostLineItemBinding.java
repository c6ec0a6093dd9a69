/*
 * Holds typed references to the views of the cost_line_item layout. inflate inflates the layout
 * and passes its root to bind, which finds the amount, info and label views by id and throws
 * naming the first one missing. The root must be a ConstraintLayout, and it fills both getRoot and
 * costLineLayout.
 */
package com.dranoza.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.R;

public final class CostLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout costLineLayout;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView label;

  private CostLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout costLineLayout, @NonNull ImageView info, @NonNull TextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.costLineLayout = costLineLayout;
    this.info = info;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.cost_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // costLineLayout is the root itself, so it needs no lookup and its own id is never checked;
      // the cast throws ClassCastException if the root is another view type.
      ConstraintLayout costLineLayout = (ConstraintLayout) rootView;

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CostLineItemBinding((ConstraintLayout) rootView, amount, costLineLayout, info,
          label);
    }
    // id still holds the failed lookup, so a missing label, for example, yields a message naming
    // the label entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
