/*
 * Binds the EV help banner layout, giving typed access to its title, description, action text and
 * image under a ConstraintLayout root. inflate builds the layout and passes the root to bind,
 * which resolves action, description, image and title in that order. All four must exist. The
 * first missing one ends the search and its resource name goes into a NullPointerException, so
 * later ids are not checked.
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

public final class LayoutEvHelpBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private LayoutEvHelpBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
                                      @NonNull TextView description, @NonNull ImageView image,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEvHelpBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvHelpBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent create layout params;
        // with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_ev_help_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvHelpBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if description is missing, id holds R.id.description when the break fires, and
        // image and title are never looked up.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new LayoutEvHelpBannerBinding((ConstraintLayout) rootView, action, description,
                    image, title);
        }
        // getResourceName returns the id in package:type/entry form, for instance ending in
        // ":id/description" for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
