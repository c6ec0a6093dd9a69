/*
 * Keeps the last result in memory and replays it while it is under three hours old, so repeated
 * requests skip requestItems. handleRequest either posts the cached result or, if requestAllowed,
 * marks a request pending and calls the subclass's requestItems; the subclass's
 * BaseCachingSubscriber turns the response into a result, caches it with a timestamp unless
 * shouldCacheResult refuses, and posts it. responseReceived clears the pending flag so a later
 * handleRequest can fetch again.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.helpers.TimeHelper;

import java.time.Duration;
import java.time.Instant;

import javax.inject.Inject;

public abstract class BaseCachingProvider<ResponseType, ResultType> extends BaseProvider<ResponseType> {

    static final Duration CACHE_LIFETIME = Duration.ofHours(3);

    private final boolean allowOneRequest;
    protected ResultType lastAvailableResult;
    protected boolean requestPending;

    private Instant lastUpdatedTime;

    @Inject TimeHelper timeHelper;

    protected BaseCachingProvider(final boolean allowOneRequest, final LogoutNotifier logoutNotifier) {
        super(logoutNotifier);
        this.allowOneRequest = allowOneRequest;
    }

    protected boolean cacheValid() {
        // Example: a result stored at 10:00 is valid up to but not at 13:00, because isAfter is
        // strict.
        return lastUpdatedTime.plus(CACHE_LIFETIME).isAfter(timeHelper.getCurrentInstant());
    }

    protected void clearCache() {
        lastAvailableResult = null;
    }

    @Override protected void clearState() {
        clearCache();
    }

    protected void handleRequest() {
        // lastUpdatedTime is assigned together with lastAvailableResult, so it is non-null
        // whenever the first check passes.
        if (lastAvailableResult != null && cacheValid()) {
            post(lastAvailableResult);
        } else if (requestAllowed()) {
            requestPending = true;
            requestItems();
        }
    }

    boolean isResultCached() {
        return lastAvailableResult != null;
    }

    abstract void post(final ResultType result);

    protected boolean requestAllowed() {
        // With allowOneRequest false this is always true; with true, it is true only while no
        // request is pending.
        return !allowOneRequest || !requestPending;
    }

    protected abstract void requestItems();

    protected abstract class BaseCachingSubscriber extends BaseProvider<ResponseType>.BaseSubscriber {

        protected abstract ResultType createSuccessfulResult(final ResponseType response);

        @Override
        protected final void onSuccess(final ResponseType response) {
            ResultType result = createSuccessfulResult(response);
            if(shouldCacheResult(result)) {
                lastAvailableResult = result;
                lastUpdatedTime = timeHelper.getCurrentInstant();
            }
            // The result is posted even when shouldCacheResult kept it out of the cache.
            BaseCachingProvider.this.post(result);
        }

        @Override protected void responseReceived() {
            requestPending = false;
        }

        protected boolean shouldCacheResult(ResultType result) {
            return true;
        }
    }
}
