/*
 * Holds typed references to the views of the fragment_search_filter layout, whose root is a
 * CoordinatorLayout, so callers reach them through fields instead of repeated id lookups. inflate
 * builds the layout, optionally adds it to a parent and passes the root to bind; bind can also be
 * called directly on an existing view tree. bind checks the required ids one by one in a fixed
 * order and wraps the three included layouts in their own binding classes. Only when all of them
 * are found does it build the object. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.ServiceSelectionView;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;


/**
 * Every field is final and assigned once in the private constructor, so the references never
 * change after bind returns.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
    /**
     * Private and typed as CoordinatorLayout; getRoot returns it with that type, so callers need
     * no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Typed as plain View, so only the base View API is available on it without a cast; the same
     * holds for roundTripBottomSeparator, searchLocationBox and both times separators.
     */
    @NonNull
    public final View clickInterceptorMask;

    @NonNull
    public final ScreenListDateTimeItem endSelector;

    @NonNull
    public final ComposeView featuresList;

    /**
     * A binding for an included layout, not a View: it wraps the view found under flex_filters,
     * and the views inside that include are reached through its own fields.
     */
    @NonNull
    public final FlexFilterItemsBinding flexFilters;

    @NonNull
    public final LoadingIndicatorBinding loadingIndicator;

    @NonNull
    public final EditText locationText;

    @NonNull
    public final View roundTripBottomSeparator;

    /**
     * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
     * it references, so one call shows or hides several views together. The same applies to
     * serviceSelectorGroup and vehicleFilterGroup.
     */
    @NonNull
    public final Group roundTripGroup;

    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final FrameLayout searchFilterPickerBottomSheet;

    @NonNull
    public final NestedScrollView searchFilterScrollView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final View searchLocationBox;

    @NonNull
    public final PickUpAndDropOffTimesPicker searchTimesPicker;

    @NonNull
    public final ServiceSelectionView serviceSelector;

    @NonNull
    public final Group serviceSelectorGroup;

    @NonNull
    public final ScreenListDateTimeItem startSelector;

    @NonNull
    public final View timesSeparator;

    @NonNull
    public final View timesSeparatorTwo;

    @NonNull
    public final ToolbarFilterBinding toolbarFilterView;

    @NonNull
    public final Group vehicleFilterGroup;

    @NonNull
    public final TwoLineItem vehicleFilterItem;

    /**
     * Private, so instances come only from bind, which has checked each argument for null before
     * calling it.
     */
    private FragmentSearchFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull View clickInterceptorMask, @NonNull ScreenListDateTimeItem endSelector,
            @NonNull ComposeView featuresList, @NonNull FlexFilterItemsBinding flexFilters,
            @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull EditText locationText,
            @NonNull View roundTripBottomSeparator, @NonNull Group roundTripGroup,
            @NonNull MaterialButton searchButton, @NonNull FrameLayout searchFilterPickerBottomSheet,
            @NonNull NestedScrollView searchFilterScrollView, @NonNull ImageView searchIcon,
            @NonNull View searchLocationBox, @NonNull PickUpAndDropOffTimesPicker searchTimesPicker,
            @NonNull ServiceSelectionView serviceSelector, @NonNull Group serviceSelectorGroup,
            @NonNull ScreenListDateTimeItem startSelector, @NonNull View timesSeparator,
            @NonNull View timesSeparatorTwo, @NonNull ToolbarFilterBinding toolbarFilterView,
            @NonNull Group vehicleFilterGroup, @NonNull TwoLineItem vehicleFilterItem) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clickInterceptorMask = clickInterceptorMask;
        this.endSelector = endSelector;
        this.featuresList = featuresList;
        this.flexFilters = flexFilters;
        this.loadingIndicator = loadingIndicator;
        this.locationText = locationText;
        this.roundTripBottomSeparator = roundTripBottomSeparator;
        this.roundTripGroup = roundTripGroup;
        this.searchButton = searchButton;
        this.searchFilterPickerBottomSheet = searchFilterPickerBottomSheet;
        this.searchFilterScrollView = searchFilterScrollView;
        this.searchIcon = searchIcon;
        this.searchLocationBox = searchLocationBox;
        this.searchTimesPicker = searchTimesPicker;
        this.serviceSelector = serviceSelector;
        this.serviceSelectorGroup = serviceSelectorGroup;
        this.startSelector = startSelector;
        this.timesSeparator = timesSeparator;
        this.timesSeparatorTwo = timesSeparatorTwo;
        this.toolbarFilterView = toolbarFilterView;
        this.vehicleFilterGroup = vehicleFilterGroup;
        this.vehicleFilterItem = vehicleFilterItem;
    }

    /**
     * Returns the same view object that was passed to bind, already cast to CoordinatorLayout
     * there.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root's layout_
     * attributes get no parent to turn into layout params.
     */
    @NonNull
    public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, because with true
        // LayoutInflater would return the parent, while bind needs the layout's own root. parent
        // is still passed so the root receives layout params matching it.
        View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; the root becomes the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after the root has been added, so a missing view is reported with the
        // root already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of a fragment_search_filter layout; the final cast to
     * CoordinatorLayout throws ClassCastException for any other root type, even when every lookup
     * succeeds.
     */
    @NonNull
    public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appbar;
            // findChildViewById looks only at the descendants of rootView, not rootView itself,
            // and gives null when no descendant has the id.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.click_interceptor_mask;
            View clickInterceptorMask = ViewBindings.findChildViewById(rootView, id);
            if (clickInterceptorMask == null) {
                break missingId;
            }

            id = R.id.end_selector;
            ScreenListDateTimeItem endSelector = ViewBindings.findChildViewById(rootView, id);
            if (endSelector == null) {
                break missingId;
            }

            id = R.id.features_list;
            ComposeView featuresList = ViewBindings.findChildViewById(rootView, id);
            if (featuresList == null) {
                break missingId;
            }

            id = R.id.flex_filters;
            View flexFilters = ViewBindings.findChildViewById(rootView, id);
            if (flexFilters == null) {
                break missingId;
            }
            // The found view is passed to the nested binding's bind, and the field stores that
            // binding rather than the raw view.
            FlexFilterItemsBinding binding_flexFilters = FlexFilterItemsBinding.bind(flexFilters);

            id = R.id.loading_indicator;
            View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            // Same pattern as flex_filters; if loading_indicator is missing, the block is left
            // here before location_text is ever looked up.
            LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

            id = R.id.location_text;
            EditText locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.round_trip_bottom_separator;
            View roundTripBottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (roundTripBottomSeparator == null) {
                break missingId;
            }

            id = R.id.round_trip_group;
            // A Group is itself a View in the hierarchy, so it is found by id like any other child
            // and is required just as strictly.
            Group roundTripGroup = ViewBindings.findChildViewById(rootView, id);
            if (roundTripGroup == null) {
                break missingId;
            }

            id = R.id.search_button;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_filter_picker_bottom_sheet;
            FrameLayout searchFilterPickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterPickerBottomSheet == null) {
                break missingId;
            }

            id = R.id.search_filter_scroll_view;
            NestedScrollView searchFilterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterScrollView == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_location_box;
            View searchLocationBox = ViewBindings.findChildViewById(rootView, id);
            if (searchLocationBox == null) {
                break missingId;
            }

            id = R.id.search_times_picker;
            PickUpAndDropOffTimesPicker searchTimesPicker = ViewBindings.findChildViewById(rootView, id);
            if (searchTimesPicker == null) {
                break missingId;
            }

            id = R.id.service_selector;
            ServiceSelectionView serviceSelector = ViewBindings.findChildViewById(rootView, id);
            if (serviceSelector == null) {
                break missingId;
            }

            id = R.id.service_selector_group;
            Group serviceSelectorGroup = ViewBindings.findChildViewById(rootView, id);
            if (serviceSelectorGroup == null) {
                break missingId;
            }

            id = R.id.start_selector;
            ScreenListDateTimeItem startSelector = ViewBindings.findChildViewById(rootView, id);
            if (startSelector == null) {
                break missingId;
            }

            id = R.id.times_separator;
            View timesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (timesSeparator == null) {
                break missingId;
            }

            id = R.id.times_separator_two;
            View timesSeparatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (timesSeparatorTwo == null) {
                break missingId;
            }

            id = R.id.toolbar_filter_view;
            View toolbarFilterView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFilterView == null) {
                break missingId;
            }
            // The third included layout; its binding object, not the raw view, goes into
            // toolbarFilterView.
            ToolbarFilterBinding binding_toolbarFilterView = ToolbarFilterBinding.bind(toolbarFilterView);

            id = R.id.vehicle_filter_group;
            Group vehicleFilterGroup = ViewBindings.findChildViewById(rootView, id);
            if (vehicleFilterGroup == null) {
                break missingId;
            }

            // Checked last, so vehicle_filter_item is named in the exception only when every view
            // above it exists; if, say, search_button and vehicle_filter_item are both missing,
            // the message names search_button.
            id = R.id.vehicle_filter_item;
            TwoLineItem vehicleFilterItem = ViewBindings.findChildViewById(rootView, id);
            if (vehicleFilterItem == null) {
                break missingId;
            }

            // Reached only when all lookups found their views, so every constructor argument is
            // non-null.
            return new FragmentSearchFilterBinding((CoordinatorLayout) rootView, appbar,
                    clickInterceptorMask, endSelector, featuresList, binding_flexFilters,
                    binding_loadingIndicator, locationText, roundTripBottomSeparator,
                    roundTripGroup, searchButton, searchFilterPickerBottomSheet,
                    searchFilterScrollView, searchIcon, searchLocationBox, searchTimesPicker,
                    serviceSelector, serviceSelectorGroup, startSelector, timesSeparator,
                    timesSeparatorTwo, binding_toolbarFilterView, vehicleFilterGroup,
                    vehicleFilterItem);
        }
        // Turns the int id into a readable name such as com.dranoza.dranoza:id/search_button for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field, so a layout that lacks a
        // required view fails at bind time rather than at the first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
