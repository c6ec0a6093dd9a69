/*
 * Wraps an inflated check_box_multi_line_item layout and holds typed references to its check box
 * and description text, so callers avoid repeated lookups. Callers get an instance either from
 * inflate, which builds the view tree and then delegates to bind, or by calling bind directly on
 * an existing root. bind fails fast if either child is absent.
 */
package com.dranoza.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.R;

public final class CheckBoxMultiLineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxIcon;

    @NonNull
    public final TextView description;

    private CheckBoxMultiLineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkboxIcon, @NonNull TextView description) {
        this.rootView = rootView;
        this.checkboxIcon = checkboxIcon;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
     * the view itself. Parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static CheckBoxMultiLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_box_multi_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxMultiLineItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its resource ID in id before searching, so breaking out of this block
        // leaves id naming the first child that was not found.
        missingId: {
            id = R.id.checkbox_icon;
            AppCompatCheckBox checkboxIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkboxIcon == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            return new CheckBoxMultiLineItemBinding((ConstraintLayout) rootView, checkboxIcon,
                    description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
