/*
 * Lets the user pick a vehicle filter either by vehicle type or by model, shown as two pages of a
 * ViewPager2 with two toggle buttons above them. onCreate reads the requested filter and search
 * position from the launching intent and builds the pager adapter with them. It then keeps the
 * buttons and the current page in step in both directions. When a filter is chosen through the
 * listener callback, the activity returns it as its result and finishes.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.dranoza.dranoza.databinding.ActivityVehicleTypesAndModelsBinding;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.TypeOfFilterForVehicles;
import com.dranoza.dranoza.model.VehicleFilter;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.TrackedScreenKt;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.book.VehicleFilterChooserListener;

public class VehicleTypesAndModelsActivity extends Hilt_VehicleTypesAndModelsActivity implements VehicleFilterChooserListener {
    public static final String ALL_VEHICLES_ID = "ALL_VEHICLES_ID";
    ActivityVehicleTypesAndModelsBinding binding;
    VehiclesViewPagerAdapter vehiclesViewPagerAdapter;

    /**
     * Returns null when the intent lacks SEARCH_POSITION_EXTRA. The value is passed on to the
     * adapter as it is.
     */
    private GeoPosition getSearchPosition() {
        return (GeoPosition) getIntent().getSerializableExtra("SEARCH_POSITION_EXTRA");
    }

    /**
     * The launching intent must carry VEHICLE_FILTER_REQUEST_EXTRA, because onCreate calls a
     * method on this result without a null check.
     */
    private VehicleFilter getVehicleFilter() {
        return (VehicleFilter) getIntent().getSerializableExtra("VEHICLE_FILTER_REQUEST_EXTRA");
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    // Page 0 lists vehicle types, page 1 lists models
    private void setCurrentTab(TypeOfFilterForVehicles typeOfFilterForVehicles) {
        binding.vehicleTypesAndModelsViewPager.setCurrentItem(typeOfFilterForVehicles == TypeOfFilterForVehicles.BY_MODEL ? 1 : 0);
    }

    /**
     * Selects the button and page that match the incoming filter. Any type other than BY_MODEL,
     * for example BY_CAR_TYPE, opens page 0.
     */
    private void setInitiallySelectedFilter(VehicleFilter vehicleFilter) {
        if (vehicleFilter.getTypeOfFilter() == TypeOfFilterForVehicles.BY_MODEL) {
            setModelFilterSelected();
        } else {
            setTypeFilterSelected();
        }
    }

    private void setListener() {
        binding.typeFilterButton.setOnClickListener(view -> setTypeFilterSelected());
        binding.modelFilterButton.setOnClickListener(view -> setModelFilterSelected());
    }

    /**
     * A swipe reaches this method through onPageSelected, and a button tap calls it directly.
     * Either way, both buttons end up in the same state.
     */
    private void setModelFilterSelected() {
        binding.modelFilterButton.setSelected(true);
        binding.typeFilterButton.setSelected(false);
        setCurrentTab(TypeOfFilterForVehicles.BY_MODEL);
    }

    private void setTypeFilterSelected() {
        binding.typeFilterButton.setSelected(true);
        binding.modelFilterButton.setSelected(false);
        setCurrentTab(TypeOfFilterForVehicles.BY_CAR_TYPE);
    }

    private void setViewPagerListener() {
        binding.vehicleTypesAndModelsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page 1 maps to the model button and any other position maps to the type button,
            // matching the mapping in setCurrentTab.
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    VehicleTypesAndModelsActivity.this.setModelFilterSelected();
                } else {
                    VehicleTypesAndModelsActivity.this.setTypeFilterSelected();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleTypesAndModelsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Tracks the screen view and the filter-screen action on every onCreate, so a recreated
        // activity tracks them again.
        tracker.trackScreenView(TrackedScreenKt.trackingName(this));
        tracker.track(Tracker.TrackableAction.VIEWED_VEHICLE_FILTER_SCREEN);
        initializeToolbar();
        VehicleFilter vehicleFilterRequestExtra = getVehicleFilter();
        GeoPosition searchPositionExtra = getSearchPosition();
        // The adapter is attached to the pager and also kept in a field. It receives only the id
        // of the requested filter, not the whole filter.
        VehiclesViewPagerAdapter vehiclesViewPagerAdapter = new VehiclesViewPagerAdapter(this, searchPositionExtra, vehicleFilterRequestExtra.getFilterId());
        this.vehiclesViewPagerAdapter = vehiclesViewPagerAdapter;
        binding.vehicleTypesAndModelsViewPager.setAdapter(vehiclesViewPagerAdapter);
        // The page callback is registered before the initial selection, so any page change that
        // selection causes is already observed.
        setViewPagerListener();
        setInitiallySelectedFilter(vehicleFilterRequestExtra);
        setListener();
    }

    @Override
    public void onUpPressed() {
        // Records the up tap with its vehicle-filter attribute, then leaves through the back
        // dispatcher so that registered back callbacks still run.
        tracker.track(Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
                EventAttribute.Attribute.getTAPPED_UP_FROM_VEHICLE_FILTER());
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onVehicleFilterSelected(VehicleFilter vehicleFilter) {
        // The result key VEHICLE_FILTER_EXTRA is different from the VEHICLE_FILTER_REQUEST_EXTRA
        // key read at launch.
        Intent intent = new Intent();
        intent.putExtra("VEHICLE_FILTER_EXTRA", vehicleFilter);
        // The caller reads the chosen filter from VEHICLE_FILTER_EXTRA.
        setResult(RESULT_OK, intent);
        finish();
    }
}
