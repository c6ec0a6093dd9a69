/*
 * Memoizes one result of an abstract supply() call for a duration chosen by the subclass. While
 * the stored value is fresh, getData returns it as an immediate observable. Otherwise it
 * subscribes to supply() and stores each emitted item together with the current time. clearCache
 * drops only the value, which is enough to make the cache invalid.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.api.rest.RestService;
import com.dranoza.dranoza.helpers.TimeHelper;

import org.joda.time.Duration;
import org.joda.time.Instant;

import rx.Observable;

abstract class ServiceCache<API_TYPE> {

	private final RestAdapterHelper restAdapterHelper;
	private final TimeHelper timeHelper;

	private API_TYPE lastAvailableResult;
	private Instant lastUpdatedTime;

	ServiceCache(RestAdapterHelper restAdapterHelper, TimeHelper timeHelper) {
		this.restAdapterHelper = restAdapterHelper;
		this.timeHelper = timeHelper;
	}

	public Observable<API_TYPE> getData() {
		if (cacheValid()) {
			return Observable.just(lastAvailableResult);
		}
		// Caching happens on each emission, so nothing is stored unless the returned observable is
		// subscribed to and emits.
		return supply().doOnNext(this::cacheResult);
	}

	public void clearCache() {
		// lastUpdatedTime is left as is, because cacheValid checks the value first.
		this.lastAvailableResult = null;
	}

	protected abstract Duration getCacheTime();

	protected abstract Observable<API_TYPE> supply();

	protected RestService getService() {
		return restAdapterHelper.getService();
	}

	private void cacheResult(API_TYPE data) {
		lastAvailableResult = data;
		lastUpdatedTime = timeHelper.getCurrentInstant();
	}

	// Valid while a result exists and its cache time has not yet elapsed
	private boolean cacheValid() {
		// Example: with a five-minute cache time and a value stored at 10:00, the value is served
		// until just before 10:05, and at exactly 10:05 supply() runs again.
		return lastAvailableResult != null && lastUpdatedTime.plus(getCacheTime()).isAfter(timeHelper.getCurrentInstant());
	}

}
