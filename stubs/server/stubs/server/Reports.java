/*
 * Stand-in for the app's backend (for tests and the start command): reports and photos.
 * POST /bridge/images keeps the uploaded photo (multipart part "image") under a new file name;
 * tickets (dirty car, damage, low fuel, fuel card) and vehicle condition reports are stored when
 * they refer to the member's booking and to uploaded file names. Ratings and categories are seed data.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Reports {
    private Reports() {}

    static void register(StubServer.Router r, Store s) {
        r.post("/bridge/images", req -> {
            byte[] image = imagePart(req);
            if (image == null || image.length == 0) throw ApiError.bad("image_missing", "Send the photo as multipart part 'image'");
            String name = "img-" + req.user().id + "-" + s.nextId() + ".jpg";
            s.images.put(name, image.length);
            return Json.obj("success", true, "fileNames", List.of(name));
        });
        r.post("/bridge/ticketing", req -> {
            JsonObject b = req.json();
            String type = Json.str(b, "ticketType");
            if (!List.of("dirtyCar", "damageReporting", "lowFuel", "fuelCard").contains(type)) throw ApiError.bad("ticket_type_invalid", "Unknown ticketType " + type);
            checkFiles(s, Json.strings(b, "fileNames"));
            if (Json.str(b, "reservationId") != null) s.bookingOf(req.user(), Json.str(b, "reservationId"));
            if (Json.str(b, "vehicleId") != null) s.vehicle(Json.str(b, "vehicleId"));
            String rating = Json.str(b, "ratingId");
            // The app sends an empty ratingId for reports without a rating (fuel card, low fuel).
            if (rating != null && !rating.isEmpty() && !hasId(s.cat("dirtyCarRatings"), rating) && !hasId(s.cat("damageRatings"), rating)) {
                throw ApiError.bad("rating_invalid", "Unknown ratingId " + rating);
            }
            b.addProperty("id", s.nextId());
            b.addProperty("memberId", req.user().id);
            s.tickets.add(b);
            return Members.ok();
        });
        r.get("/bridge/ticketing/ratings", req -> Json.obj("ratings", s.cat("dirtyCarRatings")));
        r.get("/bridge/ticketing/categories", req -> Json.obj("categories", s.cat("dirtyCarCategories")));
        r.get("/bridge/vehicleCondition/reportMetadata", req -> Json.obj(
            "damage", Json.obj("ratings", s.cat("damageRatings"), "categories", s.cat("damageCategories")),
            "cleanliness", Json.obj("ratings", s.cat("dirtyCarRatings"), "categories", s.cat("dirtyCarCategories"))));
        r.post("/bridge/vehicleCondition/report", req -> {
            JsonObject b = req.json();
            Store.Booking booking = s.bookingOf(req.user(), Json.str(b, "reservationId"));
            if (Json.str(b, "vehicleId") != null && !booking.vehicleId.equals(Json.str(b, "vehicleId"))) {
                throw ApiError.bad("vehicle_mismatch", "The car is not the one of this reservation");
            }
            List<String> files = new ArrayList<>();
            for (String part : List.of("cleanliness", "damage", "endTrip")) {
                JsonObject p = Json.child(b, part);
                if (p == null || !p.has("photos")) continue;
                for (JsonElement photo : p.getAsJsonArray("photos")) files.add(Json.str(photo.getAsJsonObject(), "fileName"));
            }
            checkFiles(s, files);
            b.addProperty("id", s.nextId());
            b.addProperty("memberId", req.user().id);
            s.conditionReports.add(b);
            return Members.ok();
        });
    }

    private static void checkFiles(Store s, List<String> names) {
        for (String n : names) if (!s.images.containsKey(n)) throw ApiError.bad("file_not_found", "No uploaded photo named " + n);
    }

    private static boolean hasId(JsonElement list, String id) {
        for (JsonElement e : list.getAsJsonArray()) if (id.equals(Json.str(e.getAsJsonObject(), "id"))) return true;
        return false;
    }

    /** The bytes of the multipart part named "image" (or the whole body when it is not multipart). */
    private static byte[] imagePart(Req req) {
        String type = req.contentType == null ? "" : req.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) return req.body;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"image\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
