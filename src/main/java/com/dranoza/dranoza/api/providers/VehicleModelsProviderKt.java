/*
 * Holds a one-minute cache duration, package-private to the providers package.
 */
package com.dranoza.dranoza.api.providers;

import java.time.Duration;

public final class VehicleModelsProviderKt {
  static final Duration CACHE_TIME = Duration.ofMinutes(1);
}
