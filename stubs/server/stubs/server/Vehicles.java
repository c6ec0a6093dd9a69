/*
 * Stand-in for the app's backend (for tests and the start command): vehicle actions and EV charging.
 * POST /bridge/reservation/{id}/unlock|lock|honk|start|startWithoutUnlock|end check the booking, the
 * member and the device token from device verification, then change the car and the trip: the first
 * unlock or start begins the ride, end finishes it (see Bookings.finish). Charging sessions at the
 * seeded charger locations are started, stopped and reported per car.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Vehicles {
    private Vehicles() {}

    static void register(StubServer.Router r, Store s) {
        for (String action : List.of("unlock", "lock", "honk", "start", "startWithoutUnlock", "end")) {
            r.post("/bridge/reservation/{id}/" + action, req -> action(s, req, action));
        }
        r.get("/bridge/ev/location/search", req -> {
            double lat = Search.num(req.qNum("lat"), 0), lng = Search.num(req.qNum("lng"), 0);
            double radiusKm = Search.num(req.qNum("radius"), 10) * 1.609;
            int size = Math.max(1, (int) Search.num(req.qNum("page_size"), 20)), page = Math.max(1, (int) Search.num(req.qNum("page"), 1));
            String cn = req.q("cn");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.chargers) {
                JsonObject c = e.getAsJsonObject();
                if (cn != null && !cn.equalsIgnoreCase(Json.str(Json.child(c, "detail"), "country"))) continue;
                if (distance(c, lat, lng) <= radiusKm * 1000) found.add(c);
            }
            found.sort(Comparator.comparingDouble(c -> distance(c, lat, lng)));
            List<JsonObject> pageItems = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pageItems.add(found.get(i));
            int last = Math.max(1, (found.size() + size - 1) / size);
            return Json.obj("metaData", Json.obj("perPage", size, "total", found.size(), "lastPage", last, "currentPage", page), "locations", pageItems);
        });
        r.get("/bridge/ev/location/detail", req -> charger(s, req.need("lid")));
        r.post("/bridge/ev/location/charge/start", req -> {
            JsonObject b = req.json();
            Store.Vehicle v = evOnTrip(s, req.user());
            if (v.charging != null && "CHARGING".equals(Json.str(v.charging, "status"))) throw ApiError.of(409, "charging_in_progress", "The car is already charging");
            JsonObject loc = charger(s, Json.str(b, "locId"));
            JsonObject plug = plug(loc, Json.str(b, "chargerId"));
            if (!"AVAILABLE".equalsIgnoreCase(Json.str(plug, "status"))) throw ApiError.of(409, "charger_unavailable", "That charger is not available");
            plug.addProperty("status", "CHARGING");
            JsonObject chargers = Json.child(loc, "chargers");
            chargers.addProperty("available", Math.max(0, chargers.get("available").getAsInt() - 1));
            v.charging = Json.obj("sessionId", "cs-" + s.hex(6), "locId", Json.str(b, "locId"), "chargerId", Json.str(b, "chargerId"),
                "startedAt", s.clock.instant().toString(), "startPercent", v.percentCharged, "power", plug.get("maxElectricPower").getAsInt(), "status", "CHARGING");
            return Json.obj("chargerId", Json.str(b, "chargerId"), "chargeStatus", "CHARGING", "locId", Json.str(b, "locId"));
        });
        r.post("/bridge/ev/location/charge/stop", req -> {
            JsonObject b = req.json();
            Store.Vehicle v = evOnTrip(s, req.user());
            if (v.charging == null || !"CHARGING".equals(Json.str(v.charging, "status"))) throw ApiError.of(409, "not_charging", "The car is not charging");
            v.percentCharged = level(s, v);
            v.rangeKm = (int) Math.round(v.percentCharged * 3.2);
            v.charging.addProperty("status", "STOPPED");
            v.charging.addProperty("stoppedAt", s.clock.instant().toString());
            JsonObject loc = charger(s, Json.str(v.charging, "locId"));
            plug(loc, Json.str(v.charging, "chargerId")).addProperty("status", "AVAILABLE");
            JsonObject chargers = Json.child(loc, "chargers");
            chargers.addProperty("available", chargers.get("available").getAsInt() + 1);
            return Json.obj("chargerId", Json.str(v.charging, "chargerId"), "chargeStatus", "STOPPED", "locId", Json.str(v.charging, "locId"));
        });
        r.get("/bridge/ev/location/charge/status", req -> {
            Store.Vehicle v = s.vehicle(req.need("vhid"));
            // Session status as the app reads it (ChargingSessionStatus): ACTIVE, NOT_ACTIVE or COMPLETED.
            if (v.charging == null) return Json.obj("chargeLevel", Math.round(v.percentCharged), "status", "NOT_ACTIVE");
            double level = "CHARGING".equals(Json.str(v.charging, "status")) ? level(s, v) : v.percentCharged;
            Instant start = Instant.parse(Json.str(v.charging, "startedAt"));
            Instant until = v.charging.has("stoppedAt") ? Instant.parse(Json.str(v.charging, "stoppedAt")) : s.clock.instant();
            double hours = Duration.between(start, until).toSeconds() / 3600.0;
            return Json.obj("powerDelivered", Json.money(hours * v.charging.get("power").getAsDouble()), "chargeLevel", Math.round(level),
                "startedAt", Json.str(v.charging, "startedAt"), "sessionId", Json.str(v.charging, "sessionId"),
                "status", "CHARGING".equals(Json.str(v.charging, "status")) ? "ACTIVE" : "COMPLETED");
        });
    }

    private static Object action(Store s, Req req, String action) {
        Store.Member m = req.user();
        Store.Booking b = s.bookingOf(m, req.param(0));
        JsonObject body = req.json();
        String token = Json.str(body, "deviceToken");
        if (token == null || token.isBlank() || !m.devices.containsValue(token)) {
            throw ApiError.of(403, "device_not_registered", "This phone is not verified for your account");
        }
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        ZoneId z = s.zoneOf(v);
        LocalDateTime now = s.now(z);
        switch (b.status) {
            case "cancelled" -> throw ApiError.of(409, "reservation_cancelled", "This reservation was cancelled");
            case "completed" -> {
                if (action.equals("end")) throw ApiError.of(409, "round_trip_already_ended", "This trip has already ended");
                throw ApiError.of(409, "reservation_completed", "This trip has ended");
            }
            case "missed" -> throw ApiError.of(409, "reservation_completed", "This reservation has ended");
            default -> { }
        }
        if (b.prebooked) throw ApiError.of(409, "reservation_not_confirmed", "This reservation is not confirmed yet");
        boolean started = b.status.equals("ongoing");
        boolean inWindow = b.holdExpiresAt != null || !now.isBefore(b.startTime.minusMinutes(s.config.checkinWindowMinutes));
        switch (action) {
            case "unlock", "start", "startWithoutUnlock" -> {
                if (!started && !inWindow) {
                    throw ApiError.of(409, "reservation_not_started", "You can start this trip from " + b.startTime.minusMinutes(s.config.checkinWindowMinutes).toLocalTime());
                }
                if (!started) {
                    b.status = "ongoing";
                    b.rideStartTime = now;
                    b.rideStartAt = new double[] {v.lat, v.lng};
                    b.holdExpiresAt = null;
                }
                if (!action.equals("startWithoutUnlock")) v.locked = false;
                if (action.equals("start") || (action.equals("startWithoutUnlock") && v.floating())) {
                    return Json.obj("success", true, "response", Json.obj("started", true, "unlocked", !v.locked));
                }
            }
            case "lock" -> {
                if (!started) throw ApiError.of(409, "reservation_not_started", "Start the trip first");
                if (v.ignitionOn) throw ApiError.of(409, "ride_ignition_on", "Switch the engine off first");
                if (v.doorOpen) throw ApiError.of(409, "ride_door_ajar", "Close all doors first");
                v.locked = true;
            }
            case "honk" -> {
                if (!started && !inWindow) throw ApiError.of(409, "reservation_not_started", "You can find the car once the trip is about to start");
                v.honks++;
            }
            case "end" -> {
                if (!started) throw ApiError.of(409, "round_trip_end_not_in_progress", "This trip has not started");
                if (v.ignitionOn) throw ApiError.of(409, "ride_ignition_on", "Switch the engine off first");
                if (v.doorOpen) throw ApiError.of(409, "ride_door_ajar", "Close all doors first");
                LocalDateTime endedAt = now;
                if ("BLE_END_RIDE".equals(Json.str(body, "endRideType")) && Json.str(body, "timeEnded") != null) {
                    String t = Json.str(body, "timeEnded");
                    endedAt = t.matches("\\d{9,}") ? LocalDateTime.ofInstant(Instant.ofEpochMilli(t.length() > 11 ? Long.parseLong(t) : Long.parseLong(t) * 1000), z) : Json.time(t, z);
                }
                if (v.charging != null && "CHARGING".equals(Json.str(v.charging, "status"))) throw ApiError.of(409, "charging_in_progress", "Stop charging before ending the trip");
                Bookings.finish(s, b, endedAt);
            }
            default -> throw ApiError.notFound("Action " + action);
        }
        return Json.obj("success", true, "response", "ok");
    }

    private static Store.Vehicle evOnTrip(Store s, Store.Member m) {
        Store.Booking b = Bookings.current(s, m, 0);
        if (b == null || !b.status.equals("ongoing")) throw ApiError.of(409, "no_active_trip", "Charging needs a trip in progress");
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        if (!v.electric) throw ApiError.of(409, "vehicle_not_electric", "This car is not electric");
        return v;
    }

    private static double level(Store s, Store.Vehicle v) {
        double minutes = Duration.between(Instant.parse(Json.str(v.charging, "startedAt")), s.clock.instant()).toSeconds() / 60.0;
        return Math.min(100, Json.money(v.charging.get("startPercent").getAsDouble() + minutes * 0.8));
    }

    private static JsonObject charger(Store s, String locId) {
        for (JsonElement e : s.chargers) if (e.getAsJsonObject().get("locId").getAsString().equals(locId)) return e.getAsJsonObject();
        throw ApiError.of(404, "charger_location_not_found", "Charger location " + locId + " not found");
    }

    private static JsonObject plug(JsonObject loc, String chargerId) {
        for (JsonElement e : Json.child(loc, "chargers").getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("uuid").getAsString().equals(chargerId) || d.get("evsesUuid").getAsString().equals(chargerId)) return d;
        }
        throw ApiError.of(404, "charger_not_found", "Charger " + chargerId + " not found");
    }

    private static double distance(JsonObject c, double lat, double lng) {
        JsonObject p = Json.child(c, "coordinates");
        return Store.distanceMeters(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
    }
}
