/*
 * Binds trip_detail_payment_line_item and exposes its account name, amount and detail text views,
 * the payment card image, and the root ConstraintLayout under a second name. inflate builds the
 * tree and forwards it to bind. bind looks up the four children and throws if any is absent,
 * before the binding is created.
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

public final class TripDetailPaymentLineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountNameTripDetails;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView paymentCardDrawable;

    /**
     * Refers to the same instance as rootView, because bind assigns both from the one root, so no
     * lookup is done for it.
     */
    @NonNull
    public final ConstraintLayout paymentRootView;

    private TripDetailPaymentLineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountNameTripDetails, @NonNull TextView amount,
            @NonNull TextView detailView, @NonNull ImageView paymentCardDrawable,
            @NonNull ConstraintLayout paymentRootView) {
        this.rootView = rootView;
        this.accountNameTripDetails = accountNameTripDetails;
        this.amount = amount;
        this.detailView = detailView;
        this.paymentCardDrawable = paymentCardDrawable;
        this.paymentRootView = paymentRootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripDetailPaymentLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches through addView when requested; parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.trip_detail_payment_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripDetailPaymentLineItemBinding bind(@NonNull View rootView) {
        int id;
        // Only four children are searched, in the order account name, amount, detail view, card
        // image. The first null leaves its ID in id and jumps to the error path.
        missingId: {
            id = R.id.account_name_trip_details;
            TextView accountNameTripDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTripDetails == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.payment_card_drawable;
            ImageView paymentCardDrawable = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardDrawable == null) {
                break missingId;
            }

            // The root doubles as paymentRootView, so this cast and the one passed as rootView
            // both require the root to be a ConstraintLayout.
            ConstraintLayout paymentRootView = (ConstraintLayout) rootView;

            return new TripDetailPaymentLineItemBinding((ConstraintLayout) rootView,
                    accountNameTripDetails, amount, detailView, paymentCardDrawable,
                    paymentRootView);
        }
        // Resolves the failing ID to its resource name so the thrown message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
