/*
 * Gives typed access to the four children of single_line_item beneath a ConstraintLayout root: a
 * label, a detail text, a left image and a disclosure arrow image. Instances come only from bind,
 * reached either directly or through inflate once the layout is built. An instance exists only
 * when every child was located.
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

public final class SingleLineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView disclosureArrow;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView leftDrawable;

    private SingleLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailView,
            @NonNull ImageView disclosureArrow, @NonNull TextView labelView,
            @NonNull ImageView leftDrawable) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.disclosureArrow = disclosureArrow;
        this.labelView = labelView;
        this.leftDrawable = leftDrawable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parent is passed to inflate only for layout parameters, and attachment is done afterwards by
     * addView. If attachToParent is true and parent is null, this ends in a NullPointerException.
     */
    @NonNull
    public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLineItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and a null result breaks to the code after this
        // block, where id identifies the missing view. For example, a layout without left_drawable
        // fails on that ID after the three earlier lookups succeed.
        missingId: {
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

            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.left_drawable;
            ImageView leftDrawable = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawable == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when rootView is not a ConstraintLayout.
            return new SingleLineItemBinding((ConstraintLayout) rootView, detailView,
                    disclosureArrow, labelView, leftDrawable);
        }
        // The exception message carries the resource name instead of the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
