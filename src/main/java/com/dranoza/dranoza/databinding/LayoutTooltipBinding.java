/*
 * Binds the tooltip layout, a LinearLayout root holding title and content text, a content
 * container, and top and bottom arrow images. inflate builds the layout, and bind resolves
 * bottom_arrow, content, content_view, title and top_arrow by id in that order. It stops at the
 * first one missing and throws a NullPointerException with that view's name. The tooltip field is
 * the root itself, so it and getRoot() return one object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class LayoutTooltipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomArrow;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView title;

    /**
     * Holds the root LinearLayout, not a child; it is set from the cast in bind.
     */
    @NonNull
    public final LinearLayout tooltip;

    @NonNull
    public final ImageView topArrow;

    private LayoutTooltipBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
                                 @NonNull TextView content, @NonNull LinearLayout contentView,
                                 @NonNull TextView title, @NonNull LinearLayout tooltip,
                                 @NonNull ImageView topArrow) {
        this.rootView = rootView;
        this.bottomArrow = bottomArrow;
        this.content = content;
        this.contentView = contentView;
        this.title = title;
        this.tooltip = tooltip;
        this.topArrow = topArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from it; addView
        // runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTooltipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Five of the six public fields come from lookups here, and each failure leaves id on the
        // view that was not found.
        missingId: {
            id = R.id.bottom_arrow;
            ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast and reused rather than looked up by id; a root that is not a
            // LinearLayout throws ClassCastException here, before top_arrow is checked.
            LinearLayout tooltip = (LinearLayout) rootView;

            // This is the last lookup, so reaching the return below means all five ids were found.
            id = R.id.top_arrow;
            ImageView topArrow = ViewBindings.findChildViewById(rootView, id);
            if (topArrow == null) {
                break missingId;
            }

            // rootView and tooltip receive the same object.
            return new LayoutTooltipBinding((LinearLayout) rootView, bottomArrow, content,
                    contentView, title, tooltip, topArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
