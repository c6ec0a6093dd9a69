/*
 * Holds typed references to the four children of the country_selector layout under a LinearLayout
 * root: an anchor image, a text input, an icon and a prefix label. inflate creates the tree and
 * hands it to bind, and bind can also be used alone on a view that is already inflated.
 * Construction happens only inside bind, after every child has been found, so each public field is
 * non-null.
 */
package com.dranoza.sharedui.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.dranoza.sharedui.R;

public final class CountrySelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView countrySelectorAnchor;

    @NonNull
    public final TextInputEditText countrySelectorEdittext;

    @NonNull
    public final ImageView countrySelectorIcon;

    @NonNull
    public final TextView countrySelectorPrefix;

    private CountrySelectorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView countrySelectorAnchor,
            @NonNull TextInputEditText countrySelectorEdittext,
            @NonNull ImageView countrySelectorIcon, @NonNull TextView countrySelectorPrefix) {
        this.rootView = rootView;
        this.countrySelectorAnchor = countrySelectorAnchor;
        this.countrySelectorEdittext = countrySelectorEdittext;
        this.countrySelectorIcon = countrySelectorIcon;
        this.countrySelectorPrefix = countrySelectorPrefix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view, and the explicit addView
        // below does it instead. That call throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.country_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountrySelectorBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched in a fixed order: anchor, edit text, icon, prefix. On the first
        // miss, control jumps past the return with id still holding that child's ID.
        missingId: {
            id = R.id.country_selector_anchor;
            ImageView countrySelectorAnchor = ViewBindings.findChildViewById(rootView, id);
            if (countrySelectorAnchor == null) {
                break missingId;
            }

            id = R.id.country_selector_edittext;
            TextInputEditText countrySelectorEdittext = ViewBindings.findChildViewById(rootView, id);
            if (countrySelectorEdittext == null) {
                break missingId;
            }

            id = R.id.country_selector_icon;
            ImageView countrySelectorIcon = ViewBindings.findChildViewById(rootView, id);
            if (countrySelectorIcon == null) {
                break missingId;
            }

            id = R.id.country_selector_prefix;
            TextView countrySelectorPrefix = ViewBindings.findChildViewById(rootView, id);
            if (countrySelectorPrefix == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type raises
            // ClassCastException.
            return new CountrySelectorBinding((LinearLayout) rootView, countrySelectorAnchor,
                    countrySelectorEdittext, countrySelectorIcon, countrySelectorPrefix);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
