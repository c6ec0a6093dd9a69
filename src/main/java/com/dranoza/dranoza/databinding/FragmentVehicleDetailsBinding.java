/*
 * Wraps the view tree inflated from R.layout.fragment_vehicle_details in one object that holds a
 * typed reference to each of 22 required children, so callers read fields instead of searching the
 * tree. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * id in a fixed order and wraps each included sub-layout in that sub-layout's own binding class.
 * Only after all lookups succeed does it call the private constructor. As a result, bind either
 * returns an object whose fields are all set, or throws and names the first id it could not find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

/**
 * The class is final and its only constructor is private, so bind is the single way to build an
 * instance, and every instance holds references resolved from one view tree.
 */
public final class FragmentVehicleDetailsBinding implements ViewBinding {
    /**
     * This is private and exposed only through getRoot; bind casts the passed root to
     * CoordinatorLayout, and that cast runs only after every child lookup has succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    
    /**
     * This holds a nested binding, not a View: bind passes the view found under
     * R.id.availability_layout to AvailabilityViewBinding.bind, so that sub-layout's children are
     * reached through this object.
     */
    @NonNull
    public final AvailabilityViewBinding availabilityLayout;
    
    @NonNull
    public final FrameLayout bottomSheetContainer;
    
    /**
     * This is declared as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View clickInterceptorMask;
    
    /**
     * This is a nested binding built from the view found under R.id.daily_rate_vehicle_view, not
     * the view itself.
     */
    @NonNull
    public final DailyRateVehicleViewBinding dailyRateVehicleView;
    
    /**
     * dropoff and pickup share one widget type and differ only by the id each was found under, so
     * they are easy to swap by mistake.
     */
    @NonNull
    public final ScreenListDateTimeItem dropoff;
    
    @NonNull
    public final TextView estimateDetails;
    
    @NonNull
    public final TextView estimateLoading;
    
    /**
     * A Guideline is a View that is not drawn, yet it is looked up and null-checked like every
     * other required child, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;
    
    /**
     * This is a nested binding built from the view found under R.id.loading_indicator_view.
     */
    @NonNull
    public final LoadingIndicatorBinding loadingIndicatorView;
    
    @NonNull
    public final TextView locationDescription;
    
    @NonNull
    public final FrameLayout locationMapFragment;
    
    @NonNull
    public final MaterialButton nextButton;
    
    @NonNull
    public final FrameLayout pickerBottomSheet;
    
    @NonNull
    public final ScreenListDateTimeItem pickup;
    
    @NonNull
    public final CardView priceCard;
    
    @NonNull
    public final PickUpAndDropOffTimesPicker searchTimesPicker;
    
    @NonNull
    public final TextView tripAddOnText;
    
    @NonNull
    public final TextView tripOverageCost;
    
    @NonNull
    public final NestedScrollView vehicleDetailsScrollView;
    
    @NonNull
    public final VehicleFeaturesView vehicleFeaturesView;
    
    /**
     * Only the container view is held here; any fragment placed inside it is not referenced by
     * this binding.
     */
    @NonNull
    public final FragmentContainerView vehicleLocationFragment;
    
    /**
     * This is a nested binding built from the view found under R.id.vehicle_toolbar.
     */
    @NonNull
    public final CollapsingToolbarVehicleDetailsNewBinding vehicleToolbar;
    
    private FragmentVehicleDetailsBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AvailabilityViewBinding availabilityLayout,
            @NonNull final FrameLayout bottomSheetContainer,
            @NonNull final View clickInterceptorMask,
            @NonNull final DailyRateVehicleViewBinding dailyRateVehicleView,
            @NonNull final ScreenListDateTimeItem dropoff,
            @NonNull final TextView estimateDetails, @NonNull final TextView estimateLoading,
            @NonNull final Guideline guideline,
            @NonNull final LoadingIndicatorBinding loadingIndicatorView,
            @NonNull final TextView locationDescription,
            @NonNull final FrameLayout locationMapFragment,
            @NonNull final MaterialButton nextButton,
            @NonNull final FrameLayout pickerBottomSheet,
            @NonNull final ScreenListDateTimeItem pickup, @NonNull final CardView priceCard,
            @NonNull final PickUpAndDropOffTimesPicker searchTimesPicker,
            @NonNull final TextView tripAddOnText, @NonNull final TextView tripOverageCost,
            @NonNull final NestedScrollView vehicleDetailsScrollView,
            @NonNull final VehicleFeaturesView vehicleFeaturesView,
            @NonNull final FragmentContainerView vehicleLocationFragment,
            @NonNull final CollapsingToolbarVehicleDetailsNewBinding vehicleToolbar) {
        this.rootView = rootView;
        this.availabilityLayout = availabilityLayout;
        this.bottomSheetContainer = bottomSheetContainer;
        this.clickInterceptorMask = clickInterceptorMask;
        this.dailyRateVehicleView = dailyRateVehicleView;
        this.dropoff = dropoff;
        this.estimateDetails = estimateDetails;
        this.estimateLoading = estimateLoading;
        this.guideline = guideline;
        this.loadingIndicatorView = loadingIndicatorView;
        this.locationDescription = locationDescription;
        this.locationMapFragment = locationMapFragment;
        this.nextButton = nextButton;
        this.pickerBottomSheet = pickerBottomSheet;
        this.pickup = pickup;
        this.priceCard = priceCard;
        this.searchTimesPicker = searchTimesPicker;
        this.tripAddOnText = tripAddOnText;
        this.tripOverageCost = tripOverageCost;
        this.vehicleDetailsScrollView = vehicleDetailsScrollView;
        this.vehicleFeaturesView = vehicleFeaturesView;
        this.vehicleLocationFragment = vehicleLocationFragment;
        this.vehicleToolbar = vehicleToolbar;
    }
    
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This returns the same root object that was passed to bind, so its identity matches the
        // view the caller inflated.
        return rootView;
    }
    
    @NonNull
    public static FragmentVehicleDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflater cannot build LayoutParams from the root element's layout
        // attributes, so the caller must supply them when adding the view somewhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentVehicleDetailsBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attach is always passed as false. With true, inflate would return the parent instead of
        // the layout's root, and bind needs the layout's own root. Passing parent still lets the
        // inflater create LayoutParams suited to the parent's type.
        final View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so parent must be non-null whenever
            // attachToParent is true, or this call throws NullPointerException.
            parent.addView(root);
        }
        // If attachToParent was true, the root has already been added to parent and stays there
        // even if bind throws for a missing id.
        return bind(root);
    }
    
    @NonNull
    public static FragmentVehicleDetailsBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup is nested inside the previous null test, so the first null skips all later
        // lookups. No break statement is needed: control falls past the closing braces to the
        // throw below.
        missingId: {
            // id is reassigned before every lookup, so at the throw it holds the first id that was
            // not found. For example, if both R.id.dropoff and R.id.pickup are absent, dropoff is
            // checked first, the chain stops there, and only dropoff is named.
            id = R.id.availability_layout;
            // findChildViewById searches only below rootView. If rootView is not a ViewGroup it
            // returns null, so the chain stops here and the message names
            // R.id.availability_layout.
            final View availabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (availabilityLayout != null) {
                // The nested binding is built as soon as its view is found, before any later id is
                // checked.
                final AvailabilityViewBinding binding_availabilityLayout = AvailabilityViewBinding.bind(availabilityLayout);
                id = R.id.bottom_sheet_container;
                final FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomSheetContainer != null) {
                    id = R.id.click_interceptor_mask;
                    final View clickInterceptorMask = ViewBindings.findChildViewById(rootView, id);
                    if (clickInterceptorMask != null) {
                        id = R.id.daily_rate_vehicle_view;
                        final View dailyRateVehicleView = ViewBindings.findChildViewById(rootView, id);
                        if (dailyRateVehicleView != null) {
                            final DailyRateVehicleViewBinding binding_dailyRateVehicleView = DailyRateVehicleViewBinding.bind(dailyRateVehicleView);
                            id = R.id.dropoff;
                            // The generic result is cast to the declared widget type. A view of
                            // some other class under this id fails here with ClassCastException
                            // rather than yielding null.
                            final ScreenListDateTimeItem dropoff = ViewBindings.findChildViewById(rootView, id);
                            if (dropoff != null) {
                                id = R.id.estimate_details;
                                final TextView estimateDetails = ViewBindings.findChildViewById(rootView, id);
                                if (estimateDetails != null) {
                                    id = R.id.estimate_loading;
                                    final TextView estimateLoading = ViewBindings.findChildViewById(rootView, id);
                                    if (estimateLoading != null) {
                                        id = R.id.guideline;
                                        final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                        if (guideline != null) {
                                            id = R.id.loading_indicator_view;
                                            final View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
                                            if (loadingIndicatorView != null) {
                                                final LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);
                                                id = R.id.location_description;
                                                final TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
                                                if (locationDescription != null) {
                                                    id = R.id.location_map_fragment;
                                                    final FrameLayout locationMapFragment = ViewBindings.findChildViewById(rootView, id);
                                                    if (locationMapFragment != null) {
                                                        id = R.id.next_button;
                                                        final MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (nextButton != null) {
                                                            id = R.id.picker_bottom_sheet;
                                                            final FrameLayout pickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
                                                            if (pickerBottomSheet != null) {
                                                                id = R.id.pickup;
                                                                final ScreenListDateTimeItem pickup = ViewBindings.findChildViewById(rootView, id);
                                                                if (pickup != null) {
                                                                    id = R.id.price_card;
                                                                    final CardView priceCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (priceCard != null) {
                                                                        id = R.id.search_times_picker;
                                                                        final PickUpAndDropOffTimesPicker searchTimesPicker = ViewBindings.findChildViewById(rootView, id);
                                                                        if (searchTimesPicker != null) {
                                                                            id = R.id.trip_add_on_text;
                                                                            final TextView tripAddOnText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tripAddOnText != null) {
                                                                                id = R.id.trip_overage_cost;
                                                                                final TextView tripOverageCost = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tripOverageCost != null) {
                                                                                    id = R.id.vehicle_details_scroll_view;
                                                                                    final NestedScrollView vehicleDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (vehicleDetailsScrollView != null) {
                                                                                        id = R.id.vehicle_features_view;
                                                                                        final VehicleFeaturesView vehicleFeaturesView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (vehicleFeaturesView != null) {
                                                                                            id = R.id.vehicle_location_fragment;
                                                                                            final FragmentContainerView vehicleLocationFragment = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vehicleLocationFragment != null) {
                                                                                                id = R.id.vehicle_toolbar;
                                                                                                final View vehicleToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vehicleToolbar != null) {
                                                                                                    final CollapsingToolbarVehicleDetailsNewBinding binding_vehicleToolbar = CollapsingToolbarVehicleDetailsNewBinding.bind(vehicleToolbar);
                                                                                                    // Every required view was found, and the root is
                                                                                                    // cast to the type getRoot returns. The arguments
                                                                                                    // must keep the constructor's parameter order:
                                                                                                    // several neighbours share a type (two
                                                                                                    // ScreenListDateTimeItem, several TextView and
                                                                                                    // FrameLayout), so a swap would still compile.
                                                                                                    return new FragmentVehicleDetailsBinding((CoordinatorLayout) rootView, binding_availabilityLayout, bottomSheetContainer, clickInterceptorMask, binding_dailyRateVehicleView, dropoff, estimateDetails, estimateLoading, guideline, binding_loadingIndicatorView, locationDescription, locationMapFragment, nextButton, pickerBottomSheet, pickup, priceCard, searchTimesPicker, tripAddOnText, tripOverageCost, vehicleDetailsScrollView, vehicleFeaturesView, vehicleLocationFragment, binding_vehicleToolbar);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a name rather than a number. If the id is unknown to these resources, this call
        // throws Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        // Callers see this exception through either inflate overload as well as through a direct
        // call to bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
