/*
 * Drop-down that lets the user pick a service type filter and reports each pick to a
 * ServiceFilterListener. createOptions builds the three possible options once per instance.
 * initialize starts with only the round-trip option and a disabled spinner, and
 * setServicesAvailable later swaps in the subset that applies. Each change of the option list
 * creates a new ServiceFilterAdapter from that list, so spinnerOptions and the adapter stay
 * index-aligned and the selection listener can map a position back to a service type. Each tap
 * that opens the drop-down is reported to the tracker, so initialize must run before the first
 * click.
 */
package com.dranoza.dranoza.ui.book;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.tracking.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom spinner used for selecting a {@link ServiceFilterOption}.
 */
public class ServiceFilterSpinner extends AppCompatSpinner {

    /**
     * Current options in display order; the selection listener indexes into it by adapter
     * position, so it must be replaced together with the adapter. It is null until initialize or
     * setServicesAvailable runs.
     */
    private List<ServiceFilterOption> spinnerOptions;
    /**
     * Built once by createOptions from every constructor and reused each time the list changes, so
     * the same option object stands for its service type each time.
     */
    private ServiceFilterOption roundTripOption;
    private ServiceFilterOption floatingOption;
    private ServiceFilterOption oneWayOption;
    /**
     * Set by initialize; trackClick reads it on every click.
     */
    private Tracker tracker;

    public ServiceFilterSpinner(Context context) {
        super(context);
        createOptions();
    }

    public ServiceFilterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        createOptions();
    }

    public ServiceFilterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createOptions();
    }

    /**
     * Logs the tap before the base class opens the drop-down.
     */
    @Override public boolean performClick() {
        trackClick();
        return super.performClick();
    }

    /**
     * Assigns the tracker, an initial round-trip-only adapter and the selection listener.
     */
    public void initialize(final ServiceFilterListener listener, Tracker tracker) {
        this.tracker = tracker;

        // Called while spinnerOptions is still null; the && in setEnabled short-circuits on false,
        // so the list size is not read here.
        setEnabled(false);
        spinnerOptions = Arrays.asList(roundTripOption);
        setAdapter(spinnerOptions);

        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built from this same list, so it is a valid
                // index into spinnerOptions.
                ServiceType selected = spinnerOptions.get(position).getServiceType();
                listener.onServiceFilterSelection(selected);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Dismisses the dropdown list if it's currently opened.
     */
    public void dismissDropdownList() {
        super.onDetachedFromWindow();
    }

    /**
     * Enables the spinner only when more than one option is available.
     */
    @Override public void setEnabled(boolean enabled) {
        // With true, spinnerOptions must already be set. Example: options [round trip, one way]
        // give size 2, so the spinner is enabled with a dark green arrow; a single option keeps it
        // disabled with the primary-colored arrow, whatever was asked.
        if (enabled && (spinnerOptions.size() > 1)) {
            super.setEnabled(true);
            setArrowColor(R.color.dark_green);
        } else {
            super.setEnabled(false);
            setArrowColor(R.color.colorPrimary);
        }
    }

    /**
     * Keeps the Spinner View in sync with the given {@link ServiceType}.
     */
    public void updateSpinnerSelection(ServiceType filterSelection) {
        // Selects the option whose service type matches; each type appears at most once, so the
        // match is unique, and a type that is absent leaves the current selection as it is.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (((ServiceFilterAdapter) getAdapter()).getItem(i).getServiceType() == filterSelection) {
                setSelection(i);
            }
        }
    }

    /**
     * Shows only the options for the given available services.
     */
    public void setServicesAvailable(List<ServiceType> servicesAvailable) {
        // Options are added in a fixed order (round trip, floating, one way) whatever the input
        // order; for example [ONE_WAY, ROUND_TRIP] yields round trip then one way. An empty list
        // yields an empty adapter.
        spinnerOptions = new ArrayList<>();
        if (servicesAvailable.contains(ServiceType.ROUND_TRIP)) {
            spinnerOptions.add(roundTripOption);
        }

        if (servicesAvailable.contains(ServiceType.FLOATING)) {
            spinnerOptions.add(floatingOption);
        }

        if (servicesAvailable.contains(ServiceType.ONE_WAY)) {
            spinnerOptions.add(oneWayOption);
        }
        // The enabled state is not recomputed here; setEnabled reads the new list size the next
        // time it is called.
        setAdapter(spinnerOptions);
    }

    private void trackClick() {
        Map<String, String> properties = new HashMap<>();
        properties.put("Tap Zone", "Dropdown");
        // Recorded under the search context with a Tap Zone property of Dropdown.
        tracker.track(Tracker.TrackingContext.SEARCH, Tracker.TrackableAction.TAPPED_MAP_SEARCH_BAR, properties);
    }

    public interface ServiceFilterListener {
        void onServiceFilterSelection(ServiceType serviceType);
    }

    /**
     * Tints the spinner background, which draws the arrow, with the given color resource id;
     * SRC_ATOP changes only the pixels the drawable already paints.
     */
    void setArrowColor(int color) {
        Drawable drawable = this.getBackground();
        drawable.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    private void setAdapter(List<ServiceFilterOption> options) {
        // Each change of the option list creates a fresh adapter bound to that list and to the
        // selected-item title layout.
        setAdapter(new ServiceFilterAdapter(getContext(), R.layout.service_filter_spinner_selected_item_title, options));
    }

    /**
     * Runs from every constructor, so the options exist before initialize or setServicesAvailable
     * picks from them; string resources are resolved once here from the view's context.
     */
    private void createOptions() {
        floatingOption = new ServiceFilterOption.Builder()
                .setIcon(R.drawable.ic_service_floating)
                .setTitle(getString(R.string.service_filter_dranoza_floating_title))
                .setSubtitle(getString(R.string.service_filter_dranoza_floating_subtitle))
                .setServiceType(ServiceType.FLOATING)
                .build();

        oneWayOption = new ServiceFilterOption.Builder()
                .setIcon(R.drawable.ic_service_floating)
                .setTitle(getString(R.string.service_filter_one_way_title))
                .setSubtitle(getString(R.string.service_filter_dranoza_one_way_subtitle))
                .setServiceType(ServiceType.ONE_WAY)
                .build();

        roundTripOption = new ServiceFilterOption.Builder()
                .setIcon(R.drawable.ic_service_nonfloating)
                .setTitle(getString(R.string.service_filter_roundtrip_title))
                .setSubtitle(getString(R.string.service_filter_roundtrip_subtitle))
                .setServiceType(ServiceType.ROUND_TRIP)
                .build();
    }

    private String getString(int stringId) {
        return getContext().getString(stringId);
    }
}
