/*
 * Gives typed access to the views of the fragment_timeliness layout, including a nested
 * LoadingIndicatorBinding for the loading indicator subtree. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up sixteen children by id in a fixed order, wraps
 * the loading indicator view in its own binding, and reuses the root FrameLayout as
 * timelinessView. Only after all of that does it call the private constructor. The first id with
 * no matching child stops the lookups and is reported in a NullPointerException, so a binding
 * exists only when every listed view was found.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FragmentTimelinessBinding implements ViewBinding {
    /**
     * The FrameLayout returned by getRoot; bind passes the same object as timelinessView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView categoryScoreIcon;

    @NonNull
    public final TextView categoryScoreText;

    /**
     * Typed as plain View, so any view class under this id passes the lookup without a cast
     * failure; the same holds for timelinessPercentageView and tripSeparatorView.
     */
    @NonNull
    public final View hoursSeparatorView;

    /**
     * Not a raw view: this is the child with id loading_indicator_view wrapped by
     * LoadingIndicatorBinding.bind, so its inner views are reached through this object.
     */
    @NonNull
    public final LoadingIndicatorBinding loadingIndicatorView;

    @NonNull
    public final ImageView timelinessClose;

    @NonNull
    public final ImageView timelinessInfo;

    @NonNull
    public final TextView timelinessPercentage;

    @NonNull
    public final View timelinessPercentageView;

    @NonNull
    public final TextView timelinessTotalHours;

    @NonNull
    public final TextView timelinessTotalMiles;

    @NonNull
    public final TextView timelinessTotalTrips;

    /**
     * The root itself under a second name; bind casts the root rather than searching for it.
     */
    @NonNull
    public final FrameLayout timelinessView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView totalHoursTitle;

    @NonNull
    public final TextView totalMilesTitle;

    @NonNull
    public final TextView totalTripTitle;

    @NonNull
    public final View tripSeparatorView;

    /**
     * Private, so instances come only from bind, which checks every child view before calling
     * this.
     */
    private FragmentTimelinessBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView categoryScoreIcon, @NonNull TextView categoryScoreText,
            @NonNull View hoursSeparatorView, @NonNull LoadingIndicatorBinding loadingIndicatorView,
            @NonNull ImageView timelinessClose, @NonNull ImageView timelinessInfo,
            @NonNull TextView timelinessPercentage, @NonNull View timelinessPercentageView,
            @NonNull TextView timelinessTotalHours, @NonNull TextView timelinessTotalMiles,
            @NonNull TextView timelinessTotalTrips, @NonNull FrameLayout timelinessView,
            @NonNull TextView titleView, @NonNull TextView totalHoursTitle,
            @NonNull TextView totalMilesTitle, @NonNull TextView totalTripTitle,
            @NonNull View tripSeparatorView) {
        this.rootView = rootView;
        this.categoryScoreIcon = categoryScoreIcon;
        this.categoryScoreText = categoryScoreText;
        this.hoursSeparatorView = hoursSeparatorView;
        this.loadingIndicatorView = loadingIndicatorView;
        this.timelinessClose = timelinessClose;
        this.timelinessInfo = timelinessInfo;
        this.timelinessPercentage = timelinessPercentage;
        this.timelinessPercentageView = timelinessPercentageView;
        this.timelinessTotalHours = timelinessTotalHours;
        this.timelinessTotalMiles = timelinessTotalMiles;
        this.timelinessTotalTrips = timelinessTotalTrips;
        this.timelinessView = timelinessView;
        this.titleView = titleView;
        this.totalHoursTitle = totalHoursTitle;
        this.totalMilesTitle = totalMilesTitle;
        this.totalTripTitle = totalTripTitle;
        this.tripSeparatorView = tripSeparatorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimelinessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no container to resolve against;
        // prefer the three-argument form when a parent exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind expects, while parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_timeliness, parent, false);
        // A true flag with a null parent throws here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelinessBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it identifies the missing child.
        int id;
        // For example, if timeliness_info is missing, the first five lookups succeed, including
        // the loading indicator and its nested bind. id is left at R.id.timeliness_info, and break
        // skips the remaining ten lookups and the constructor.
        missingId: {
            id = R.id.category_score_icon;
            ImageView categoryScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryScoreIcon == null) {
                break missingId;
            }

            id = R.id.category_score_text;
            TextView categoryScoreText = ViewBindings.findChildViewById(rootView, id);
            if (categoryScoreText == null) {
                break missingId;
            }

            id = R.id.hours_separator_view;
            View hoursSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (hoursSeparatorView == null) {
                break missingId;
            }

            // Found as a plain View first so the null check runs before
            // LoadingIndicatorBinding.bind is handed it.
            id = R.id.loading_indicator_view;
            View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicatorView == null) {
                break missingId;
            }
            // The nested binding is built before the later lookups; if a later id turns out
            // missing, this object is simply dropped.
            LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

            id = R.id.timeliness_close;
            ImageView timelinessClose = ViewBindings.findChildViewById(rootView, id);
            if (timelinessClose == null) {
                break missingId;
            }

            id = R.id.timeliness_info;
            ImageView timelinessInfo = ViewBindings.findChildViewById(rootView, id);
            if (timelinessInfo == null) {
                break missingId;
            }

            id = R.id.timeliness_percentage;
            TextView timelinessPercentage = ViewBindings.findChildViewById(rootView, id);
            if (timelinessPercentage == null) {
                break missingId;
            }

            id = R.id.timeliness_percentage_view;
            View timelinessPercentageView = ViewBindings.findChildViewById(rootView, id);
            if (timelinessPercentageView == null) {
                break missingId;
            }

            id = R.id.timeliness_total_hours;
            TextView timelinessTotalHours = ViewBindings.findChildViewById(rootView, id);
            if (timelinessTotalHours == null) {
                break missingId;
            }

            id = R.id.timeliness_total_miles;
            TextView timelinessTotalMiles = ViewBindings.findChildViewById(rootView, id);
            if (timelinessTotalMiles == null) {
                break missingId;
            }

            id = R.id.timeliness_total_trips;
            TextView timelinessTotalTrips = ViewBindings.findChildViewById(rootView, id);
            if (timelinessTotalTrips == null) {
                break missingId;
            }

            // The root is taken by cast, not lookup, because the child search looks below the
            // root. A root that is not a FrameLayout throws ClassCastException here, after eleven
            // lookups have already run.
            FrameLayout timelinessView = (FrameLayout) rootView;

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.total_hours_title;
            TextView totalHoursTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalHoursTitle == null) {
                break missingId;
            }

            id = R.id.total_miles_title;
            TextView totalMilesTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalMilesTitle == null) {
                break missingId;
            }

            id = R.id.total_trip_title;
            TextView totalTripTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTripTitle == null) {
                break missingId;
            }

            id = R.id.trip_separator_view;
            View tripSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (tripSeparatorView == null) {
                break missingId;
            }

            // Reached only once all sixteen lookups succeed; rootView and timelinessView receive
            // the same FrameLayout.
            return new FragmentTimelinessBinding((FrameLayout) rootView, categoryScoreIcon,
                    categoryScoreText, hoursSeparatorView, binding_loadingIndicatorView,
                    timelinessClose, timelinessInfo, timelinessPercentage,
                    timelinessPercentageView, timelinessTotalHours, timelinessTotalMiles,
                    timelinessTotalTrips, timelinessView, titleView, totalHoursTitle,
                    totalMilesTitle, totalTripTitle, tripSeparatorView);
        }
        // For a missing title the message reads "Missing required view with ID:
        // com.dranoza.dranoza:id/title_view".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves bind and both inflate overloads without a throws clause, and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
