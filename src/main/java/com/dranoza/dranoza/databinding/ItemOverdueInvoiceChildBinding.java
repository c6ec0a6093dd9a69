/*
 * Wraps an item_overdue_invoice_child row under a ConstraintLayout: a bottom spacer, cost and
 * description texts, an expand image, and a separator view. inflate creates the row and always
 * ends in bind. bind finds all five children by ID and gives them to the private constructor, so
 * every instance holds all of them. If any child is absent, construction stops with an exception
 * naming the first missing ID.
 */
package com.dranoza.dranoza.databinding;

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

import com.dranoza.dranoza.R;

public final class ItemOverdueInvoiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final View separatorView;

  private ItemOverdueInvoiceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpacer, @NonNull TextView cost, @NonNull TextView description,
      @NonNull ImageView expandView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.cost = cost;
    this.description = description;
    this.expandView = expandView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverdueInvoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueInvoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The row is attached by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overdue_invoice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueInvoiceChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The five lookups run in the order bottom_spacer, cost, description, expand_view,
    // separator_view, and id keeps the one last tried. If cost and everything before it exist but
    // description does not, the message names description, and the last two views are never
    // searched.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand_view;
      ImageView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemOverdueInvoiceChildBinding((ConstraintLayout) rootView, bottomSpacer, cost,
          description, expandView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
