package com.dranoza.dranoza.api.repositories;

import android.location.Geocoder;

import com.dranoza.dranoza.helpers.AddressHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

/**
 * Builds a new ReverseGeocodeRepository on every get(); no instance is kept. It takes no REST
 * adapter. Its inputs include an Android Geocoder and a GeocoderWrapper.
 */
@SuppressWarnings("unchecked")
public final class ReverseGeocodeRepository_Factory implements Provider {
  private final Provider loggingHelperProvider;
  private final Provider addressHelperProvider;
  private final Provider schedulersProvider;
  private final Provider geocoderProvider;
  private final Provider resourceHelperProvider;
  private final Provider timeHelperProvider;
  private final Provider geocoderWrapperProvider;

  private ReverseGeocodeRepository_Factory(
      Provider loggingHelperProvider, Provider addressHelperProvider, Provider schedulersProvider, Provider geocoderProvider, Provider resourceHelperProvider, Provider timeHelperProvider, Provider geocoderWrapperProvider) {
      this.loggingHelperProvider = loggingHelperProvider;
      this.addressHelperProvider = addressHelperProvider;
      this.schedulersProvider = schedulersProvider;
      this.geocoderProvider = geocoderProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
      this.geocoderWrapperProvider = geocoderWrapperProvider;
  }

  /**
   * Seven positional, untyped providers. geocoderProvider (fourth) must yield an
   * android.location.Geocoder and geocoderWrapperProvider (last) a GeocoderWrapper. Exchanging
   * them compiles but throws ClassCastException at get().
   */
  public static ReverseGeocodeRepository_Factory create(
       Provider loggingHelperProvider, Provider addressHelperProvider, Provider schedulersProvider, Provider geocoderProvider, Provider resourceHelperProvider, Provider timeHelperProvider, Provider geocoderWrapperProvider) {
    return new ReverseGeocodeRepository_Factory(loggingHelperProvider, addressHelperProvider, schedulersProvider, geocoderProvider, resourceHelperProvider, timeHelperProvider, geocoderWrapperProvider);
  }

  public static ReverseGeocodeRepository newInstance(LoggingHelper loggingHelper, AddressHelper addressHelper, RxSchedulerFactory schedulers, Geocoder geocoder, ResourceHelper resourceHelper, TimeHelper timeHelper, GeocoderWrapper geocoderWrapper) {
    return new ReverseGeocodeRepository(loggingHelper, addressHelper, schedulers, geocoder, resourceHelper, timeHelper, geocoderWrapper);
  }

  @Override
  public ReverseGeocodeRepository get() {
    // The Geocoder and the wrapper come from separate providers, so nothing here ties the two
    // together.
    ReverseGeocodeRepository instance = newInstance((LoggingHelper)loggingHelperProvider.get(), (AddressHelper)addressHelperProvider.get(), (RxSchedulerFactory)schedulersProvider.get(), (Geocoder)geocoderProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (TimeHelper)timeHelperProvider.get(), (GeocoderWrapper)geocoderWrapperProvider.get());
    return instance;
  }
}
