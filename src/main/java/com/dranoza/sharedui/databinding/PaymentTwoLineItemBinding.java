/*
 * Binds the payment two-line item layout to typed view fields. inflate() creates the layout,
 * optionally attaches it to the parent, and passes the root to bind(). bind() looks up five
 * required children by ID in a fixed order and builds the binding only when every one is found.
 * The root must be a ConstraintLayout, because bind() casts it to that type.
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

public final class PaymentTwoLineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView paymentCardTypeDrawable;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView disclosureArrow;

    private PaymentTwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView, @NonNull ImageView paymentCardTypeDrawable, @NonNull TextView accountName, @NonNull TextView detailView, @NonNull ImageView disclosureArrow) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.paymentCardTypeDrawable = paymentCardTypeDrawable;
        this.accountName = accountName;
        this.detailView = detailView;
        this.disclosureArrow = disclosureArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentTwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentTwoLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand makes the inflated view itself the result, not
        // the parent. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.payment_two_line_item, parent, false);
        // With attachToParent true the parent must be non-null. The one-argument overload always
        // passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentTwoLineItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first child that is missing, and id still holds that
        // child's ID. For example, a layout lacking account_name fails naming account_name, even
        // though the first two lookups succeeded.
        missingId: {
            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.payment_card_type_drawable;
            ImageView paymentCardTypeDrawable = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardTypeDrawable == null) {
                break missingId;
            }

            id = R.id.account_name;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.disclosure_arrow;
            ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
            if (disclosureArrow == null) {
                break missingId;
            }

            return new PaymentTwoLineItemBinding((ConstraintLayout) rootView, labelView, paymentCardTypeDrawable, accountName, detailView, disclosureArrow);
        }
        // getResourceName turns the numeric ID into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
