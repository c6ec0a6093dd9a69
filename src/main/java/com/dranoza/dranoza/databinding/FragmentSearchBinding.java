/*
 * Holds typed references to the views of the fragment_search layout, so callers reach them through
 * fields instead of repeated id lookups. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or straight from bind with an already built view tree. bind
 * looks up each required view by id under the root and wraps the four included layouts in their
 * own binding classes. Only then does it call the private constructor, so no instance exists with
 * a missing view. If any lookup comes back empty, bind throws a NullPointerException naming that
 * id instead of returning.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.DranozaViewPager;


/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * same views for its whole life.
 */
public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout; getRoot exposes it with that narrower type, so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final FrameLayout bottomSheetContent;

    @NonNull
    public final FrameLayout bottomSheetSearchContainer;

    @NonNull
    public final ComposeView composePager;

    /**
     * Holds a binding for an included layout rather than a View; it wraps the view found under
     * flexible_search_banner, and the views inside the include are reached through its fields.
     */
    @NonNull
    public final FlexibleSearchMessageBannerBinding flexibleSearchBanner;

    @NonNull
    public final ProgressBar linearLoadingIndicator;

    @NonNull
    public final CoordinatorLayout mapView;

    @NonNull
    public final FrameLayout promoDetailsBottomSheetContainer;

    @NonNull
    public final RelativeLayout searchContentView;

    @NonNull
    public final FrameLayout searchMap;

    @NonNull
    public final SearchMapOverlayBinding searchMapOverlay;

    @NonNull
    public final ToolbarSearchBinding searchbar;

    @NonNull
    public final ShimmerFrameLayout shimmerFeedback;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VehicleListViewBinding vehicleListView;

    @NonNull
    public final DranozaViewPager viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which has already null-checked
     * every argument.
     */
    private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout bottomSheet, @NonNull FrameLayout bottomSheetContent,
            @NonNull FrameLayout bottomSheetSearchContainer, @NonNull ComposeView composePager,
            @NonNull FlexibleSearchMessageBannerBinding flexibleSearchBanner,
            @NonNull ProgressBar linearLoadingIndicator, @NonNull CoordinatorLayout mapView,
            @NonNull FrameLayout promoDetailsBottomSheetContainer, @NonNull RelativeLayout searchContentView,
            @NonNull FrameLayout searchMap, @NonNull SearchMapOverlayBinding searchMapOverlay,
            @NonNull ToolbarSearchBinding searchbar, @NonNull ShimmerFrameLayout shimmerFeedback,
            @NonNull Toolbar toolbar, @NonNull VehicleListViewBinding vehicleListView,
            @NonNull DranozaViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetSearchContainer = bottomSheetSearchContainer;
        this.composePager = composePager;
        this.flexibleSearchBanner = flexibleSearchBanner;
        this.linearLoadingIndicator = linearLoadingIndicator;
        this.mapView = mapView;
        this.promoDetailsBottomSheetContainer = promoDetailsBottomSheetContainer;
        this.searchContentView = searchContentView;
        this.searchMap = searchMap;
        this.searchMapOverlay = searchMapOverlay;
        this.searchbar = searchbar;
        this.shimmerFeedback = shimmerFeedback;
        this.toolbar = toolbar;
        this.vehicleListView = vehicleListView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same view object that was passed to bind, already narrowed to RelativeLayout by
     * the cast there.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root gets no layout params from a
     * parent and is not attached anywhere.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent instead of the layout's root, and bind needs the layout's root. Passing parent
        // still lets the root's layout_ attributes become layout params fitted to that parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException; the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view is reported only after the root has already
        // been attached to the parent.
        return bind(root);
    }

    /**
     * rootView must be the root of a fragment_search layout: it is cast to RelativeLayout at the
     * end, so a root of any other type throws ClassCastException even after every lookup succeeds.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // gives null when none of them has the id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_content;
            FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContent == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_search_container;
            FrameLayout bottomSheetSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSearchContainer == null) {
                break missingId;
            }

            id = R.id.compose_pager;
            ComposeView composePager = ViewBindings.findChildViewById(rootView, id);
            if (composePager == null) {
                break missingId;
            }

            id = R.id.flexible_search_banner;
            View flexibleSearchBanner = ViewBindings.findChildViewById(rootView, id);
            if (flexibleSearchBanner == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's bind, and the field keeps that
            // binding object rather than the raw view; the same pattern applies to
            // search_map_overlay, searchbar and vehicle_list_view.
            FlexibleSearchMessageBannerBinding binding_flexibleSearchBanner = FlexibleSearchMessageBannerBinding.bind(flexibleSearchBanner);

            id = R.id.linear_loading_indicator;
            ProgressBar linearLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.map_view;
            CoordinatorLayout mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.promo_details_bottom_sheet_container;
            FrameLayout promoDetailsBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoDetailsBottomSheetContainer == null) {
                break missingId;
            }

            id = R.id.search_content_view;
            RelativeLayout searchContentView = ViewBindings.findChildViewById(rootView, id);
            if (searchContentView == null) {
                break missingId;
            }

            id = R.id.search_map;
            FrameLayout searchMap = ViewBindings.findChildViewById(rootView, id);
            if (searchMap == null) {
                break missingId;
            }

            id = R.id.search_map_overlay;
            View searchMapOverlay = ViewBindings.findChildViewById(rootView, id);
            if (searchMapOverlay == null) {
                break missingId;
            }
            SearchMapOverlayBinding binding_searchMapOverlay = SearchMapOverlayBinding.bind(searchMapOverlay);

            id = R.id.searchbar;
            View searchbar = ViewBindings.findChildViewById(rootView, id);
            if (searchbar == null) {
                break missingId;
            }
            ToolbarSearchBinding binding_searchbar = ToolbarSearchBinding.bind(searchbar);

            id = R.id.shimmer_feedback;
            ShimmerFrameLayout shimmerFeedback = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFeedback == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both toolbar and view_pager are missing, the
            // block is left here first and the exception names toolbar, never view_pager.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vehicle_list_view;
            View vehicleListView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleListView == null) {
                break missingId;
            }
            VehicleListViewBinding binding_vehicleListView = VehicleListViewBinding.bind(vehicleListView);

            id = R.id.view_pager;
            DranozaViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, so every constructor argument
            // is non-null.
            return new FragmentSearchBinding((RelativeLayout) rootView, appBarLayout, bottomSheet,
                    bottomSheetContent, bottomSheetSearchContainer, composePager,
                    binding_flexibleSearchBanner, linearLoadingIndicator, mapView,
                    promoDetailsBottomSheetContainer, searchContentView, searchMap,
                    binding_searchMapOverlay, binding_searchbar, shimmerFeedback, toolbar,
                    binding_vehicleListView, viewPager);
        }
        // id is a generated R.id value, so it resolves to a full name in package:type/entry form,
        // e.g. com.dranoza.dranoza:id/toolbar, which then becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field, so the failure shows up at bind
        // time rather than at the first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
