/*
 * Turns a GeoPosition into an Address through ReactiveLocationProvider, keeping recent results in
 * an in-memory LRU cache. Every lookup runs on a dedicated single-thread scheduler and delivers on
 * the main thread. There are three ways to consume a result: writing a formatted street address
 * into a TextView, passing an Optional street string to a listener, or feeding a
 * LoadableSubscriber.Loadable. The TextView variant wraps the view in StreetAddressLoadable before
 * taking the Loadable path.
 */
package com.dranoza.dranoza.helpers;

import android.location.Address;
import android.util.LruCache;
import android.widget.TextView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.GeoPosition;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

@Singleton
public class ReverseGeocodingHelper {
  /**
   * Once 50 positions are cached, the least recently used entry is evicted.
   */
  private static final int CACHE_MAX_ENTRIES = 50;
  /**
   * Passes the street address through String.format unchanged.
   */
  @SuppressWarnings("WeakerAccess")
  public static final String DEFAULT_ADDRESS_FORMAT = "%s";

  /**
   * A lookup hits only for a key equal to one already stored, so it relies on GeoPosition's equals
   * and hashCode.
   */
  private final LruCache<GeoPosition, Address> reverseGeocodeCache =
      new LruCache<>(CACHE_MAX_ENTRIES);

  private final AddressHelper addressHelper;
  private final ReactiveLocationProvider reactiveLocationProvider;
  private final Scheduler processingScheduler;
  private final Scheduler observeOnScheduler;

  @Inject
  ReverseGeocodingHelper(ReactiveLocationProvider reactiveLocationProvider,
                         AddressHelper addressHelper,
                         RxSchedulerFactory rxSchedulerFactory) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.addressHelper = addressHelper;
    // A fresh single-thread scheduler per instance, so cache checks and geocoder requests start
    // one at a time off the main thread.
    processingScheduler = rxSchedulerFactory.newSingleThreadScheduler();
    observeOnScheduler = rxSchedulerFactory.mainThread();
  }

  public Subscription reverseGeocode(TextView textView, String format, GeoPosition geoPosition) {
    return reverseGeocode(new StreetAddressLoadable(addressHelper, textView, format), geoPosition);
  }

  /**
   * An error yields Optional.empty(). If the geocoder returns no addresses, nothing is emitted and
   * handleResult is not called at all.
   */
  public Subscription reverseGeocode(GeoPosition geoPosition, ReverseGeocodeListener resultListener) {
    return getReverseGeocodeObservable(geoPosition)
        .map(addressHelper::getStreetAddress)
        .subscribe(
            address -> resultListener.handleResult(Optional.of(address)),
            error -> resultListener.handleResult(Optional.empty())
        );
  }

  Subscription reverseGeocode(LoadableSubscriber.Loadable<Address> loadable,
                              GeoPosition geoPosition) {
    return getReverseGeocodeObservable(geoPosition)
        .subscribe(new LoadableSubscriber(loadable));
  }

  private Observable<Address> getReverseGeocodeObservable(GeoPosition geoPosition) {
    return Observable
        .create(new CachedReverseGeocodeObservable(geoPosition))
        .subscribeOn(processingScheduler)
        .observeOn(observeOnScheduler);
  }

  private class CachedReverseGeocodeObservable implements Observable.OnSubscribe<Address> {
    /**
     * Asks the geocoder for at most one address per position.
     */
    private static final int SINGLE_ADDRESS_PER_POSITION = 1;
    private final GeoPosition geoPosition;

    private CachedReverseGeocodeObservable(GeoPosition geoPosition) {
      this.geoPosition = geoPosition;
    }

    @Override
    public void call(Subscriber<? super Address> subscriber) {
      Address address = reverseGeocodeCache.get(geoPosition);
      if (address == null) {
        // Cache miss: queries the geocoder and flattens its returned list into individual
        // emissions, so an empty list completes without an item.
        reactiveLocationProvider
            .getReverseGeocodeObservable(geoPosition.getLatitude(), geoPosition.getLongitude(), SINGLE_ADDRESS_PER_POSITION)
            .flatMap(Observable::from)
            .map(address1 -> {
              // A null entry is passed on to the subscriber but is never cached.
              if (address1 != null) {
                reverseGeocodeCache.put(geoPosition, address1);
              }
              return address1;
            })
            .subscribe(subscriber);
      } else {
        // Cache hit: emits the stored address without calling the geocoder.
        Observable.just(address).subscribe(subscriber);
      }
    }
  }

  public interface ReverseGeocodeListener {
    void handleResult(Optional<String> result);
  }

  static class StreetAddressLoadable implements LoadableSubscriber.Loadable<Address> {
    private final TextView textView;
    private final String format;
    private final AddressHelper addressHelper;
    private final String notLoadedMessage;

    StreetAddressLoadable(AddressHelper addressHelper, TextView textView, String format) {
      this.textView = textView;
      this.format = format;
      this.addressHelper = addressHelper;

      // Remembers whatever text the view shows now, so didNotLoad can restore it. For example, a
      // placeholder label is put back if geocoding fails.
      if (textView.getText() != null) {
        notLoadedMessage = textView.getText().toString();
      } else {
        notLoadedMessage = null;
      }
    }

    @Override
    public void loading() {
      textView.setText(R.string.value_loading_message);
    }

    @Override
    public void didNotLoad() {
      textView.setText(notLoadedMessage);
    }

    @Override
    public void load(Address address) {
      // With format "%s" the view shows the bare street address. A format such as "Near %s" places
      // the street address where %s stands.
      textView.setText(String.format(format, addressHelper.getStreetAddress(address)));
    }
  }
}
