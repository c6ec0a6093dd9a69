// Stand-in for ReactiveLocation v1 (pl.charmas.android:android-reactive-location 1.x, not served):
// the reverse-geocoding call the app makes, backed by android.location.Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Reverse-geocodes a coordinate by running Geocoder.getFromLocation inside an RxJava
 * Observable.fromCallable, once per subscription.
 */
public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<List<Address>> getReverseGeocodeObservable(double lat, double lng, int maxResults) {
        return getReverseGeocodeObservable(Locale.getDefault(), lat, lng, maxResults);
    }

    @SuppressWarnings("deprecation")
    public Observable<List<Address>> getReverseGeocodeObservable(Locale locale, double lat, double lng, int maxResults) {
        return Observable.fromCallable(() -> new Geocoder(context, locale).getFromLocation(lat, lng, maxResults));
    }
}
