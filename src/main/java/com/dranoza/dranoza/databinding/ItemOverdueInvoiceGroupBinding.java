/*
 * Binds the views of the overdue invoice group row layout to typed fields, so callers reach the
 * cost, date, type and driver text, the divider and the expand icon without doing their own
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind resolves
 * each child by id in a fixed order and constructs the binding only when all six are found. The
 * first absent child stops the search, and its resource name goes into a NullPointerException.
 * Fields are final and set only by the private constructor, which only bind calls, so a binding
 * holds the views of the one root it was built from.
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

public final class ItemOverdueInvoiceGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cost;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView drivenBy;

    @NonNull
    public final ImageView expandView;

    @NonNull
    public final TextView invoiceDateTime;

    @NonNull
    public final TextView invoiceType;

    private ItemOverdueInvoiceGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cost,
                                           @NonNull View divider, @NonNull TextView drivenBy,
                                           @NonNull ImageView expandView, @NonNull TextView invoiceDateTime,
                                           @NonNull TextView invoiceType) {
        this.rootView = rootView;
        this.cost = cost;
        this.divider = divider;
        this.drivenBy = drivenBy;
        this.expandView = expandView;
        this.invoiceDateTime = invoiceDateTime;
        this.invoiceType = invoiceType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOverdueInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOverdueInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build the root's
        // layout params from it, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_overdue_invoice_group, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOverdueInvoiceGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, with id still
        // holding the missing view's id; falling through to the return means all six views were
        // found.
        missingId: {
            id = R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.driven_by;
            TextView drivenBy = ViewBindings.findChildViewById(rootView, id);
            if (drivenBy == null) {
                break missingId;
            }

            id = R.id.expand_view;
            ImageView expandView = ViewBindings.findChildViewById(rootView, id);
            if (expandView == null) {
                break missingId;
            }

            id = R.id.invoice_date_time;
            TextView invoiceDateTime = ViewBindings.findChildViewById(rootView, id);
            if (invoiceDateTime == null) {
                break missingId;
            }

            id = R.id.invoice_type;
            TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
            if (invoiceType == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // fails here with ClassCastException instead of the missing-view message.
            return new ItemOverdueInvoiceGroupBinding((ConstraintLayout) rootView, cost, divider,
                    drivenBy, expandView, invoiceDateTime, invoiceType);
        }
        // getResourceName gives the package:type/entry form; for example, a missing driven_by
        // child yields a message ending in ":id/driven_by".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
