/*
 * Wraps the view tree inflated from R.layout.fragment_vehicle_details_edit in one object with a
 * typed, non-null field for each of 25 required children, including an app bar, a toolbar, a
 * Compose host and image and text views. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind resolves the ids
 * one at a time in a fixed order. It turns the two included sub-layouts into their own binding
 * objects and builds an instance only after the last lookup succeeds. When any lookup fails it
 * throws a NullPointerException naming that id, and no partly filled instance ever exists.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.VehicleFeaturesView;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

/**
 * The only constructor is private, so instances come from bind alone, and every field of one
 * instance was resolved from the same root view.
 */
public final class FragmentVehicleDetailsEditBinding implements ViewBinding {
    /**
     * This is private and reached through getRoot; bind casts its argument to CoordinatorLayout
     * only at the very end, after every child lookup has passed.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    
    /**
     * This is the first id bind checks, so a root that is not a ViewGroup, under which no child
     * can be found, is reported under R.id.appBarLayout.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    
    /**
     * This holds the AvailabilityViewBinding built from the view under R.id.availability_layout,
     * not the view itself; reach that sub-layout's children through it.
     */
    @NonNull
    public final AvailabilityViewBinding availabilityLayout;
    
    /**
     * A ComposeView shows Compose content only once content is set on it; this field holds just
     * the host view.
     */
    @NonNull
    public final ComposeView bannersCarousel;
    
    @NonNull
    public final FrameLayout bottomSheetContainer;
    
    /**
     * This is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View clickInterceptorMask;
    
    /**
     * dropoff and pickup share one widget type and differ only by the id each was found under.
     */
    @NonNull
    public final ScreenListDateTimeItem dropoff;
    
    @NonNull
    public final TextView estimateDetails;
    
    @NonNull
    public final TextView estimateLoading;
    
    /**
     * A Guideline is never drawn but is still required: if it is absent from the layout, bind
     * throws just as for a visible view.
     */
    @NonNull
    public final Guideline guideline;
    
    /**
     * This holds the LoadingIndicatorBinding built from the view under
     * R.id.loading_indicator_view, not the view itself.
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
    
    /**
     * This is the AppCompat Toolbar, not android.widget.Toolbar, so it is the type AppCompat APIs
     * such as setSupportActionBar accept.
     */
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView tripDeltaCost;
    
    @NonNull
    public final NestedScrollView vehicleDetailsScrollView;
    
    @NonNull
    public final VehicleFeaturesView vehicleFeaturesView;
    
    @NonNull
    public final ImageView vehicleImage;
    
    /**
     * Only the container view is held here; a fragment inside it is not referenced by this
     * binding.
     */
    @NonNull
    public final FragmentContainerView vehicleLocationFragment;
    
    @NonNull
    public final TextView vehicleMakeAndModel;
    
    @NonNull
    public final TextView vehicleNameAndPlate;
    
    private FragmentVehicleDetailsEditBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appBarLayout,
            @NonNull final AvailabilityViewBinding availabilityLayout,
            @NonNull final ComposeView bannersCarousel,
            @NonNull final FrameLayout bottomSheetContainer,
            @NonNull final View clickInterceptorMask,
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
            @NonNull final Toolbar toolbar, @NonNull final TextView tripDeltaCost,
            @NonNull final NestedScrollView vehicleDetailsScrollView,
            @NonNull final VehicleFeaturesView vehicleFeaturesView,
            @NonNull final ImageView vehicleImage,
            @NonNull final FragmentContainerView vehicleLocationFragment,
            @NonNull final TextView vehicleMakeAndModel,
            @NonNull final TextView vehicleNameAndPlate) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.availabilityLayout = availabilityLayout;
        this.bannersCarousel = bannersCarousel;
        this.bottomSheetContainer = bottomSheetContainer;
        this.clickInterceptorMask = clickInterceptorMask;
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
        this.toolbar = toolbar;
        this.tripDeltaCost = tripDeltaCost;
        this.vehicleDetailsScrollView = vehicleDetailsScrollView;
        this.vehicleFeaturesView = vehicleFeaturesView;
        this.vehicleImage = vehicleImage;
        this.vehicleLocationFragment = vehicleLocationFragment;
        this.vehicleMakeAndModel = vehicleMakeAndModel;
        this.vehicleNameAndPlate = vehicleNameAndPlate;
    }
    
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This returns the very object passed to bind; nothing is wrapped or copied.
        return rootView;
    }
    
    @NonNull
    public static FragmentVehicleDetailsEditBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root element's layout attributes are not turned into LayoutParams,
        // so whoever adds this view later supplies them.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentVehicleDetailsEditBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // false is passed even when attachToParent is true, because inflate with attach set would
        // return the parent rather than the layout's root, which bind needs. parent is still
        // passed so the inflater can create LayoutParams of the parent's type.
        final View root = inflater.inflate(R.layout.fragment_vehicle_details_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView is called on
            // null and throws NullPointerException.
            parent.addView(root);
        }
        // Once attached above, the root stays in parent even if bind then fails on a missing id.
        return bind(root);
    }
    
    @NonNull
    public static FragmentVehicleDetailsEditBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each if nests inside the previous one, so the first failed null test skips every later
        // lookup. Control reaches the end of the labelled block and then the throw, with no
        // explicit break.
        missingId: {
            // id is overwritten before each lookup and never after a failure, so at the throw it
            // holds the first missing id in this order. For example, with R.id.toolbar and
            // R.id.vehicle_image both absent, toolbar is tested first and is the one reported.
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.availability_layout;
                final View availabilityLayout = ViewBindings.findChildViewById(rootView, id);
                if (availabilityLayout != null) {
                    // The included sub-layout is bound right after it is found, ahead of every
                    // later lookup.
                    final AvailabilityViewBinding binding_availabilityLayout = AvailabilityViewBinding.bind(availabilityLayout);
                    id = R.id.banners_carousel;
                    // The generic lookup result is cast to ComposeView here, so a view of another
                    // class under this id throws ClassCastException instead of reaching the null
                    // test.
                    final ComposeView bannersCarousel = ViewBindings.findChildViewById(rootView, id);
                    if (bannersCarousel != null) {
                        id = R.id.bottom_sheet_container;
                        final FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
                        if (bottomSheetContainer != null) {
                            id = R.id.click_interceptor_mask;
                            final View clickInterceptorMask = ViewBindings.findChildViewById(rootView, id);
                            if (clickInterceptorMask != null) {
                                id = R.id.dropoff;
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
                                                                                id = R.id.toolbar;
                                                                                // This lookup is cast to the AppCompat Toolbar type,
                                                                                // so a platform Toolbar under R.id.toolbar would
                                                                                // fail this cast.
                                                                                final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbar != null) {
                                                                                    id = R.id.trip_delta_cost;
                                                                                    final TextView tripDeltaCost = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tripDeltaCost != null) {
                                                                                        id = R.id.vehicle_details_scroll_view;
                                                                                        final NestedScrollView vehicleDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (vehicleDetailsScrollView != null) {
                                                                                            id = R.id.vehicle_features_view;
                                                                                            final VehicleFeaturesView vehicleFeaturesView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vehicleFeaturesView != null) {
                                                                                                id = R.id.vehicle_image;
                                                                                                final ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vehicleImage != null) {
                                                                                                    id = R.id.vehicle_location_fragment;
                                                                                                    final FragmentContainerView vehicleLocationFragment = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (vehicleLocationFragment != null) {
                                                                                                        id = R.id.vehicle_make_and_model;
                                                                                                        final TextView vehicleMakeAndModel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (vehicleMakeAndModel != null) {
                                                                                                            id = R.id.vehicle_name_and_plate;
                                                                                                            final TextView vehicleNameAndPlate = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vehicleNameAndPlate != null) {
                                                                                                                // All 25 lookups passed, and the root is cast to the
                                                                                                                // CoordinatorLayout that getRoot returns. Arguments
                                                                                                                // are matched only by position; six of them are
                                                                                                                // TextView, and dropoff and pickup share a type, so
                                                                                                                // a reordering would compile and silently swap
                                                                                                                // fields.
                                                                                                                return new FragmentVehicleDetailsEditBinding((CoordinatorLayout) rootView, appBarLayout, binding_availabilityLayout, bannersCarousel, bottomSheetContainer, clickInterceptorMask, dropoff, estimateDetails, estimateLoading, guideline, binding_loadingIndicatorView, locationDescription, locationMapFragment, nextButton, pickerBottomSheet, pickup, priceCard, searchTimesPicker, toolbar, tripDeltaCost, vehicleDetailsScrollView, vehicleFeaturesView, vehicleImage, vehicleLocationFragment, vehicleMakeAndModel, vehicleNameAndPlate);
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
                }
            }
        }
        // getResourceName yields the package:type/entry form of the id for the message. An id
        // these resources do not know makes it throw Resources.NotFoundException instead of
        // reaching the line below.
        final String missingId = rootView.getResources().getResourceName(id);
        // This is the single failure path of bind, and inflate passes it through unchanged to the
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
