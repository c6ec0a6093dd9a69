/*
 * Answers driver requests from the bus through the caching base provider. A request may first
 * clear the cache. handleRequest then runs the base provider's logic, whose fetch step
 * requestItems asks the bridge service for the driver. The subscriber turns the API driver into a
 * success event. If conversion throws, it returns a failure event carrying the generic message. It
 * also logs drivers whose status maps to UNKNOWN.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiDriver;
import com.dranoza.dranoza.api.rest.GenericFailure;
import com.dranoza.dranoza.events.driver.DriverRequest;
import com.dranoza.dranoza.events.driver.DriverResponse;
import com.dranoza.dranoza.model.Driver;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import javax.inject.Inject;

public class DriverProvider extends BaseCachingProvider<ApiDriver, DriverResponse> {

	@Inject
	public DriverProvider(Bus bus) {
		super(bus, true);
	}

	@Subscribe
	public void handleDriverRequest(DriverRequest driverRequest) {
		// Clearing must come before handleRequest so that this same request sees the emptied
		// cache.
		if (driverRequest.shouldClearCache()) {
			clearCache();
		}
		handleRequest();
	}

	@Override
	protected void requestItems() {
		makeRequest(getBridgeService().getDriver(), new ProviderSubscriber());
	}

	private class ProviderSubscriber extends BaseCachingSubscriber {
		@Override
		protected DriverResponse.DriverFailure createFailureEvent(String message) {
			return new DriverResponse.DriverFailure(message);
		}

		@Override
		protected DriverResponse createSuccessfulResult(ApiDriver apiDriver) {
			try {
				// toModel receives the logging helper so that it can report problems found while
				// converting.
				Driver driver = apiDriver.toModel(loggingHelper);
				logUnknownOrMissingAccount(driver, apiDriver);
				return new DriverResponse.DriverSuccess(driver);
			} catch (InvalidInstantiationException e) {
				loggingHelper.logException(e);
				// The user sees the generic failure string rather than the exception text, which
				// only goes to the log.
				return new DriverResponse.DriverFailure(getString(GenericFailure.getGenericFailureMessageId()));
			}
		}

		private void logUnknownOrMissingAccount(Driver driver, ApiDriver apiDriver) {
			// Only logged; the driver is still returned as a success.
			if (Driver.Status.UNKNOWN == driver.getStatus()) {
				loggingHelper.logException(new RuntimeException("Unknown status returned as: " + apiDriver.getStatus()));
			}
		}
	}
}
