/*
 * Stand-in for the client of Google's Places SDK (com.google.android.libraries.places:places 6.1.0),
 * whose servers can't be reached here: a Robolectric shadow of Places.createClient, named in
 * src/test/resources/robolectric.properties, so the app's PlacesClient is this one. Its
 * findAutocompletePredictions and fetchPlace ask the stand-in backend's /maps/api/place/autocomplete/json
 * and /maps/api/place/details/json at the app's own server setting (DranozaPrefs "bridgeApiServer"),
 * off the main thread; the client's other members are not used by the app and throw. Places' other
 * members (initialize etc.) run as served.
 */
package stubs.places;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesStatusCodes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Places.class)
public class ShadowPlaces {
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "places-stand-in");
        t.setDaemon(true);
        return t;
    });

    /**
     * Unlike Places.createClient, which throws IllegalStateException until Places.initialize has
     * run, this shadow hands out a client without that check.
     */
    @Implementation
    protected static PlacesClient createClient(Context context) {
        Context app = context.getApplicationContext();
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "findAutocompletePredictions": return autocomplete(app, (FindAutocompletePredictionsRequest) args[0]);
                    case "fetchPlace": return fetchPlace(app, (FetchPlaceRequest) args[0]);
                    case "toString": return "stand-in PlacesClient";
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: throw new UnsupportedOperationException("PlacesClient." + method.getName() + " has no stand-in");
                }
            });
    }

    private static Task<FindAutocompletePredictionsResponse> autocomplete(Context app, FindAutocompletePredictionsRequest request) {
        String path = "autocomplete/json?input=" + URLEncoder.encode(request.getQuery(), StandardCharsets.UTF_8).replace("+", "%20");
        // Only a RectangularBounds bias reaches the request, and only as its centre (corner
        // latitudes 40 and 42 give 41); other bias shapes, a location restriction, country filters
        // and the cancellation token are ignored here, while the SDK applies them.
        if (request.getLocationBias() instanceof RectangularBounds b) {
            path += "&location=" + (b.getSouthwest().latitude + b.getNortheast().latitude) / 2
                + "," + (b.getSouthwest().longitude + b.getNortheast().longitude) / 2;
        }
        return call(app, path, json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("predictions")) {
                JsonObject p = e.getAsJsonObject(), f = p.getAsJsonObject("structured_formatting");
                predictions.add(AutocompletePrediction.builder(p.get("place_id").getAsString())
                    .setPrimaryText(f.get("main_text").getAsString()).setSecondaryText(f.get("secondary_text").getAsString())
                    .setFullText(p.get("description").getAsString()).build());
            }
            return FindAutocompletePredictionsResponse.newInstance(predictions);
        });
    }

    private static Task<FetchPlaceResponse> fetchPlace(Context app, FetchPlaceRequest request) {
        return call(app, "details/json?place_id=" + URLEncoder.encode(request.getPlaceId(), StandardCharsets.UTF_8), json -> {
            JsonObject result = json.getAsJsonObject("result"), at = result.getAsJsonObject("geometry").getAsJsonObject("location");
            // The Place holds only its id and location whatever fields the request asks for, where
            // the SDK fills each requested field.
            return FetchPlaceResponse.newInstance(Place.builder().setId(result.get("place_id").getAsString())
                .setLocation(new LatLng(at.get("lat").getAsDouble(), at.get("lng").getAsDouble())).build());
        });
    }

    private interface Answer<T> { T from(JsonObject json); }

    /** GETs base + "maps/api/place/" + path off the main thread; a status other than OK or ZERO_RESULTS fails the task. */
    private static <T> Task<T> call(Context app, String path, Answer<T> answer) {
        String base = app.getSharedPreferences("DranozaPrefs", Context.MODE_PRIVATE).getString("bridgeApiServer", "");
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        NETWORK.execute(() -> {
            try (InputStream in = new URL(base + "maps/api/place/" + path).openStream()) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                String status = json.get("status").getAsString();
                if (status.equals("NOT_FOUND")) throw new ApiException(new Status(PlacesStatusCodes.NOT_FOUND, status));
                if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) throw new ApiException(new Status(CommonStatusCodes.ERROR, status));
                source.setResult(answer.from(json));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
