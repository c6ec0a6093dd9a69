/*
 * Binds the generic two-line item layout to typed fields: two texts, two images and a divider.
 * inflate() builds the view and may attach it to a parent before delegating to bind(). bind()
 * requires each listed child to exist and the root to be a ConstraintLayout. Either inflate
 * overload ends in the same bind() checks, so a broken layout fails at binding time rather than on
 * first field access.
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

public final class TwoLineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView centerDrawable;

    @NonNull
    public final ImageView disclosureArrow;

    @NonNull
    public final View twoLineDivider;

    private TwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView, @NonNull TextView detailView, @NonNull ImageView centerDrawable, @NonNull ImageView disclosureArrow, @NonNull View twoLineDivider) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.centerDrawable = centerDrawable;
        this.disclosureArrow = disclosureArrow;
        this.twoLineDivider = twoLineDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens separately
        // below, so the returned root is always the item view.
        View root = inflater.inflate(R.layout.two_line_item, parent, false);
        // A true flag with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks run label, detail, center drawable, disclosure arrow, then divider, and stop
        // at the first miss. id keeps the failing child's ID for the message, so a missing divider
        // is reported even when the other four resolved.
        missingId: {
            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.center_drawable;
            ImageView centerDrawable = ViewBindings.findChildViewById(rootView, id);
            if (centerDrawable == null) {
                break missingId;
            }

            id = R.id.disclosure_arrow;
            ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
            if (disclosureArrow == null) {
                break missingId;
            }

            id = R.id.two_line_divider;
            // The divider is bound as a plain View, so any view type with this ID satisfies the
            // lookup.
            View twoLineDivider = ViewBindings.findChildViewById(rootView, id);
            if (twoLineDivider == null) {
                break missingId;
            }

            // The cast throws if the root is not a ConstraintLayout, even when all five children
            // were found.
            return new TwoLineItemBinding((ConstraintLayout) rootView, labelView, detailView, centerDrawable, disclosureArrow, twoLineDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
