/*
 * Builds MyTripsAdapter instances by combining helpers injected once into this factory with
 * objects the caller passes to get. The seven injected collaborators are stored unchanged in final
 * fields. Each get call constructs a new adapter that shares those same helper instances. The
 * caller supplies the Activity, the action listener, the scroll controller and the parking rules
 * display, and the factory does not keep them.
 */
package com.dranoza.dranoza.ui.book.trips;

import android.app.Activity;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.shared.ScrollController;
import com.dranoza.dranoza.widgets.parkingrules.ParkingRulesDisplay;

import javax.inject.Inject;

public class MyTripsAdapterFactory {
	private final ImageHelper imageHelper;
	private final FormatHelper formatHelper;
	private final ResourceHelper resourceHelper;
	private final AppNavigationHelper appNavigationHelper;
	private final SavedReservationHelper savedReservationHelper;
    private final ReverseGeocodeRepository reverseGeocodeRepository;
    private final RxSchedulerFactory rxSchedulerFactory;

	@Inject
	public MyTripsAdapterFactory(ImageHelper imageHelper,
								 FormatHelper formatHelper,
								 ResourceHelper resourceHelper,
								 AppNavigationHelper appNavigationHelper,
								 SavedReservationHelper savedReservationHelper,
                                 ReverseGeocodeRepository reverseGeocodeRepository,
                                 RxSchedulerFactory rxSchedulerFactory) {
		this.imageHelper = imageHelper;
		this.formatHelper = formatHelper;
		this.resourceHelper = resourceHelper;
		this.appNavigationHelper = appNavigationHelper;
		this.savedReservationHelper = savedReservationHelper;
		this.reverseGeocodeRepository = reverseGeocodeRepository;
		this.rxSchedulerFactory = rxSchedulerFactory;
	}

	/**
	 * Nothing is cached, so two calls return independent adapters that still share the injected
	 * helpers.
	 */
	public MyTripsAdapter get(Activity activity,
			MyTripsActionListener myTripsActionListener,
			ScrollController scrollController,
			ParkingRulesDisplay parkingRulesDisplay) {
		// Arguments are positional, and the caller's objects are interleaved with the stored
		// helpers. Reorder them only together with MyTripsAdapter's constructor.
		return new MyTripsAdapter(
				activity,
				myTripsActionListener,
				imageHelper,
				formatHelper,
				resourceHelper,
				appNavigationHelper,
				savedReservationHelper,
				scrollController,
				parkingRulesDisplay,
				reverseGeocodeRepository,
				rxSchedulerFactory);
	}
}
