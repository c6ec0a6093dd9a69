/*
 * Binds the damage car hub layout, rooted at a CoordinatorLayout, to typed references for its
 * child views and two included layouts. inflate creates the tree and passes its root to bind. bind
 * checks nine ids in a fixed order and stops at the first one absent. Only when every lookup
 * succeeds is the private constructor called, so each public field of a returned binding is
 * non-null.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * Holds references to the views of the damage car hub activity layout.
 **/
public final class ActivityDamageCarHubBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same CoordinatorLayout as rootView, because bind assigns both from the root.
     */
    @NonNull
    public final CoordinatorLayout damageCarHubRoot;

    @NonNull
    public final LinearLayout damageHubDetails;

    /**
     * This and loadingIndicatorView are bindings of included layouts, not views. Each is made by
     * passing the found child view to that layout's own bind method.
     */
    @NonNull
    public final DamageCarHubViewBinding damageHubView;

    @NonNull
    public final LoadingIndicatorBinding loadingIndicatorView;

    /**
     * A CoordinatorLayout found by id below the root, separate from the root reference held in
     * damageCarHubRoot.
     */
    @NonNull
    public final CoordinatorLayout reportDirtyView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ScrollView scroller;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDamageCarHubBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout damageCarHubRoot,
            @NonNull LinearLayout damageHubDetails,
            @NonNull DamageCarHubViewBinding damageHubView,
            @NonNull LoadingIndicatorBinding loadingIndicatorView,
            @NonNull CoordinatorLayout reportDirtyView, @NonNull Button saveButton,
            @NonNull ScrollView scroller, @NonNull TextView subTitleText,
            @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.damageCarHubRoot = damageCarHubRoot;
        this.damageHubDetails = damageHubDetails;
        this.damageHubView = damageHubView;
        this.loadingIndicatorView = loadingIndicatorView;
        this.reportDirtyView = reportDirtyView;
        this.saveButton = saveButton;
        this.scroller = scroller;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDamageCarHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDamageCarHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the inflated root instead of the parent.
        // attachToParent true then adds it by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_damage_car_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDamageCarHubBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a CoordinatorLayout throws
            // ClassCastException even when every child id is present.
            CoordinatorLayout damageCarHubRoot = (CoordinatorLayout) rootView;

            id = R.id.damage_hub_details;
            // findChildViewById has a generic return, so this assignment casts. A view with this
            // id but an incompatible class throws ClassCastException instead of breaking out as
            // missing.
            LinearLayout damageHubDetails = ViewBindings.findChildViewById(rootView, id);
            if (damageHubDetails == null) {
                break missingId;
            }

            id = R.id.damage_hub_view;
            View damageHubView = ViewBindings.findChildViewById(rootView, id);
            if (damageHubView == null) {
                break missingId;
            }
            // Any failure inside the included layout's own bind propagates from here unchanged.
            DamageCarHubViewBinding binding_damageHubView = DamageCarHubViewBinding.bind(damageHubView);

            id = R.id.loading_indicator_view;
            View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicatorView == null) {
                break missingId;
            }
            // Created only after damage_hub_view was bound, so a failure in the first included
            // binding stops bind before this one is tried.
            LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

            id = R.id.report_dirty_view;
            CoordinatorLayout reportDirtyView = ViewBindings.findChildViewById(rootView, id);
            if (reportDirtyView == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scroller;
            ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.sub_title_text;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDamageCarHubBinding((CoordinatorLayout) rootView, damageCarHubRoot,
                    damageHubDetails, binding_damageHubView, binding_loadingIndicatorView,
                    reportDirtyView, saveButton, scroller, subTitleText, titleText, toolbar);
        }
        // id holds the first id not found. If save_button and toolbar are both absent, only
        // save_button is reported, since the lookups stop there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
