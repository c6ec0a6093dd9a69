/*
 * Binds the location header list item, a LinearLayout root with a gutter view, a details
 * container, description and walking-time text, and a progress bar. inflate builds the layout, and
 * bind resolves gutter, location_description, location_details_container, location_walking_time
 * and progress_bar in that order. All five are required. The first one missing ends the search,
 * and its resource name is put in a NullPointerException. Fields are final and filled only through
 * bind, so a binding always carries all five views of one root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ListItemLocationHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View because only its presence and id are relied on here, not any subclass
     * behavior.
     */
    @NonNull
    public final View gutter;

    @NonNull
    public final TextView locationDescription;

    @NonNull
    public final LinearLayout locationDetailsContainer;

    @NonNull
    public final TextView locationWalkingTime;

    @NonNull
    public final ProgressBar progressBar;

    private ListItemLocationHeaderBinding(@NonNull LinearLayout rootView, @NonNull View gutter,
                                          @NonNull TextView locationDescription,
                                          @NonNull LinearLayout locationDetailsContainer,
                                          @NonNull TextView locationWalkingTime,
                                          @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.gutter = gutter;
        this.locationDescription = locationDescription;
        this.locationDetailsContainer = locationDetailsContainer;
        this.locationWalkingTime = locationWalkingTime;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets it build the root's layout params; a
        // true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.list_item_location_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLocationHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if location_walking_time is missing, the first three lookups succeed, id is
        // left at R.id.location_walking_time, and progress_bar is never searched.
        missingId: {
            id = R.id.gutter;
            View gutter = ViewBindings.findChildViewById(rootView, id);
            if (gutter == null) {
                break missingId;
            }

            id = R.id.location_description;
            TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
            if (locationDescription == null) {
                break missingId;
            }

            id = R.id.location_details_container;
            LinearLayout locationDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationDetailsContainer == null) {
                break missingId;
            }

            id = R.id.location_walking_time;
            TextView locationWalkingTime = ViewBindings.findChildViewById(rootView, id);
            if (locationWalkingTime == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another top element fails with
            // ClassCastException after all five lookups have succeeded.
            return new ListItemLocationHeaderBinding((LinearLayout) rootView, gutter,
                    locationDescription, locationDetailsContainer, locationWalkingTime,
                    progressBar);
        }
        // getResourceName turns the failed id into package:type/entry form, for the example above
        // ending in ":id/location_walking_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
