/*
 * Holds a one-minute Duration constant visible only within this package.
 */
package com.dranoza.dranoza.api.providers;

import java.time.Duration;

public final class VehicleTypesProviderKt {
    static final Duration CACHE_TIME = Duration.ofMinutes(1);
}
