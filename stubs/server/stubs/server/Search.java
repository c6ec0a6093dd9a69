/*
 * Stand-in for the app's backend (for tests and the start command): fleet catalogue and search.
 * /bridge/reservable is computed from the locations, vehicles and the bookings that overlap the
 * asked window (/bridge/alternatives/{id} likewise, for a booking's times near its start); vehicle
 * availability, types, models, features, banners, home zones (encoded polylines built from the seed
 * polygons), parking rules and hold products come from the seed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Search {
    private Search() {}

    static void register(StubServer.Router r, Store s) {
        r.get("/bridge/reservable", req -> reservable(s, req));
        r.get("/bridge/vehicle/{vehicleId}/availability", req -> {
            Store.Vehicle v = s.vehicle(req.param(0));
            s.accountFor(req.user(), req.q("accountNumber"));
            ZoneId z = s.zoneOf(v);
            LocalDateTime start = Json.time(req.need("startTime"), z), end = Json.time(req.need("endTime"), z);
            if (!end.isAfter(start)) throw ApiError.bad("invalid_time_range", "endTime must be after startTime");
            int before = (int) num(req.qNum("availabilityPaddingBefore"), 2), after = (int) num(req.qNum("availabilityPaddingAfter"), 24);
            String bookingId = req.q("bookingId");
            Store.Booking b = bookingId == null ? null : s.bookingOf(req.user(), bookingId);
            return Json.obj("vehicleId", v.id,
                "availability", segments(s, v, start.minusHours(before), end.plusHours(after), bookingId),
                "cancelByDateWithoutFee", b == null ? null : Bookings.freeCancelUntil(s, b));
        });
        r.get("/bridge/availableFeatures", req -> {
            Set<String> features = new LinkedHashSet<>();
            for (Store.Vehicle v : nearbyVehicles(s, req.qNum("lat"), req.qNum("lng"))) features.add(v.features.get(0));
            return Json.obj("features", features, "searchFeatures", s.cat("searchFeatures"));
        });
        r.get("/bridge/vehicleTypes", req -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Store.Vehicle v : nearbyVehicles(s, req.qNum("lat"), req.qNum("lng"))) if (hasFeatures(v, req.q("features"))) ids.add(v.typeId);
            List<Object> types = new ArrayList<>();
            for (Store.VehicleType t : s.vehicleTypes.values()) if (ids.contains(t.id)) types.add(t);
            return Json.obj("types", types);
        });
        r.get("/bridge/vehicleModels", req -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Store.Vehicle v : nearbyVehicles(s, req.qNum("lat"), req.qNum("lng"))) if (hasFeatures(v, req.q("features"))) ids.add(v.modelId);
            List<Object> models = new ArrayList<>();
            for (Store.VehicleModel m : s.vehicleModels.values()) {
                if (ids.contains(m.id)) models.add(Json.obj("id", m.id, "make", m.make, "name", m.name, "image", m.image));
            }
            return Json.obj("models", models);
        });
        r.get("/bridge/community/homezone", req -> {
            Store.Location l = s.nearestLocation(num(req.qNum("lat"), 0), num(req.qNum("lng"), 0));
            return homezone(s, l == null ? null : l.communityId);
        });
        r.get("/bridge/parkingRules", req -> Json.obj("detailUrl", s.config.parkingRulesUrl));
        r.get("/bridge/parkingRulesFlex", req -> Json.obj("dropOffRules", s.config.dropOffRules, "airport", s.config.airport,
            "dropOffMunicipality", s.config.dropOffMunicipality));
        r.get("/bridge/vehicles/{vehicleId}/features", req -> {
            // The app (VehicleFeaturesRepository) reads the car's features under its id, groups rolled up.
            Store.Vehicle v = s.vehicle(req.param(0));
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> g : features(s, v).entrySet()) all.addAll(g.getValue().getAsJsonArray());
            return Json.obj(v.id, all);
        });
        r.get("/bridge/vehicles/{vehicleId}/banners", req -> {
            Store.Vehicle v = s.vehicle(req.param(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.cat("banners").getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String applies = Json.str(b, "appliesTo");
                if (applies == null || applies.equals("all") || (applies.equals("electric") && v.electric)
                    || (applies.equals("floating") && v.floating()) || applies.equals(v.id)) {
                    b.remove("appliesTo");
                    out.add(b);
                }
            }
            return Json.obj("banners", out);
        });
        r.get("/bridge/reservations/extendedFloatingHold", req -> Json.obj("holdProducts", s.cat("holdProducts")));
        r.get("/bridge/alternatives/{reservationId}", req -> alternatives(s, s.bookingOf(req.user(), req.param(0))));
    }

    static double num(Double d, double def) { return d == null ? def : d; }

    /**
     * ApiAlternatives: the cars free for the booking's times at the places near its start, by place, with the late-return credit;
     * each car's priceDifference is its price for those times (as the booking's re-estimate prices it) less the booking's total.
     */
    private static Object alternatives(Store s, Store.Booking b) {
        Store.Vehicle booked = s.vehicle(b.vehicleId);
        Store.Account a = s.accounts.get(b.accountNumber);
        Store.Location from = s.locations.get(b.startLocationId);
        double lat = from != null ? from.lat : booked.lat, lng = from != null ? from.lng : booked.lng;
        Map<String, List<JsonObject>> byLocation = new LinkedHashMap<>();
        for (Store.Vehicle v : nearbyVehicles(s, lat, lng)) {
            if (v.id.equals(booked.id) || v.locationId == null || !isFree(s, v, b.startTime, b.endTime, b.id)) continue;
            JsonObject car = vehicle(s, v, b.startTime, b.endTime, segments(s, v, b.startTime, b.endTime, b.id));
            Bookings.Quote q = Bookings.requote(s, a, b, v, b.startTime, b.endTime, b.products);
            car.add("priceDifference", Json.obj("amount", Json.money(q.total - b.total), "currencyIso", q.currency));
            byLocation.computeIfAbsent(v.locationId, k -> new ArrayList<>()).add(car);
        }
        List<JsonObject> choices = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byLocation.entrySet()) {
            Store.Location l = s.locations.get(e.getKey());
            JsonObject loc = location(s, l, e.getValue());
            loc.addProperty("distance", Math.round(Store.distanceMeters(lat, lng, l.lat, l.lng)));
            choices.add(loc);
        }
        choices.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return Json.obj("choices", choices,
            "message", Json.obj("header", "Your car is running late", "body", "Switch to one of these cars for the same times."),
            "appliedCredit", Json.obj("currencyIso", s.accounts.get(b.accountNumber).currency, "amount", Json.moneyText(s.config.lateReturnCredit)));
    }

    private static Object reservable(Store s, Req req) {
        double lat = req.qNum("lat") == null ? Double.NaN : req.qNum("lat"), lng = req.qNum("lng") == null ? Double.NaN : req.qNum("lng");
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw ApiError.bad("missing_parameter", "lat and lng are required");
        String startText = req.q("start_time"), endText = req.q("end_time");
        boolean flexible = Boolean.parseBoolean(req.q("flexible", "false"));
        String modelId = anyFilter(req.q("modelId", "")), typeId = anyFilter(req.q("typeId", "")), transmission = req.q("transmission", "").toLowerCase();
        if (!transmission.equals("automatic") && !transmission.equals("manual")) transmission = "";
        String electric = req.q("isElectric"), bookingId = req.q("bookingId");
        Double fuelMin = req.qNum("fuelLevelMin"), fuelMax = req.qNum("fuelLevelMax");
        int padBefore = (int) num(req.qNum("availabilityPaddingBefore"), 2), padAfter = (int) num(req.qNum("availabilityPaddingAfter"), 24);
        List<String> wanted = new ArrayList<>();
        for (String f : req.q("searchFeatures", "").split(",")) if (!f.isBlank()) wanted.add(f.trim());
        s.accountFor(req.user(), req.q("accountId"));
        double radius = s.config.searchRadiusKm * 1000;

        List<JsonObject> out = new ArrayList<>();
        boolean anyPlace = false;
        Map<String, List<Store.Vehicle>> byLocation = new LinkedHashMap<>();
        for (Store.Vehicle v : s.vehicles.values()) byLocation.computeIfAbsent(v.floating() && v.locationId == null ? "~" + v.id : v.locationId, k -> new ArrayList<>()).add(v);
        for (Map.Entry<String, List<Store.Vehicle>> e : byLocation.entrySet()) {
            Store.Location l = s.locations.get(e.getKey());
            Store.Vehicle first = e.getValue().get(0);
            double plat = l != null ? l.lat : first.lat, plng = l != null ? l.lng : first.lng;
            double d = Store.distanceMeters(lat, lng, plat, plng);
            if (d > radius) continue;
            anyPlace = true;
            ZoneId z = s.zoneOf(first);
            // Floating searches may come without times: then "from now, for two hours".
            LocalDateTime start = startText == null || startText.isBlank() ? s.now(z) : Json.time(startText, z);
            LocalDateTime end = endText == null || endText.isBlank() ? start.plusHours(2) : Json.time(endText, z);
            if (!end.isAfter(start)) throw ApiError.bad("invalid_time_range", "end_time must be after start_time");
            if (Duration.between(start, end).toHours() > s.config.maxBookingHours) {
                throw ApiError.bad("reserve.reservation_duration_exceeded", "Trips cannot be longer than " + s.config.maxBookingHours + " hours");
            }
            List<JsonObject> vs = new ArrayList<>();
            for (Store.Vehicle v : e.getValue()) {
                if (!modelId.isEmpty() && !modelId.equals(v.modelId)) continue;
                if (!typeId.isEmpty() && !typeId.equals(v.typeId) && !typeId.equals(v.id)) continue;
                if (!hasFeatures(v, req.q("features"))) continue;
                if (!transmission.isEmpty() && !transmission.equalsIgnoreCase(v.transmission)) continue;
                if (electric != null && Boolean.parseBoolean(electric) != v.electric) continue;
                double fuel = fuelFraction(v);
                if (fuelMin != null && fuel < fuelMin) continue;
                if (fuelMax != null && fuelMax > 0 && fuel > fuelMax) continue;
                if (!v.searchFeatures.containsAll(wanted)) continue;
                boolean free = isFree(s, v, start, end, bookingId);
                if (!free && !flexible) continue;
                List<JsonObject> segs = segments(s, v, start.minusHours(padBefore), end.plusHours(padAfter), bookingId);
                vs.add(vehicle(s, v, start, end, segs));
            }
            if (vs.isEmpty()) continue;
            JsonObject loc = l != null ? location(s, l, vs) : Json.obj("id", e.getKey(), "lat", plat, "lng", plng,
                "description", first.name, "address", "Street parking near " + first.name, "inCommunications", true,
                "vehicles", vs, "timezone", z.getId());
            loc.addProperty("distance", Math.round(d));
            loc.addProperty("walkingTimeInSeconds", Math.round(d / 1.3));
            out.add(loc);
        }
        if (!anyPlace) throw ApiError.of(404, "no_hotspot_found", "There are no cars near this place");
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return out;
    }

    private static String anyFilter(String id) {
        return id.equalsIgnoreCase("ALL_VEHICLES_ID") || id.equalsIgnoreCase("all") || id.equals("null") ? "" : id;
    }

    static boolean hasFeatures(Store.Vehicle v, String features) {
        if (features == null || features.isBlank()) return true;
        for (String f : features.split(",")) if (!f.isBlank() && !v.features.contains(f.trim())) return false;
        return true;
    }

    static double fuelFraction(Store.Vehicle v) {
        if (v.electric) return v.percentCharged / 100.0;
        try { return v.fuelLevel == null ? 1 : Double.parseDouble(v.fuelLevel); } catch (NumberFormatException e) { return 1; }
    }

    static List<Store.Vehicle> nearbyVehicles(Store s, Double lat, Double lng) {
        List<Store.Vehicle> out = new ArrayList<>();
        for (Store.Vehicle v : s.vehicles.values()) {
            if (lat == null || lng == null || Store.distanceMeters(lat, lng, v.lat, v.lng) <= s.config.searchRadiusKm * 1000) out.add(v);
        }
        return out;
    }

    /** No active booking on the car overlaps [start, end] (an overdue trip holds the car until it ends). */
    static boolean isFree(Store s, Store.Vehicle v, LocalDateTime start, LocalDateTime end, String exceptBooking) {
        for (Store.Booking b : s.activeOnVehicle(v.id, exceptBooking)) {
            if (Store.overlaps(b.startTime, s.occupiedUntil(b), start, end)) return false;
        }
        return true;
    }

    /** Free and busy segments of a car over [from, to]. */
    static List<JsonObject> segments(Store s, Store.Vehicle v, LocalDateTime from, LocalDateTime to, String exceptBooking) {
        List<LocalDateTime[]> busy = new ArrayList<>();
        for (Store.Booking b : s.activeOnVehicle(v.id, exceptBooking)) {
            LocalDateTime bs = b.startTime.isBefore(from) ? from : b.startTime;
            LocalDateTime until = s.occupiedUntil(b);
            LocalDateTime be = until.isAfter(to) ? to : until;
            if (bs.isBefore(be)) busy.add(new LocalDateTime[] {bs, be});
        }
        busy.sort(Comparator.comparing(x -> x[0]));
        List<JsonObject> out = new ArrayList<>();
        LocalDateTime cursor = from;
        for (LocalDateTime[] b : busy) {
            if (b[0].isAfter(cursor)) out.add(Json.obj("fromDate", cursor, "toDate", b[0], "available", true));
            LocalDateTime bs = b[0].isBefore(cursor) ? cursor : b[0];
            if (b[1].isAfter(bs)) out.add(Json.obj("fromDate", bs, "toDate", b[1], "available", false));
            if (b[1].isAfter(cursor)) cursor = b[1];
        }
        if (cursor.isBefore(to)) out.add(Json.obj("fromDate", cursor, "toDate", to, "available", true));
        return out;
    }

    static List<JsonObject> rates(Store.Vehicle v) {
        String sym = symbol(v.currency);
        return List.of(
            Json.obj("price", v.hourly, "unitCode", "HOUR", "currencyIso", v.currency, "display", true, "productKey", "TIME_HOURLY",
                "priceText", sym + Json.moneyText(v.hourly) + "/hour"),
            Json.obj("price", v.daily, "unitCode", "DAY", "currencyIso", v.currency, "display", true, "productKey", "TIME_DAILY",
                "priceText", sym + Json.moneyText(v.daily) + "/day"),
            Json.obj("price", v.overageRate, "unitCode", "MILE", "currencyIso", v.currency, "display", false, "productKey", "MILEAGE",
                "dailyAllowance", v.distanceDailyAllowed, "overageRate", v.overageRate));
    }

    static String symbol(String currency) {
        return switch (currency == null ? "" : currency) { case "GBP" -> "£"; case "USD", "CAD" -> "$"; case "EUR" -> "€"; default -> ""; };
    }

    /** ApiVehicle. With a window, totalCost is the time cost of that window. */
    static JsonObject vehicle(Store s, Store.Vehicle v, LocalDateTime start, LocalDateTime end, List<JsonObject> availability) {
        return Json.obj(
            "id", v.id, "lat", v.lat, "lng", v.lng, "make", v.make, "model", v.model, "name", v.name, "image", v.image,
            "rates", rates(v), "features", v.features, "availabilityList", availability,
            "poolId", v.poolId == null ? "pool-" + v.id : v.poolId, "color", v.color, "plate", v.plate,
            "transmission", v.transmission, "fuelLevel", v.electric ? null : v.fuelLevel, "isElectric", v.electric,
            "lastKnownCharge", v.electric ? Json.obj("fleetDisplayRange", v.rangeKm + " km", "percentCharged", v.percentCharged, "rangeKm", v.rangeKm) : null,
            "timezone", s.zoneOf(v).getId(), "communityId", v.communityId, "bleSupport", false, "dailyOnly", false, "MVA", v.mva,
            "totalCost", start == null ? null : Bookings.timeCost(v, start, end), "currencyIso", v.currency);
    }

    /** ApiLocation with the given vehicle list. */
    static JsonObject location(Store s, Store.Location l, List<JsonObject> vehicles) {
        List<String> thumbs = new ArrayList<>();
        for (String p : l.photos) thumbs.add(p);
        return Json.obj("id", l.id, "lat", l.lat, "lng", l.lng, "description", l.name, "address", l.address, "inCommunications", true,
            "vehicles", vehicles, "timezone", l.timezone == null ? s.config.defaultTimezone : l.timezone, "directions", l.directions,
            "photos", l.photos, "thumbPhotos", thumbs, "chargingInstruction", l.chargingInstruction,
            "dedicatedCharger", l.dedicatedCharger, "chargerType", l.chargerType);
    }

    static JsonObject homezone(Store s, String communityId) {
        Store.Community c = communityId == null ? null : s.communities.get(communityId);
        List<String> in = new ArrayList<>(), out = new ArrayList<>();
        if (c != null) {
            for (List<double[]> poly : c.included) in.add(polyline(poly));
            for (List<double[]> poly : c.excluded) out.add(polyline(poly));
        }
        return Json.obj("included", in, "excluded", out);
    }

    /** Google encoded polyline of [lat, lng] points. */
    static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - pLat, sb);
            encode(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** {group: [ApiVehicleFeature]} from the seed catalogue, plus a "fuel" group rolled up from the car's state. */
    static JsonObject features(Store s, Store.Vehicle v) {
        JsonObject catalogue = s.cat("vehicleFeatures").isJsonObject() ? s.cat("vehicleFeatures").getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        JsonArray fuel = new JsonArray();
        fuel.add(v.electric
            ? Json.obj("title", "Electric", "iconKey", "ev", "description", "About " + v.rangeKm + " km of range (" + Math.round(v.percentCharged) + "% charged)", "type", "fuel")
            : Json.obj("title", "Fuel", "iconKey", "fuel", "description", Math.round(fuelFraction(v) * 100) + "% full. Fuel is included.", "type", "fuel"));
        fuel.add(Json.obj("title", cap(v.transmission), "iconKey", "transmission", "description", cap(v.transmission) + " transmission", "type", "spec"));
        out.add("fuel", fuel);
        for (Map.Entry<String, List<String>> g : v.featureGroups.entrySet()) {
            JsonArray items = new JsonArray();
            for (String key : g.getValue()) {
                JsonElement f = catalogue.get(key);
                if (f != null) items.add(f.deepCopy());
            }
            out.add(g.getKey(), items);
        }
        return out;
    }

    static String cap(String s) { return s == null || s.isEmpty() ? "" : Character.toUpperCase(s.charAt(0)) + s.substring(1); }
}
