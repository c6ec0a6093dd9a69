/*
 * Stand-in for the app's backend (for tests and the start command): the Google Maps web calls.
 * /maps/api/directions/json gives a walking route between two "lat,lng" points (straight-line
 * based, as an encoded polyline) and /maps/api/geocode/json reverse-geocodes a point to the nearest
 * seeded location's address. Places: /maps/api/place/autocomplete/json suggests the seeded locations
 * whose name or address holds every typed word (nearest first to "location" when given), and
 * /maps/api/place/details/json gives one by its id (place_id). Matched under any prefix.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class Maps {
    private Maps() {}

    static void register(StubServer.Router r, Store s) {
        // Google's Directions API follows real paths, but this stub always gives an L-shaped walk
        // that turns at a corner point taking the origin's latitude and the destination's
        // longitude, timed at 1.3 metres per second, and it ignores mode and waypoints.
        r.openRegex("GET", "^(?:.*)?/maps/api/directions/json$", req -> {
            double[] from = point(req.q("origin")), to = point(req.q("destination"));
            if (from == null || to == null) return Json.obj("status", "NOT_FOUND", "routes", List.of());
            double[] corner = {from[0], to[1]};
            double meters = Store.distanceMeters(from[0], from[1], corner[0], corner[1]) + Store.distanceMeters(corner[0], corner[1], to[0], to[1]);
            int seconds = (int) Math.round(meters / 1.3);
            boolean metric = "metric".equalsIgnoreCase(req.q("units", "imperial"));
            String distText = metric ? (meters < 1000 ? Math.round(meters) + " m" : String.format(java.util.Locale.ROOT, "%.1f km", meters / 1000))
                : String.format(java.util.Locale.ROOT, "%.1f mi", meters / 1609.34);
            List<JsonObject> steps = new ArrayList<>();
            steps.add(Json.obj("polyline", Json.obj("points", Search.polyline(List.of(from, corner)))));
            steps.add(Json.obj("polyline", Json.obj("points", Search.polyline(List.of(corner, to)))));
            JsonObject leg = Json.obj("duration", Json.obj("text", Math.max(1, Math.round(seconds / 60.0)) + " mins", "value", seconds),
                "distance", Json.obj("text", distText, "value", (int) Math.round(meters)), "steps", steps);
            return Json.obj("status", "OK", "routes", List.of(Json.obj("legs", List.of(leg),
                "overview_polyline", Json.obj("points", Search.polyline(List.of(from, corner, to))))));
        });
        r.openRegex("GET", "^(?:.*)?/maps/api/geocode/json$", req -> {
            double[] p = point(req.q("latlng"));
            if (p == null) return Json.obj("status", "INVALID_REQUEST", "results", List.of());
            Store.Location l = s.nearestLocation(p[0], p[1]);
            if (l == null) return Json.obj("status", "ZERO_RESULTS", "results", List.of());
            boolean near = Store.distanceMeters(p[0], p[1], l.lat, l.lng) < 1500;
            String[] parts = Store.nz(l.address).split(",\\s*");
            String street = near ? parts[0] : "Near " + l.name;
            String city = parts.length > 1 ? parts[1].replaceAll("\\s+[A-Z0-9]{2,4}\\s+[A-Z0-9]{3}$", "") : "";
            String postcode = parts.length > 1 ? parts[1].replaceFirst("^[^A-Z0-9]*[A-Za-z]+\\s+", "") : "";
            List<JsonObject> comps = List.of(
                Json.obj("long_name", street, "short_name", street, "types", List.of("route")),
                Json.obj("long_name", city, "short_name", city, "types", List.of("locality", "political")),
                Json.obj("long_name", postcode, "short_name", postcode, "types", List.of("postal_code")),
                Json.obj("long_name", s.config.countryName, "short_name", s.config.countryCode, "types", List.of("country", "political")));
            String formatted = street + ", " + (parts.length > 1 ? parts[1] : city) + ", " + s.config.countryName;
            return Json.obj("status", "OK", "results", List.of(Json.obj("address_components", comps, "formatted_address", formatted,
                "types", List.of(near ? "street_address" : "route"))));
        });
        // Google's Places Autocomplete returns at most five predictions, ranked by its own
        // relevance, but this stub returns every matching seeded location, with no limit.
        r.openRegex("GET", "^(?:.*)?/maps/api/place/autocomplete/json$", req -> {
            String[] words = req.q("input", "").trim().toLowerCase(java.util.Locale.ROOT).split("\\s+");
            double[] near = point(req.q("location"));
            List<Store.Location> found = new ArrayList<>();
            for (Store.Location l : s.locations.values()) {
                String text = (l.name + " " + Store.nz(l.address)).toLowerCase(java.util.Locale.ROOT);
                if (!words[0].isEmpty() && Arrays.stream(words).allMatch(text::contains)) found.add(l);
            }
            if (near != null) found.sort(Comparator.comparingDouble(l -> Store.distanceMeters(near[0], near[1], l.lat, l.lng)));
            List<JsonObject> predictions = new ArrayList<>();
            for (Store.Location l : found) predictions.add(Json.obj("place_id", l.id, "description", l.name + ", " + l.address,
                "structured_formatting", Json.obj("main_text", l.name, "secondary_text", l.address)));
            return Json.obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
        });
        // The fields parameter is ignored here, so the result always holds only place_id, name and
        // geometry location, whereas Google returns the fields that were asked for.
        r.openRegex("GET", "^(?:.*)?/maps/api/place/details/json$", req -> {
            Store.Location l = s.locations.get(req.q("place_id", ""));
            if (l == null) return Json.obj("status", "NOT_FOUND");
            return Json.obj("status", "OK", "result", Json.obj("place_id", l.id, "name", l.name,
                "geometry", Json.obj("location", Json.obj("lat", l.lat, "lng", l.lng))));
        });
    }

    private static double[] point(String text) {
        if (text == null) return null;
        String[] p = text.split(",");
        if (p.length != 2) return null;
        try { return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; } catch (NumberFormatException e) { return null; }
    }
}
