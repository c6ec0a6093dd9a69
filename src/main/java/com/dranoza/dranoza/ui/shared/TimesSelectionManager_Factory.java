/*
 * Dagger provider for TimesSelectionManager. create stores the two dependency providers, and every
 * get builds a new manager from fresh values of them, so no instance is shared unless the caller
 * keeps one. newInstance builds a manager directly from ready-made helpers, without going through
 * providers.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.BookingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class TimesSelectionManager_Factory implements Provider {
    private final Provider timeHelperProvider;
    private final Provider bookingHelperProvider;

    private TimesSelectionManager_Factory(Provider timeHelperProvider, Provider bookingHelperProvider) {
        this.timeHelperProvider = timeHelperProvider;
        this.bookingHelperProvider = bookingHelperProvider;
    }

    public static TimesSelectionManager_Factory create(Provider timeHelperProvider, Provider bookingHelperProvider) {
        return new TimesSelectionManager_Factory(timeHelperProvider, bookingHelperProvider);
    }

    public static TimesSelectionManager newInstance(TimeHelper timeHelper, BookingHelper bookingHelper) {
        return new TimesSelectionManager(timeHelper, bookingHelper);
    }

    /**
     * The stored providers are raw, so each value is cast here. A provider that returns the wrong
     * type fails with a ClassCastException at this point.
     */
    @Override
    public TimesSelectionManager get() {
        return newInstance(
                (TimeHelper) this.timeHelperProvider.get(),
                (BookingHelper) this.bookingHelperProvider.get()
        );
    }
}
