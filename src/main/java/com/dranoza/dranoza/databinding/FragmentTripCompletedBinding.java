/*
 * Provides typed handles to the views of the fragment_trip_completed layout, whose root is a
 * CoordinatorLayout. Besides toolbar, text, image, list and submit-button views, it holds an
 * NpsSlider from com.dranoza.sharedui.components. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds seventeen children by id in a fixed order and stops at the
 * first one that is absent. Only when all are present does it build the binding through the
 * private constructor. A missing id ends in a NullPointerException naming it, and the root itself
 * is only cast to CoordinatorLayout, in the final return.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.NpsSlider;
import com.dranoza.dranoza.R;

public final class FragmentTripCompletedBinding implements ViewBinding {
    /**
     * Set from the cast in bind's return statement, so a root of another class fails only after
     * all seventeen lookups have succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Plain View type, so any view class with this id is accepted.
     */
    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final TextView descriptionSubText;

    @NonNull
    public final TextView endTimeLabel;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final ImageView latenessMessagingClock;

    /**
     * Typed as ConstraintLayout, so the view with this id must be one, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout latenessMessagingInfo;

    @NonNull
    public final TextView latenessMessagingText;

    @NonNull
    public final LinearLayout npsChips;

    @NonNull
    public final RecyclerView npsRatingFlexBoxRecyclerView;

    /**
     * A custom view type; bind needs the view under R.id.npsSlider to be an NpsSlider instance.
     */
    @NonNull
    public final NpsSlider npsSlider;

    @NonNull
    public final LinearLayout npsTrip;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a layout using the
     * platform class would fail the cast in bind.
     */
    @NonNull
    public final Toolbar rateYourTripToolbar;

    @NonNull
    public final TextView ratingBarTitle;

    @NonNull
    public final TextView ratingSubText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final NestedScrollView tripCompletedScrollView;

    @NonNull
    public final ImageView vehicleImage;

    /**
     * Private, so instances come only from bind after every child view has been found.
     */
    private FragmentTripCompletedBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View bottomSpacer, @NonNull TextView descriptionSubText,
            @NonNull TextView endTimeLabel, @NonNull TextView endTimeText,
            @NonNull ImageView latenessMessagingClock,
            @NonNull ConstraintLayout latenessMessagingInfo,
            @NonNull TextView latenessMessagingText, @NonNull LinearLayout npsChips,
            @NonNull RecyclerView npsRatingFlexBoxRecyclerView, @NonNull NpsSlider npsSlider,
            @NonNull LinearLayout npsTrip, @NonNull Toolbar rateYourTripToolbar,
            @NonNull TextView ratingBarTitle, @NonNull TextView ratingSubText,
            @NonNull MaterialButton submitButton, @NonNull NestedScrollView tripCompletedScrollView,
            @NonNull ImageView vehicleImage) {
        this.rootView = rootView;
        this.bottomSpacer = bottomSpacer;
        this.descriptionSubText = descriptionSubText;
        this.endTimeLabel = endTimeLabel;
        this.endTimeText = endTimeText;
        this.latenessMessagingClock = latenessMessagingClock;
        this.latenessMessagingInfo = latenessMessagingInfo;
        this.latenessMessagingText = latenessMessagingText;
        this.npsChips = npsChips;
        this.npsRatingFlexBoxRecyclerView = npsRatingFlexBoxRecyclerView;
        this.npsSlider = npsSlider;
        this.npsTrip = npsTrip;
        this.rateYourTripToolbar = rateYourTripToolbar;
        this.ratingBarTitle = ratingBarTitle;
        this.ratingSubText = ratingSubText;
        this.submitButton = submitButton;
        this.tripCompletedScrollView = tripCompletedScrollView;
        this.vehicleImage = vehicleImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTripCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are not applied; use the
        // three-argument form when a container exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTripCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the CoordinatorLayout root rather than parent,
        // and bind needs exactly that view.
        View root = inflater.inflate(R.layout.fragment_trip_completed, parent, false);
        // attachToParent true requires a non-null parent, or addView throws before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTripCompletedBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; the message after the block is built from it.
        int id;
        // For example, if nps_trip is missing, the ten lookups from bottom_spacer through
        // npsSlider succeed, id stays R.id.nps_trip, and break skips the last six lookups and the
        // constructor.
        missingId: {
            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.description_sub_text;
            TextView descriptionSubText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSubText == null) {
                break missingId;
            }

            id = R.id.end_time_label;
            TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLabel == null) {
                break missingId;
            }

            id = R.id.end_time_text;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.lateness_messaging_clock;
            ImageView latenessMessagingClock = ViewBindings.findChildViewById(rootView, id);
            if (latenessMessagingClock == null) {
                break missingId;
            }

            // Lookups match by id only, so a child that is present but hidden or gone still binds.
            id = R.id.lateness_messaging_info;
            ConstraintLayout latenessMessagingInfo = ViewBindings.findChildViewById(rootView, id);
            if (latenessMessagingInfo == null) {
                break missingId;
            }

            id = R.id.lateness_messaging_text;
            TextView latenessMessagingText = ViewBindings.findChildViewById(rootView, id);
            if (latenessMessagingText == null) {
                break missingId;
            }

            id = R.id.nps_chips;
            LinearLayout npsChips = ViewBindings.findChildViewById(rootView, id);
            if (npsChips == null) {
                break missingId;
            }

            id = R.id.nps_rating_flex_box_recycler_view;
            RecyclerView npsRatingFlexBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (npsRatingFlexBoxRecyclerView == null) {
                break missingId;
            }

            // This is the only camel-case id in the layout, so it appears as R.id.npsSlider and as
            // id/npsSlider in an error message.
            id = R.id.npsSlider;
            NpsSlider npsSlider = ViewBindings.findChildViewById(rootView, id);
            if (npsSlider == null) {
                break missingId;
            }

            id = R.id.nps_trip;
            LinearLayout npsTrip = ViewBindings.findChildViewById(rootView, id);
            if (npsTrip == null) {
                break missingId;
            }

            id = R.id.rate_your_trip_toolbar;
            Toolbar rateYourTripToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rateYourTripToolbar == null) {
                break missingId;
            }

            id = R.id.rating_bar_title;
            TextView ratingBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarTitle == null) {
                break missingId;
            }

            id = R.id.rating_sub_text;
            TextView ratingSubText = ViewBindings.findChildViewById(rootView, id);
            if (ratingSubText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.trip_completed_scroll_view;
            NestedScrollView tripCompletedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tripCompletedScrollView == null) {
                break missingId;
            }

            id = R.id.vehicle_image;
            ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImage == null) {
                break missingId;
            }

            // The CoordinatorLayout cast happens only here; a root of another class throws
            // ClassCastException instead of the missing-id error.
            return new FragmentTripCompletedBinding((CoordinatorLayout) rootView, bottomSpacer,
                    descriptionSubText, endTimeLabel, endTimeText, latenessMessagingClock,
                    latenessMessagingInfo, latenessMessagingText, npsChips,
                    npsRatingFlexBoxRecyclerView, npsSlider, npsTrip, rateYourTripToolbar,
                    ratingBarTitle, ratingSubText, submitButton, tripCompletedScrollView,
                    vehicleImage);
        }
        // The name comes from the last id tried, e.g. "Missing required view with ID:
        // com.dranoza.dranoza:id/submit_button". An id unknown to Resources would throw
        // NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of bind and both inflate overloads to the caller, and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
