/*
 * Binds the trip completed layout, rooted at a CoordinatorLayout, to typed references for its
 * seventeen child views, among them a custom NpsSlider, a RecyclerView and a MaterialButton.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and gives up at the first one absent, reporting that id's resource name in a
 * NullPointerException. Only a complete set reaches the private constructor, so every public field
 * of a returned binding is non-null, and getRoot hands back the root.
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

/**
 * Holds references to the Trip Completed view items.
 **/
public final class ActivityTripCompletedBinding implements ViewBinding {
    /**
     * The CoordinatorLayout returned by getRoot. It is the inflated root itself, not looked up by
     * id.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Kept as a plain View, so bind only checks that some view with this id exists, whatever its
     * class.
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

    @NonNull
    public final ConstraintLayout latenessMessagingInfo;

    @NonNull
    public final TextView latenessMessagingText;

    @NonNull
    public final LinearLayout npsChips;

    @NonNull
    public final RecyclerView npsRatingFlexBoxRecyclerView;

    @NonNull
    public final NpsSlider npsSlider;

    @NonNull
    public final LinearLayout npsTrip;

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
     * Private, so instances come only from bind after every lookup has succeeded. Arguments are
     * stored as given, with no further checks.
     */
    private ActivityTripCompletedBinding(@NonNull CoordinatorLayout rootView,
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
    public static ActivityTripCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout attributes get no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated view. When attachToParent is true, root is
        // added to parent by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_trip_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripCompletedBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            // Lookups run in this order, one per field, and id is reassigned before each one. It
            // therefore always names the lookup that broke out.
            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.description_sub_text;
            // findChildViewById's generic return is cast on assignment. A view with this id but an
            // incompatible class throws ClassCastException rather than being reported as missing.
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

            id = R.id.npsSlider;
            // The same cast applies to the custom NpsSlider: the found view must be that class or
            // a subclass of it.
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
            // A plain Button under this id would fail the cast to MaterialButton, not the null
            // check.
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

            // The root cast happens only here, after all seventeen lookups. A missing child is
            // therefore reported before a wrong root type would be.
            return new ActivityTripCompletedBinding((CoordinatorLayout) rootView, bottomSpacer,
                    descriptionSubText, endTimeLabel, endTimeText, latenessMessagingClock,
                    latenessMessagingInfo, latenessMessagingText, npsChips,
                    npsRatingFlexBoxRecyclerView, npsSlider, npsTrip, rateYourTripToolbar,
                    ratingBarTitle, ratingSubText, submitButton, tripCompletedScrollView,
                    vehicleImage);
        }
        // For example, if rating_sub_text is absent, id still holds R.id.rating_sub_text.
        // getResourceName then yields a name in package:id/entry form ending in
        // id/rating_sub_text, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
