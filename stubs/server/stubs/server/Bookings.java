/*
 * Stand-in for the app's backend (for tests and the start command): pricing and reservations.
 * Estimates are computed from the car's tariff and the duration, plus protection products, less a
 * coupon or promo session and the account's driving credit. Bookings are created (directly, or as
 * a pre-booking that payment then promotes), updated, cancelled (with a late fee after the free
 * window; free and credited when a late car holds it up), listed, and finished when a trip ends
 * (invoice, payment, credit, loyalty, challenges).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reservation endpoints of the stub backend, all reading and changing the shared Store: register
 * maps each path to a handler, and errors leave as thrown ApiError values. Prices come from quote,
 * which adds time cost, protection lines, a coupon discount and credit spending in that order;
 * estimate and reestimate keep each result in s.estimates, where book and promote later find the
 * quote and its promo session. book, preBook, promote and update run checkCanBook before create or
 * applyQuote writes a quote onto a booking, and consumeCoupon then marks the code as redeemed,
 * which cancel undoes. trip renders a booking as the app's trip JSON, and finish settles a trip
 * when it ends.
 */
final class Bookings {
    private Bookings() {}

    /**
     * Copied into every booking that create makes; an electric car also gets midTripcharging, and
     * trip() sends the list only while the booking is active.
     */
    static final List<String> TRIP_FEATURES = List.of("endable", "endTripReportable", "dirtyCarReportable", "damageReportable",
        "conditionReportable", "mobileUnlock", "chatEnabled", "newEndTripEnabled", "updatedCheckinEnabled");

    /**
     * Handlers return a value to be sent as the body, null for an empty answer, or a
     * StubServer.Raw when explicit JSON nulls must survive, as in the cancel and banner routes.
     */
    static void register(StubServer.Router r, Store s) {
        r.get("/bridge/reservations/estimate", req -> estimate(s, req));
        // Prices time only, with no products, coupon or credit; the accountFor call is there for
        // its check of the member's account, and its result is not used.
        r.get("/bridge/reservations/floatingEstimate", req -> {
            Store.Vehicle v = s.vehicle(req.need("vehicleId"));
            s.accountFor(req.user(), req.q("accountId"));
            ZoneId z = s.zoneOf(v);
            LocalDateTime start = Json.time(req.need("startTime"), z), end = Json.time(req.need("endTime"), z);
            // The extension is added before the range check, so a missing extension leaves the end
            // as sent, and extension=30 turns a 10:00 to 11:00 request into 10:00 to 11:30.
            end = end.plusMinutes((long) Search.num(req.qNum("extension"), 0));
            if (!end.isAfter(start)) throw ApiError.bad("invalid_time_range", "endTime must be after startTime");
            return Json.obj("totalAmount", timeCost(v, start, end), "currencyIso", v.currency,
                "distanceDailyAllowed", v.distanceDailyAllowed, "distanceOverageRate", v.overageRate);
        });
        // Each catalogue product is deep-copied, so the renamed key and added fields never reach
        // the stored catalogue; an ali entry with unitCode DAY goes out as ALI_PER_DAY, which
        // shortNames turns back into ali when the app sends it.
        r.get("/bridge/insurance/rates", req -> {
            Store.Vehicle v = s.vehicle(req.need("vehicleId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.cat("protectionProducts").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                // Rates name their product by rate key (Rate.kt), the trip's products by short name.
                String key = Json.str(p, "productKey");
                if ("ali".equals(key)) p.addProperty("productKey", "ALI_PER_" + Json.str(p, "unitCode"));
                if ("perTripDamageProtection".equals(key)) p.addProperty("productKey", "PER_TRIP_DAMAGE_PROTECTION");
                p.addProperty("currencyIso", v.currency);
                p.addProperty("display", true);
                // A product without its own text gets symbol, price and lower-cased unit, such as
                // the currency symbol followed by the price and then "per day".
                if (!p.has("priceText")) p.addProperty("priceText", Search.symbol(v.currency) + Json.moneyText(p.get("price").getAsDouble()) + " per " + p.get("unitCode").getAsString().toLowerCase());
                out.add(p);
            }
            return out;
        });
        // The fee is computed as if the booking were not held up by a late car. The refund is what
        // was paid less the fee, never below zero: paid 50 and fee 15 give 35, paid 10 and fee 15
        // give 0.
        r.get("/bridge/reservations/{reservationId}/estimateForCancel", req -> {
            Store.Booking b = s.bookingOf(req.user(), req.param(0));
            double fee = cancelFee(s, b, false);
            Store.Vehicle v = s.vehicles.get(b.vehicleId);
            List<JsonObject> lines = new ArrayList<>();
            if (fee > 0) lines.add(line("CANCEL_FEE", "Late cancellation fee", fee, fee, 1));
            // The booking's own coupon and its order line, which cancelling gives back.
            Store.Coupon coupon = couponByCode(s, b.couponCode);
            for (Store.OrderItem i : b.items) if ("DRIVING_COUPON".equals(i.productKey)) lines.add(line(i.productKey, i.description, i.total, i.total, 1));
            return List.of(Json.obj("estimateId", "cancel-" + b.id, "currencyIso", v.currency, "totalAmount", fee, "originalAmount", b.total,
                "amountDelta", -b.total, "refundToCardAmount", Math.max(0, b.paid - fee), "lineItems", lines, "displayItems", lines,
                "coupon", coupon == null ? null : Rewards.coupon(coupon, s.accounts.get(b.accountNumber), b.userId, true, b.promoSessionId),
                "policyMessage", "Cancel for free until " + freeCancelUntil(s, b).toString().replace('T', ' ')));
        });
        r.get("/bridge/reservations/{reservationId}/estimate", req -> reestimate(s, req));

        r.post("/bridge/book", req -> book(s, req));
        r.post("/bridge/pre-booking/create", req -> preBook(s, req));
        r.post("/bridge/pre-booking/promote", req -> promote(s, req));
        // A pre-booking is removed from the store outright instead of being marked cancelled; a
        // confirmed booking gets 409 here and has to go through a cancel route.
        r.delete("/bridge/pre-booking/{id}", req -> {
            Store.Booking b = s.bookingOf(req.user(), req.param(0));
            if (!b.prebooked) throw ApiError.of(409, "not_a_pre_booking", "Reservation " + b.id + " is already confirmed");
            s.bookings.remove(b.id);
            return null;
        });
        r.delete("/bridge/book/{id}", req -> {
            Store.Booking b = s.bookingOf(req.user(), req.param(0));
            // Here the caller chooses the lateness waiver through the query (false by default),
            // and unlike the POST cancel route no driving credit is added.
            cancel(s, b, Boolean.parseBoolean(req.q("isImpactedByLateness", "false")));
            return null;
        });
        r.post("/bridge/reservations/{id}/cancel", req -> {
            // A booking held up by a late car is cancelled free and credited; any other pays the usual fee.
            Store.Booking b = s.bookingOf(req.user(), req.param(0)), prev = previousOnVehicle(s, b);
            // Held up means the latest earlier booking on the same car is still ongoing past its
            // end time.
            boolean heldUp = prev != null && isLate(s, prev);
            // cancel throws for anything not upcoming, so the credit below is only added after a
            // cancellation has gone through.
            cancel(s, b, heldUp);
            JsonObject out = new JsonObject();
            out.add("appliedCredit", heldUp ? lateCancelCredit(s, b) : com.google.gson.JsonNull.INSTANCE);
            // Serialising with nulls kept makes appliedCredit appear as an explicit null when the
            // member was not held up, instead of being left out.
            return new StubServer.Raw(200, "application/json; charset=utf-8", Json.GSON.newBuilder().serializeNulls().create().toJson(out));
        });
        r.put("/bridge/reservations/{id}", req -> update(s, req));
        // Only an upcoming booking that has a hold (set by book for a floating car booked without
        // an end time) can be extended, and the extra time counts from the current expiry, not
        // from now: an expiry of 10:20 plus a 15-minute product gives 10:35, and the product's
        // amount is added to the total.
        r.post("/bridge/reservations/extendedFloatingHold", req -> {
            JsonObject body = req.json();
            Store.Booking b = s.bookingOf(req.user(), Json.str(body, "bookingId"));
            if (b.holdExpiresAt == null || !b.status.equals("upcoming")) throw ApiError.of(409, "hold_not_extendable", "This reservation has no hold to extend");
            JsonObject product = holdProduct(s, Json.str(body, "extendedHoldProductKey"));
            b.holdExpiresAt = b.holdExpiresAt.plusMinutes(product.get("duration").getAsInt());
            Store.OrderItem i = item(product.get("productKey").getAsString(), "Extra hold time (" + product.get("duration").getAsInt() + " min)",
                product.get("amount").getAsDouble(), Json.LDT.format(s.now(s.zoneOf(b))));
            b.items.add(i);
            b.total = Json.money(b.total + i.total);
            return trip(s, b);
        });

        r.get("/bridge/reservations/drive", req -> {
            // The grace period defaults to 60 minutes when the query leaves it out.
            Store.Booking b = current(s, req.user(), (int) Search.num(req.qNum("preDriveGracePeriodInMinutes"), 60));
            return b == null ? List.of() : List.of(trip(s, b));
        });
        r.get("/bridge/reservations", req -> {
            List<Store.Booking> mine = new ArrayList<>();
            for (Store.Booking b : s.bookings.values()) if (b.userId.equals(req.user().id) && !b.prebooked) mine.add(b);
            // With size=1 the answer is the latest booking that has already started, or, when all
            // start in the future, the latest-starting one, since the list is sorted by start
            // descending and get(0) is taken.
            if ("1".equals(req.q("size"))) {
                mine.sort(Comparator.comparing((Store.Booking b) -> b.startTime).reversed());
                LocalDateTime now = s.now(s.defaultZone());
                Store.Booking recent = mine.stream().filter(b -> !b.startTime.isAfter(now)).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
                return recent == null ? List.of() : List.of(trip(s, recent));
            }
            // Ongoing bookings come first, then upcoming ones, both by earliest start; completed
            // and cancelled ones follow, newest first.
            mine.sort((x, y) -> {
                int c = Integer.compare(rank(x), rank(y));
                if (c != 0) return c;
                return rank(x) < 2 ? x.startTime.compareTo(y.startTime) : y.startTime.compareTo(x.startTime);
            });
            List<JsonObject> out = new ArrayList<>();
            for (Store.Booking b : mine) out.add(trip(s, b));
            return out;
        });
        r.get("/bridge/reservations/cant-find-car", req -> cantFindCar(s, s.bookingOf(req.user(), req.need("bookingId"))));
        r.get("/bridge/reservations/{id}", req -> List.of(trip(s, s.bookingOf(req.user(), req.param(0)))));
        r.get("/bridge/delayStatus", req -> {
            Store.Booking b = s.bookingOf(req.user(), req.need("bookingId"));
            Store.Booking prev = previousOnVehicle(s, b);
            // The current booking's status is computed against the next booking on the same car,
            // the previous booking's against this one.
            JsonObject current = delay(s, b, next(s, b));
            // Until the member answers, an ongoing trip that is not late yet has no known status.
            if (b.delayStatus == null && b.status.equals("ongoing") && !isLate(s, b)) current.add("delayStatus", com.google.gson.JsonNull.INSTANCE);
            // Nulls inside the objects are part of the JSON objects and are not turned into Raw
            // here, so what the app receives for them depends on the shared serialiser.
            return Json.obj("delayStatusPreviousBooking", prev == null ? null : delay(s, prev, b),
                "delayStatusCurrentBooking", current);
        });
        r.post("/bridge/delayStatus", req -> {
            JsonObject body = req.json();
            Store.Booking b = s.bookingOf(req.user(), Json.str(body, "bookingId"));
            String status = Json.str(body, "delayStatusCurrentBooking");
            if (status == null || !List.of("on_time", "1_10_minutes_late", "more_than_10_minutes_late").contains(status)) {
                throw ApiError.bad("delay_status_invalid", "delayStatusCurrentBooking must be on_time, 1_10_minutes_late or more_than_10_minutes_late");
            }
            // The member's answer replaces the computed status from then on, and delay() reports
            // its source as MEMBER.
            b.delayStatus = status;
            b.impactedStatus = status.equals("on_time") ? null : "Delayed";
            Store.Booking n = next(s, b);
            // The next booking on the same car is marked Delayed too, and on_time clears the mark
            // on both bookings.
            if (n != null) n.impactedStatus = status.equals("on_time") ? null : "Delayed";
            return Members.ok();
        });
        // Ids that are unknown or belong to another member are skipped; a member with axleLinked
        // set gets an explicit null for each id, which is why nulls are serialised below.
        r.post("/bridge/axle/banner-recommendations", req -> {
            JsonObject out = new JsonObject();
            JsonArray ids = req.json().has("upcomingBookingIds") ? req.json().getAsJsonArray("upcomingBookingIds") : new JsonArray();
            for (JsonElement e : ids) {
                Store.Booking b = s.bookings.get(e.getAsString());
                if (b == null || !b.userId.equals(req.user().id)) continue;
                if (req.user().axleLinked) out.add(b.id, com.google.gson.JsonNull.INSTANCE);
                else out.addProperty(b.id, b.products.contains("perTripDamageProtection") ? "BUY_ALI_OR_ADD" : "BUY_COMPLETE_OR_ADD");
            }
            return new StubServer.Raw(200, "application/json; charset=utf-8", Json.GSON.newBuilder().serializeNulls().create().toJson(out));
        });
    }

    /**
     * Sort key of the reservation list: ongoing 0, upcoming 1, every other status 2.
     */
    private static int rank(Store.Booking b) {
        return switch (b.status) { case "ongoing" -> 0; case "upcoming" -> 1; default -> 2; };
    }

    // ---------------------------------------------------------------- pricing

    /** Whole days at the daily rate, the rest by the hour up to one day's rate. */
    static double timeCost(Store.Vehicle v, LocalDateTime start, LocalDateTime end) {
        // Negative ranges count as zero minutes. For 26.5 hours at 10 an hour and 60 a day: 1590
        // minutes, one day at 60, and 150 minutes give 25, below the 60 cap, so 85; a 9-hour trip
        // is capped at the daily 60.
        long minutes = Math.max(0, Duration.between(start, end).toMinutes());
        long days = minutes / 1440;
        double rest = Math.min((minutes % 1440) / 60.0 * v.hourly, v.daily);
        return Json.money(days * v.daily + rest);
    }

    /**
     * One priced trip: lines are what the app shows, items become the booking's order items, and
     * creditItems say how much of each credit the total would use. hours is fractional and cashDue
     * is the total less those credits.
     */
    static final class Quote {
        final List<JsonObject> lines = new ArrayList<>();
        final List<Store.OrderItem> items = new ArrayList<>();
        final List<JsonObject> creditItems = new ArrayList<>();
        double subtotal, discount, total, credits, cashDue, hours;
        String currency;
        Store.Coupon coupon;
        String couponRejection, promoSessionId;
    }

    /**
     * Prices for a booking that does not yet hold the coupon, so the account's own redemptions
     * count against it.
     */
    static Quote quote(Store s, Store.Account a, Store.Vehicle v, LocalDateTime start, LocalDateTime end, List<String> products, Store.Coupon coupon) {
        return quote(s, a, v, start, end, products, coupon, false);
    }

    /** With own, the coupon is the priced booking's own: that booking's use of it does not count against it. */
    static Quote quote(Store s, Store.Account a, Store.Vehicle v, LocalDateTime start, LocalDateTime end, List<String> products, Store.Coupon coupon, boolean own) {
        // Steps run in order: time, then protection products on top, then the coupon on that
        // subtotal, then credits on what is left after the discount.
        Quote q = new Quote();
        q.currency = v.currency;
        q.hours = Duration.between(start, end).toMinutes() / 60.0;
        String created = Json.LDT.format(s.now(s.zoneOf(v)));
        double time = timeCost(v, start, end);
        q.lines.add(line("TIME", "Trip time (" + hoursText(q.hours) + ")", time, v.hourly, q.hours));
        q.items.add(item("TIME", "Trip time (" + hoursText(q.hours) + ")", time, created));
        q.subtotal = time;
        for (String key : products) {
            JsonObject p = protection(s, key);
            // Product keys missing from the catalogue are skipped without a line or an error.
            if (p == null) continue;
            // Daily products are charged per started day, at least one: 26 hours is 2 days, 3
            // hours is 1 day.
            double days = Math.max(1, Math.ceil(q.hours / 24));
            double price = p.get("price").getAsDouble();
            double amount = Json.money("DAY".equals(Json.str(p, "unitCode")) ? price * days : price);
            String name = Json.str(p, "header") == null ? key : Json.str(p, "header");
            q.lines.add(line(key, name, amount, price, "DAY".equals(Json.str(p, "unitCode")) ? days : 1));
            q.items.add(item(key, name, amount, created));
            q.subtotal += amount;
        }
        q.subtotal = Json.money(q.subtotal);
        if (coupon != null) {
            // Passing a null account skips the wallet and already-redeemed checks, which the
            // booking that holds the coupon would otherwise fail on its own redemption.
            q.couponRejection = couponProblem(s, own ? null : a, coupon, v.currency, q.hours);
            if (q.couponRejection == null) {
                q.coupon = coupon;
                // A percent coupon takes its share capped by maxDiscount (no cap when that is 0),
                // and any coupon is capped at the subtotal: 25% with a cap of 15 on 80 gives 15,
                // and a fixed 100 on 80 gives 80 and a total of 0.
                q.discount = Json.money(Math.min(q.subtotal, "percent".equals(coupon.discountType)
                    ? Math.min(q.subtotal * coupon.discount / 100, coupon.maxDiscount > 0 ? coupon.maxDiscount : Double.MAX_VALUE)
                    : coupon.discount));
                String name = "Promotion " + coupon.code;
                q.lines.add(line("DRIVING_COUPON", name, -q.discount, -q.discount, 1));
                q.items.add(item("DRIVING_COUPON", name, -q.discount, created));
            }
        }
        q.total = Json.money(q.subtotal - q.discount);
        // Credits are only counted here; account balances change only when finish spends the
        // creditItems.
        double left = q.total;
        LocalDate today = s.now(s.defaultZone()).toLocalDate();
        List<Store.Credit> usable = new ArrayList<>();
        for (Store.Credit c : a.credits) {
            // A credit is usable with a positive balance in the car's currency and an expiry of
            // today or later, or none.
            if (c.balance > 0 && v.currency.equals(c.currency) && (c.expires == null || !LocalDate.parse(c.expires).isBefore(today))) usable.add(c);
        }
        // ISO date strings sort by date, and "9999" puts credits with no expiry last, so the
        // soonest-expiring credit is spent first: a total of 40 with credits of 25 expiring soon
        // and 30 with no expiry uses 25 and then 15, leaving cashDue 0.
        usable.sort(Comparator.comparing(c -> c.expires == null ? "9999" : c.expires));
        for (Store.Credit c : usable) {
            if (left <= 0) break;
            double use = Json.money(Math.min(left, c.balance));
            left = Json.money(left - use);
            q.credits = Json.money(q.credits + use);
            q.creditItems.add(Json.obj("id", c.id, "amount", use, "balance", Json.money(c.balance - use), "currencyIso", c.currency,
                "description", c.description, "expirationDate", c.expires));
        }
        q.cashDue = Json.money(q.total - q.credits);
        return q;
    }

    /**
     * The undiscounted fields just repeat amount and rate, and lineUnits is rounded through
     * Json.money.
     */
    static JsonObject line(String key, String description, double amount, double rate, double units) {
        return Json.obj("productKey", key, "description", description, "serviceName", description, "lineAmount", amount,
            "ratePerUnit", rate, "lineUnits", Json.money(units), "undiscountedLineAmount", amount, "undiscountedRatePerUnit", rate);
    }

    static Store.OrderItem item(String key, String description, double total, String created) {
        Store.OrderItem i = new Store.OrderItem();
        i.productKey = key;
        i.description = description;
        i.total = Json.money(total);
        i.created = created;
        return i;
    }

    /**
     * Rounds to whole minutes: 1.5 gives "1 h 30 min" and 2.0 gives "2 h".
     */
    static String hoursText(double h) {
        long minutes = Math.round(h * 60);
        return minutes % 60 == 0 ? (minutes / 60) + " h" : (minutes / 60) + " h " + (minutes % 60) + " min";
    }

    /**
     * Returns the catalogue entry itself, or null when no entry has the key; quote only reads it.
     */
    static JsonObject protection(Store s, String key) {
        for (JsonElement e : s.cat("protectionProducts").getAsJsonArray()) {
            if (key.equals(Json.str(e.getAsJsonObject(), "productKey"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An unknown hold product is a 400 rather than null, so book and the hold extension stop
     * before charging anything.
     */
    static JsonObject holdProduct(Store s, String key) {
        for (JsonElement e : s.cat("holdProducts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("productKey").getAsString().equals(key)) return e.getAsJsonObject();
        }
        throw ApiError.bad("hold_product_invalid", "Unknown hold product " + key);
    }

    /** Null when the coupon can be used on this account (with none, by the booking that holds it), else the reason. */
    static String couponProblem(Store s, Store.Account a, Store.Coupon c, String currency, double hours) {
        if (!"coupon".equals(c.type)) return "This code is redeemed as driving credit, not at checkout";
        if (c.expires != null && LocalDateTime.parse(c.expires).isBefore(s.now(s.defaultZone()))) return "This promo code has expired";
        if (c.currency != null && !c.currency.equals(currency)) return "This promo code is not valid in this country";
        if (c.minHours > 0 && hours < c.minHours) return "This promo code needs a trip of at least " + c.minHours + " hours";
        if (a == null) return null;
        // A rewards coupon is only valid while its code is in this account's wallet; consumeCoupon
        // takes it out and cancel puts it back.
        if ("REWARDS_DRIVING_COUPON".equals(c.productKey) && !a.wallet.contains(c.code)) return "This reward belongs to another account";
        if (c.redeemedBy.contains(a.accountNumber)) return "This promo code has already been used";
        return null;
    }

    /**
     * Codes are looked up trimmed and upper-cased, so " save10 " finds SAVE10; a null code gives
     * null.
     */
    static Store.Coupon couponByCode(Store s, String code) { return code == null ? null : s.coupons.get(code.trim().toUpperCase()); }

    /**
     * A coupon that fails its checks still gives a normal estimate without discount, with the
     * reason in policyMessage. refundToCardAmount is the negated delta when the price drops (delta
     * -12 gives 12), and loyalty points are cashDue rounded down (37.8 gives 37).
     */
    static JsonObject estimateJson(Quote q, Store.Vehicle v, String estimateId, double original, double delta) {
        JsonObject couponJson = null;
        if (q.coupon != null) couponJson = Rewards.coupon(q.coupon, null, null, true, q.promoSessionId);
        return Json.obj("estimateId", estimateId, "currencyIso", q.currency, "amountDelta", delta, "originalAmount", original,
            "originalCreditAmount", 0.0, "totalAmount", q.total, "creditItemsTotal", q.credits, "distanceDailyAllowed", v.distanceDailyAllowed,
            "distanceUnit", v.distanceUnit, "distanceOverageRate", v.overageRate, "refundToCardAmount", delta < 0 ? -delta : 0.0,
            "usesDailyOnly", false, "cashDue", Json.moneyText(q.cashDue), "undiscountedCashDue", Json.moneyText(q.subtotal - q.credits),
            "strikethroughTotal", q.discount > 0 ? Json.moneyText(q.subtotal) : null, "loyalty", Json.obj("points", Math.floor(q.cashDue)),
            "lineItems", q.lines, "displayItems", q.lines, "showItems", q.lines, "creditItems", q.creditItems,
            "creditAmountDelta", q.credits, "coupon", couponJson,
            "policyMessage", q.couponRejection);
    }

    /**
     * promoSessionId wins over couponCode. An unknown couponCode is a 400, but a known one that
     * fails couponProblem is still quoted, without discount.
     */
    private static Object estimate(Store s, Req req) {
        Store.Member m = req.user();
        Store.Vehicle v = s.vehicle(req.need("vehicleId"));
        Store.Account a = s.accountFor(m, req.q("accountId"));
        ZoneId z = s.zoneOf(v);
        LocalDateTime start = Json.time(req.need("startTime"), z), end = Json.time(req.need("endTime"), z);
        // Not a new booking, so a start in the past is still priced here.
        checkWindow(s, start, end, false, z);
        String cancel = req.q("cancelPromoSessionId");
        // The app can drop an earlier session in the same call; that session is only marked
        // invalid, so sessionCoupon rejects it later.
        if (cancel != null && s.promoSessions.containsKey(cancel)) s.promoSessions.get(cancel).valid = false;
        Store.Coupon coupon = null;
        String promo = req.q("promoSessionId");
        if (promo != null && !promo.isBlank()) {
            Store.PromoSession p = s.promoSessions.get(promo);
            if (p == null || !p.valid || !p.userId.equals(m.id)) throw ApiError.bad("promo_code_validation", "The promo session is no longer valid");
            coupon = couponByCode(s, p.code);
        } else if (req.q("couponCode") != null) {
            coupon = couponByCode(s, req.q("couponCode"));
            if (coupon == null) throw ApiError.bad("promo_code_validation", "Promo code " + req.q("couponCode") + " is not valid");
        }
        List<String> products = splitProducts(req.q("products"));
        Quote q = quote(s, a, v, start, end, products, coupon);
        // A code priced here is reserved as a promo session, which the app sends from then on.
        if (q.coupon != null && (promo == null || promo.isBlank())) promo = Rewards.session(s, m, q.coupon);
        q.promoSessionId = promo;
        // A supplied estimateId is reused, so a new estimate overwrites the stored one under that
        // id.
        String estimateId = req.q("estimateId", "est-" + s.nextId());
        rememberEstimate(s, estimateId, m, a, v, start, end, products, q, promo);
        return List.of(estimateJson(q, v, estimateId, q.total, 0));
    }

    /**
     * Repricing an existing booking: an ongoing trip keeps its start whatever is sent, and
     * products default to the booking's. endTime may list several comma-separated ends, each
     * priced and returned in order, all stored under the same estimateId so the last one sent is
     * the one kept. Each delta is the new total minus the booked total.
     */
    private static Object reestimate(Store s, Req req) {
        Store.Member m = req.user();
        Store.Booking b = s.bookingOf(m, req.param(0));
        Store.Vehicle v = s.vehicle(req.q("vehicleId", b.vehicleId));
        Store.Account a = s.accountFor(m, b.accountNumber);
        ZoneId z = s.zoneOf(v);
        LocalDateTime start = req.q("startTime") == null || b.status.equals("ongoing") ? b.startTime : Json.time(req.q("startTime"), z);
        List<String> products = req.q("products") == null ? b.products : splitProducts(req.q("products"));
        boolean impacted = Boolean.parseBoolean(req.q("isImpactedByLateness", "false"));
        String estimateId = req.q("estimateId", "est-" + s.nextId());
        List<JsonObject> out = new ArrayList<>();
        for (String endText : req.need("endTime").split(",")) {
            if (endText.isBlank()) continue;
            LocalDateTime end = Json.time(endText, z);
            if (!end.isAfter(start)) throw ApiError.bad("invalid_time_range", "endTime must be after startTime");
            Quote q = requote(s, a, b, v, start, end, products);
            // Only an extension past the booked end is waived, and only when the caller says the
            // member was held up by a late car.
            if (impacted && end.isAfter(b.endTime)) freeLateness(q, b);
            rememberEstimate(s, estimateId, m, a, v, start, end, products, q, req.q("promoSessionId"));
            out.add(estimateJson(q, v, estimateId, b.total, Json.money(q.total - b.total)));
        }
        return out;
    }

    /** The booking priced with the given car, times and products: with its coupon while that still applies. */
    static Quote requote(Store s, Store.Account a, Store.Booking b, Store.Vehicle v, LocalDateTime start, LocalDateTime end, List<String> products) {
        Store.Coupon coupon = couponByCode(s, b.couponCode);
        Quote q = quote(s, a, v, start, end, products, coupon, true);
        if (q.couponRejection != null) q = quote(s, a, v, start, end, products, null);
        return q;
    }

    /** A member held up by the previous driver gets the extra time for free. */
    private static void freeLateness(Quote q, Store.Booking b) {
        // Booked 50 and repriced at 65 gives a line of -15 and a total of 50 again; cashDue is
        // recomputed against the credits already in the quote. A price that did not go up is left
        // alone.
        double extra = Json.money(q.total - b.total);
        if (extra <= 0) return;
        q.lines.add(line("LATENESS_CREDIT", "Extra time because of a late car", -extra, -extra, 1));
        q.total = b.total;
        q.cashDue = Json.money(q.total - q.credits);
    }

    private static void rememberEstimate(Store s, String id, Store.Member m, Store.Account a, Store.Vehicle v, LocalDateTime start, LocalDateTime end,
                                         List<String> products, Quote q, String promo) {
        // book takes the promo session from this snapshot when the body has none, and promote
        // needs it to exist under its quoteId.
        s.estimates.put(id, Json.obj("estimateId", id, "userId", m.id, "accountNumber", a.accountNumber, "vehicleId", v.id, "start", start,
            "end", end, "products", products, "total", q.total, "cashDue", q.cashDue, "couponCode", q.coupon == null ? null : q.coupon.code,
            "promoSessionId", promo));
    }

    static List<String> splitProducts(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) return out;
        // Accepts both a JSON-style list and plain commas:
        // ["ALI_PER_DAY","PER_TRIP_DAMAGE_PROTECTION"] becomes ali and perTripDamageProtection,
        // blanks are dropped and null gives an empty list.
        for (String p : raw.replace("[", "").replace("]", "").replace("\"", "").split(",")) if (!p.isBlank()) out.add(p.trim());
        return shortNames(out);
    }

    /** The app asks for protection by rate key (ALI_PER_DAY, PER_TRIP_DAMAGE_PROTECTION); trips name it by short name. */
    static List<String> shortNames(List<String> products) {
        List<String> out = new ArrayList<>();
        // Any ALI_PER_ key maps to ali whatever its unit; other keys pass through unchanged.
        for (String p : products) out.add(p.startsWith("ALI_PER_") ? "ali" : "PER_TRIP_DAMAGE_PROTECTION".equals(p) ? "perTripDamageProtection" : p);
        return out;
    }

    // ---------------------------------------------------------------- rules

    static void checkWindow(Store s, LocalDateTime start, LocalDateTime end, boolean newBooking, ZoneId z) {
        // The end must come strictly after the start.
        if (!end.isAfter(start)) throw ApiError.bad("invalid_time_range", "The end must be after the start");
        // Only new bookings or moved starts check the past, with 15 minutes of slack, so a start
        // 10 minutes ago is accepted.
        if (newBooking && start.isBefore(s.now(z).minusMinutes(15))) throw ApiError.bad("reserve.start_in_past", "The start time has passed");
        // The limit is inclusive: with 72 hours allowed, exactly 72 hours passes and 72 hours and
        // one minute is rejected.
        if (Duration.between(start, end).toMinutes() > s.config.maxBookingHours * 60L) {
            throw ApiError.bad("reserve.reservation_duration_exceeded", "Reservations cannot be longer than " + s.config.maxBookingHours + " hours");
        }
    }

    /** Member, account, memo and overlap rules shared by book, pre-book and update. */
    static void checkCanBook(Store s, Store.Member m, Store.Account a, Store.Vehicle v, LocalDateTime start, LocalDateTime end, String notes, String exceptId, boolean isNew) {
        if ("Review".equals(m.eligibilityStatus)) throw ApiError.of(403, "application_in_review", "Your application is still being reviewed");
        if (m.eligibilityStatus != null && m.eligibilityStatus.startsWith("Application_Pending")) throw ApiError.of(403, "application_pending", "Your application is not complete");
        if (!"normal".equals(m.accessStatus)) throw ApiError.of(403, "member_suspended", "Your membership is suspended");
        if ("Paused".equalsIgnoreCase(a.membershipStatus)) throw ApiError.of(403, "membership_paused", "Your membership is paused");
        // The code comes from the status: Account Closed gives account_account_closed.
        if (List.of("Frozen", "Account Closed", "Delinquent").contains(a.status)) throw ApiError.of(403, "account_" + a.status.toLowerCase().replace(' ', '_'), "The account is " + a.status);
        if (a.memoRequired && (notes == null || notes.isBlank())) {
            throw ApiError.bad("memo_validation", (a.memoTitle == null ? "A memo" : a.memoTitle) + " is required for this account");
        }
        checkWindow(s, start, end, isNew, s.zoneOf(v));
        for (Store.Booking b : s.bookings.values()) {
            // The member's own overlaps count active bookings and pre-bookings, each up to
            // s.occupiedUntil, not just its booked end.
            if (b.userId.equals(m.id) && !b.id.equals(exceptId) && (b.active() || b.prebooked) && Store.overlaps(b.startTime, s.occupiedUntil(b), start, end)) {
                throw ApiError.of(409, "scheduling.user_too_many_overlaps", "You already have reservation " + b.id + " at that time");
            }
        }
        if (!Search.isFree(s, v, start, end, exceptId)) {
            throw ApiError.of(409, "scheduling.insert_update_overlaps", "The car is reserved by someone else at that time");
        }
    }

    /** The card a booking will be charged to, or the payment error the app expects. */
    static Store.Card payableCard(Store.Account a, String cardId, Store s) {
        Store.Card card = null;
        // An unknown cardId falls back to the primary card rather than failing.
        if (cardId != null) for (Store.Card c : a.cards) if (c.id.equals(cardId)) card = c;
        if (card == null) card = a.primaryCard();
        if (card == null) throw ApiError.of(403, "no_payment_method", "Add a payment method first");
        LocalDate today = s.now(s.defaultZone()).toLocalDate();
        try {
            int y = Integer.parseInt(card.expYear), mo = Integer.parseInt(card.expMonth);
            if (y < 100) y += 2000;
            // A card is good through the last day of its month: expiry 03/25 gives 1 April 2025,
            // which is before tomorrow from 1 April on. Two-digit years get 2000 added, and
            // unparsable fields skip the check.
            if (LocalDate.of(y, mo, 1).plusMonths(1).isBefore(today.plusDays(1))) throw ApiError.of(403, "credit_card_expired", "Your card has expired");
        } catch (NumberFormatException ignored) { }
        return card;
    }

    static Store.Payment preAuth(Store s, JsonObject preAuth) {
        // No preAuth object means the caller charges a card instead; an unknown or not Authorised
        // pspReference is a 403.
        if (preAuth == null) return null;
        Store.Payment p = s.payments.get(Json.str(preAuth, "pspReference"));
        if (p == null || !"Authorised".equals(p.resultCode)) throw ApiError.of(403, "preauth_failure", "The payment authorisation was not accepted");
        return p;
    }

    // ---------------------------------------------------------------- create / change

    private static Store.Booking create(Store s, Store.Member m, Store.Account a, Store.Vehicle v, LocalDateTime start, LocalDateTime end,
                                        String notes, List<String> products, Store.Coupon coupon, String estimateId) {
        // A coupon that fails its checks is an error here, unlike in estimate, which only reports
        // it.
        Quote q = quote(s, a, v, start, end, products, coupon);
        if (coupon != null && q.couponRejection != null) throw ApiError.bad("promo_code_validation", q.couponRejection);
        Store.Booking b = new Store.Booking();
        b.id = nextBookingId(s);
        b.userId = m.id;
        b.accountNumber = a.accountNumber;
        b.vehicleId = v.id;
        b.startLocationId = v.locationId;
        // A floating car has no end location and can be left anywhere; a round-trip car returns to
        // where it was picked up.
        b.endLocationId = v.floating() ? null : v.locationId;
        b.startTime = start;
        b.endTime = end;
        b.start = Json.LDT.format(start);
        b.end = Json.LDT.format(end);
        b.notes = notes;
        b.products = new ArrayList<>(products);
        b.features = new ArrayList<>(TRIP_FEATURES);
        if (v.electric) b.features.add("midTripcharging");
        b.estimateId = estimateId;
        b.reservationKey = String.valueOf(1000000 + s.randomInt(8000000));
        b.created = Json.LDT.format(s.now(s.zoneOf(v)));
        // The booking is stored before returning, but the coupon is not redeemed and nothing is
        // charged until the caller runs consumeCoupon and the payment step.
        applyQuote(b, q);
        s.bookings.put(b.id, b);
        return b;
    }

    /**
     * The quote's lists become the booking's own without copying, and couponCode goes back to null
     * when the quote has no coupon, so a dropped coupon leaves the booking too.
     */
    private static void applyQuote(Store.Booking b, Quote q) {
        b.items = q.items;
        b.total = q.total;
        b.discount = q.discount;
        b.couponCode = q.coupon == null ? null : q.coupon.code;
        b.creditItems = q.creditItems;
    }

    private static String nextBookingId(Store s) {
        // Ids continue from the highest numeric id, never below 7001: an empty store gives 7001,
        // ids 7001, 7005 and a non-numeric one give 7006.
        long max = 7000;
        for (String id : s.bookings.keySet()) try { max = Math.max(max, Long.parseLong(id)); } catch (NumberFormatException ignored) { }
        return String.valueOf(max + 1);
    }

    private static Store.Coupon sessionCoupon(Store s, Store.Member m, String promoSessionId) {
        if (promoSessionId == null || promoSessionId.isBlank()) return null;
        Store.PromoSession p = s.promoSessions.get(promoSessionId);
        // An unknown, already used or other member's session is a 400; a blank id means no coupon.
        if (p == null || !p.valid || !p.userId.equals(m.id)) throw ApiError.bad("promo_code_validation", "The promo session is no longer valid");
        return couponByCode(s, p.code);
    }

    /**
     * Reads b.couponCode, so it has to run after create or applyQuote; the session is made invalid
     * even when the quote dropped its coupon and nothing is redeemed.
     */
    private static void consumeCoupon(Store s, Store.Account a, Store.Booking b, String promoSessionId) {
        if (promoSessionId != null && s.promoSessions.containsKey(promoSessionId)) s.promoSessions.get(promoSessionId).valid = false;
        b.promoSessionId = promoSessionId;
        Store.Coupon c = couponByCode(s, b.couponCode);
        if (c != null) {
            c.redeemedBy.add(a.accountNumber);
            a.wallet.remove(c.code);
        }
    }

    /**
     * Checks and payment method are settled before create, so a rejected booking or card leaves no
     * booking behind; the coupon is consumed before the authorisation.
     */
    private static Object book(Store s, Req req) {
        Store.Member m = req.user();
        JsonObject body = req.json();
        Store.Vehicle v = s.vehicle(Json.str(body, "vehicleId"));
        Store.Account a = s.accountFor(m, Json.str(body, "accountId"));
        ZoneId z = s.zoneOf(v);
        // A missing startTime books from now in the car's zone.
        LocalDateTime start = Json.str(body, "startTime") == null ? s.now(z) : Json.time(Json.str(body, "startTime"), z);
        // A floating car booked without an end becomes a hold: a 2-hour booking whose hold runs
        // from now for the configured minutes plus any extra hold product.
        boolean hold = v.floating() && Json.str(body, "endTime") == null;
        LocalDateTime end = hold ? start.plusHours(2) : Json.time(Json.str(body, "endTime"), z);
        String notes = Json.str(body, "bookingNotes");
        checkCanBook(s, m, a, v, start, end, notes, null, true);
        Store.Payment pre = preAuth(s, Json.child(body, "preAuth"));
        Store.Card card = pre == null ? payableCard(a, null, s) : null;
        JsonObject est = s.estimates.get(Json.str(body, "estimateId"));
        String promo = Json.str(body, "promoSessionId");
        // Without a session in the body, the one remembered with the estimate is used.
        if (promo == null && est != null) promo = Json.str(est, "promoSessionId");
        Store.Booking b = create(s, m, a, v, start, end, notes, shortNames(Json.strings(body, "products")), sessionCoupon(s, m, promo), Json.str(body, "estimateId"));
        consumeCoupon(s, a, b, promo);
        // An existing authorisation is linked to the booking instead of authorising the card
        // again.
        if (pre != null) { b.preAuthPsp = pre.pspReference; pre.referenceId = b.id; }
        else b.preAuthPsp = Payments.authorise(s, a, card, b.total, v.currency, b.id).pspReference;
        if (hold) {
            int minutes = s.config.defaultHoldMinutes;
            String key = Json.str(body, "extendedHoldProductKey");
            if (key != null) {
                JsonObject p = holdProduct(s, key);
                minutes += p.get("duration").getAsInt();
                // The hold product is added after the authorisation, so it raises the total
                // without being part of the authorised amount.
                b.items.add(item(key, "Extra hold time (" + p.get("duration").getAsInt() + " min)", p.get("amount").getAsDouble(), b.created));
                b.total = Json.money(b.total + p.get("amount").getAsDouble());
            }
            b.holdExpiresAt = s.nowZ(z).plusMinutes(minutes);
        }
        return trip(s, b);
    }

    /**
     * A pre-booking has no coupon and no payment yet; it blocks the car and the member's other
     * bookings, but lists and current() skip it until promote confirms it.
     */
    private static Object preBook(Store s, Req req) {
        Store.Member m = req.user();
        JsonObject body = req.json();
        Store.Vehicle v = s.vehicle(Json.str(body, "vehicleId"));
        Store.Account a = s.accountFor(m, Json.str(body, "accountNumber"));
        ZoneId z = s.zoneOf(v);
        LocalDateTime start = Json.time(Json.str(body, "startTime"), z), end = Json.time(Json.str(body, "endTime"), z);
        // Both times must be present; the account is read from accountNumber here, not accountId
        // as in book.
        if (start == null || end == null) throw ApiError.bad("invalid_time_range", "startTime and endTime are required");
        String notes = Json.str(body, "bookingNotes");
        checkCanBook(s, m, a, v, start, end, notes, null, true);
        Store.Booking b = create(s, m, a, v, start, end, notes, shortNames(Json.strings(body, "products")), null, null);
        b.prebooked = true;
        return trip(s, b);
    }

    /**
     * Confirms a pre-booking: the quoteId must name a remembered estimate, which supplies the
     * promo session when the body has none, and the checks run again with the booking itself
     * excluded and no past-start check.
     */
    private static Object promote(Store s, Req req) {
        Store.Member m = req.user();
        JsonObject body = req.json();
        Store.Booking b = s.bookingOf(m, Json.str(body, "bookingId"));
        if (!b.prebooked) throw ApiError.of(409, "not_a_pre_booking", "Reservation " + b.id + " is already confirmed");
        JsonObject est = s.estimates.get(Json.str(body, "quoteId"));
        if (est == null) throw ApiError.bad("estimate_not_found", "Quote " + Json.str(body, "quoteId") + " is unknown; get a new estimate");
        Store.Account a = s.accountFor(m, Json.str(body, "accountNumber") == null ? b.accountNumber : Json.str(body, "accountNumber"));
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        // Rechecks the booking's existing times and car with the chosen account, so an account
        // that is frozen now is refused.
        checkCanBook(s, m, a, v, b.startTime, b.endTime, b.notes, b.id, false);
        Store.Payment pre = preAuth(s, Json.child(body, "preAuth"));
        Store.Card card = pre == null ? payableCard(a, Json.str(body, "creditCardId"), s) : null;
        List<String> products = body.has("products") && body.get("products").isJsonArray() ? shortNames(Json.strings(body, "products")) : b.products;
        String promo = Json.str(body, "promoSessionId") != null ? Json.str(body, "promoSessionId") : Json.str(est, "promoSessionId");
        Quote q = quote(s, a, v, b.startTime, b.endTime, products, sessionCoupon(s, m, promo));
        // Here a failing coupon is an error.
        if (q.couponRejection != null) throw ApiError.bad("promo_code_validation", q.couponRejection);
        b.products = new ArrayList<>(products);
        b.accountNumber = a.accountNumber;
        b.estimateId = Json.str(body, "quoteId");
        applyQuote(b, q);
        consumeCoupon(s, a, b, promo);
        if (pre != null) { b.preAuthPsp = pre.pspReference; pre.referenceId = b.id; }
        else b.preAuthPsp = Payments.authorise(s, a, card, b.total, v.currency, b.id).pspReference;
        b.prebooked = false;
        b.status = "upcoming";
        return trip(s, b);
    }

    private static Object update(Store s, Req req) {
        Store.Member m = req.user();
        Store.Booking b = s.bookingOf(m, req.param(0));
        // Cancelled bookings and ended trips are both 409s with their own codes.
        if (b.status.equals("cancelled")) throw ApiError.of(409, "reservation_cancelled", "This reservation was cancelled");
        if (!b.active()) throw ApiError.of(409, "reservation_completed", "This reservation has ended");
        JsonObject body = req.json();
        JsonObject r = Json.child(body, "reservation") == null ? new JsonObject() : Json.child(body, "reservation");
        // During a trip the car and start are fixed and the new end has to be in the future.
        boolean ongoing = b.status.equals("ongoing");
        Store.Vehicle v = s.vehicle(Json.str(r, "vehicleId") == null ? b.vehicleId : Json.str(r, "vehicleId"));
        if (ongoing && !v.id.equals(b.vehicleId)) throw ApiError.bad("reserve.cannot_change_vehicle", "The car cannot change during a trip");
        if (!v.id.equals(b.vehicleId) && !Json.bool(r, "allowVehicleChange", true)) throw ApiError.bad("reserve.cannot_change_vehicle", "Changing the car is not allowed");
        ZoneId z = s.zoneOf(v);
        LocalDateTime start = Json.str(r, "startTime") == null ? b.startTime : Json.time(Json.str(r, "startTime"), z);
        if (ongoing && !start.equals(b.startTime)) throw ApiError.bad("reserve.cannot_change_start", "The start cannot change during a trip");
        LocalDateTime end = Json.str(r, "endTime") == null ? b.endTime : Json.time(Json.str(r, "endTime"), z);
        if (ongoing && !end.isAfter(s.now(z))) throw ApiError.bad("reserve.end_in_past", "The new end time has passed");
        String notes = r.has("bookingNotes") ? Json.str(r, "bookingNotes") : b.notes;
        Store.Account a = s.accountFor(m, b.accountNumber);
        // The past-start check applies only when the start moves.
        checkCanBook(s, m, a, v, start, end, notes, b.id, !start.equals(b.startTime));
        List<String> products = r.has("products") && r.get("products").isJsonArray() ? shortNames(Json.strings(r, "products")) : b.products;
        String promo = Json.str(body, "promoSessionId");
        // The booking's own promo session keeps its coupon; another session brings a new one.
        if (promo != null && promo.equals(b.promoSessionId)) promo = null;
        // The booking's own coupon is priced as its own; a new session's coupon is checked against
        // the account.
        Store.Coupon coupon = promo != null ? sessionCoupon(s, m, promo) : couponByCode(s, b.couponCode);
        Quote q = quote(s, a, v, start, end, products, coupon, promo == null);
        // Only the booking's own coupon is dropped silently when it no longer fits; a new
        // session's coupon that fails leaves the quote without discount and its reason unused.
        if (q.couponRejection != null && promo == null) q = quote(s, a, v, start, end, products, null);
        if (Json.bool(body, "isImpactedByLateness", false) && end.isAfter(b.endTime)) freeLateness(q, b);
        // A round-trip car goes back where it was picked up, so a new car brings its own end location.
        boolean carChanged = !v.id.equals(b.vehicleId);
        b.vehicleId = v.id;
        b.startLocationId = v.locationId;
        // A floating car keeps its empty end location; a round-trip car takes the requested end
        // location only while the car stays the same.
        if (!v.floating()) b.endLocationId = Json.str(r, "endLocationId") == null || carChanged ? v.locationId : Json.str(r, "endLocationId");
        b.startTime = start;
        b.endTime = end;
        b.start = Json.LDT.format(start);
        b.end = Json.LDT.format(end);
        b.notes = notes;
        b.products = new ArrayList<>(products);
        if (Json.str(r, "estimateId") != null) b.estimateId = Json.str(r, "estimateId");
        applyQuote(b, q);
        // Only a new session is consumed, as the booking's own coupon was redeemed when it was
        // first applied.
        if (promo != null) consumeCoupon(s, a, b, promo);
        return trip(s, b);
    }

    /**
     * With freeCancelHours 24 and a start at 18:00, free cancellation ends at 18:00 the day
     * before.
     */
    static LocalDateTime freeCancelUntil(Store s, Store.Booking b) { return b.startTime.minusHours(s.config.freeCancelHours); }

    static double cancelFee(Store s, Store.Booking b, boolean impacted) {
        if (impacted || b.prebooked) return 0;
        // Exactly at the deadline is still free; the fee applies only strictly after it.
        return s.now(s.zoneOf(b)).isAfter(freeCancelUntil(s, b)) ? s.config.lateCancelFee : 0;
    }

    /**
     * Only upcoming bookings can be cancelled. The coupon is given back: the account no longer
     * counts as having used it, and a rewards coupon returns to the wallet.
     */
    static void cancel(Store s, Store.Booking b, boolean impacted) {
        switch (b.status) {
            case "cancelled" -> throw ApiError.of(409, "reservation_cancelled", "This reservation is already cancelled");
            case "ongoing" -> throw ApiError.of(409, "reservation_in_progress", "A trip in progress cannot be cancelled; end it instead");
            case "upcoming" -> { }
            default -> throw ApiError.of(409, "reservation_completed", "This reservation has ended");
        }
        double fee = cancelFee(s, b, impacted);
        Store.Account a = s.accounts.get(b.accountNumber);
        b.status = "cancelled";
        // Clearing prebooked makes a cancelled pre-booking appear in lists as cancelled.
        b.prebooked = false;
        Store.Coupon c = couponByCode(s, b.couponCode);
        if (c != null) {
            c.redeemedBy.remove(a.accountNumber);
            if ("REWARDS_DRIVING_COUPON".equals(c.productKey)) a.wallet.add(c.code);
        }
        if (fee > 0) {
            String created = Json.LDT.format(s.now(s.zoneOf(b)));
            // With a fee the order is reduced to the fee line alone and settled; otherwise the
            // booking keeps no items and a total of 0.
            b.items = new ArrayList<>(List.of(item("CANCEL_FEE", "Late cancellation fee", fee, created)));
            b.total = fee;
            b.discount = 0;
            b.creditItems = new ArrayList<>();
            Payments.settle(s, a, b, fee, "CANCELLATION");
        } else {
            b.items = new ArrayList<>();
            b.total = 0;
            b.creditItems = new ArrayList<>();
        }
    }

    /** Adds the late-return credit to the booking's account, expiring in six months; ApiAppliedCredit. */
    private static JsonObject lateCancelCredit(Store s, Store.Booking b) {
        // The credit is added under the id late-cancel- plus the booking id, with the amount sent
        // as money text and the expiry as the start of that day in the booking's zone.
        Store.Account a = s.accounts.get(b.accountNumber);
        LocalDate expires = s.now(s.defaultZone()).toLocalDate().plusMonths(6);
        Payments.addCredit(s, a, "late-cancel-" + b.id, "Sorry for the late car", s.config.lateReturnCredit, expires.toString());
        return Json.obj("amount", Json.moneyText(s.config.lateReturnCredit), "currencyISO", a.currency, "expirationDate", expires.atStartOfDay(s.zoneOf(b)));
    }

    /**
     * Ends a trip: charges the time actually used (at least the booked time), spends credit first,
     * charges the rest to the card (or leaves an overdue invoice), and feeds loyalty and challenges.
     */
    static void finish(Store s, Store.Booking b, LocalDateTime endedAt) {
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        Store.Account a = s.accounts.get(b.accountNumber);
        LocalDateTime chargedStart = b.rideStartTime != null && b.rideStartTime.isBefore(b.startTime) ? b.rideStartTime : b.startTime;
        // Round trips pay at least the booked time; floating trips pay the time used (30 min minimum).
        LocalDateTime minimumEnd = v.floating() ? chargedStart.plusMinutes(30) : b.endTime;
        LocalDateTime chargedEnd = endedAt.isAfter(minimumEnd) ? endedAt : minimumEnd;
        Quote q = requote(s, a, b, v, chargedStart, chargedEnd, b.products);
        List<Store.OrderItem> extras = new ArrayList<>();
        // Hold items are kept aside because requote replaces the order items, then added back with
        // their amounts.
        for (Store.OrderItem i : b.items) if (i.productKey != null && i.productKey.startsWith("HOLD")) extras.add(i);
        applyQuote(b, q);
        b.items.addAll(extras);
        for (Store.OrderItem i : extras) b.total = Json.money(b.total + i.total);
        if (!v.floating() && endedAt.isAfter(b.endTime.plusMinutes(15)) && s.config.lateReturnFee > 0) {
            b.items.add(item("LATE_RETURN", "Late return fee", s.config.lateReturnFee, Json.LDT.format(endedAt)));
            b.total = Json.money(b.total + s.config.lateReturnFee);
        }
        b.status = "completed";
        b.rideEndTime = endedAt;
        Store.Location end = b.endLocationId == null ? null : s.locations.get(b.endLocationId);
        // A round-trip car moves to its end location; a floating car stays at its last known
        // position.
        if (end != null) { v.lat = end.lat; v.lng = end.lng; v.locationId = end.id; }
        b.rideEndAt = new double[] {v.lat, v.lng};
        // Distance is nine per charged-start-to-end hour, rounded: 2 hours give 18.
        b.distance = Math.round(Duration.between(chargedStart, endedAt).toMinutes() / 60.0 * 9);
        v.locked = true;
        v.ignitionOn = false;
        // Fuel drops 0.05 with a floor of 0.1; charge drops 8 points with a floor of 10, range
        // being 3.2 per point, so 50 becomes 42 and 134.
        if (!v.electric) v.fuelLevel = String.valueOf(Math.max(0.1, Json.money(Search.fuelFraction(v) - 0.05)));
        else { v.percentCharged = Math.max(10, v.percentCharged - 8); v.rangeKm = (int) Math.round(v.percentCharged * 3.2); }
        // Spend credit first.
        double credits = 0;
        // The credit amounts planned by requote are taken from the account's balances, matched by
        // credit id.
        for (JsonObject ci : b.creditItems) {
            String id = Json.str(ci, "id");
            double use = ci.get("amount").getAsDouble();
            for (Store.Credit c : a.credits) if (c.id.equals(id)) { c.balance = Json.money(c.balance - use); credits += use; }
        }
        b.creditsUsed = Json.money(credits);
        double due = Json.money(b.total - credits);
        // Nothing is charged when credits cover the whole total.
        if (due > 0) Payments.settle(s, a, b, due, "BOOKING");
        Rewards.tripCompleted(s, a, b, due, Duration.between(chargedStart, endedAt).toMinutes() / 60.0, v.electric);
    }

    // ---------------------------------------------------------------- reads

    /** Ongoing; upcoming starting within the grace period; or a floating hold not yet expired. */
    static Store.Booking current(Store s, Store.Member m, int graceMinutes) {
        Store.Booking best = null;
        for (Store.Booking b : s.bookings.values()) {
            if (!b.userId.equals(m.id) || b.prebooked) continue;
            LocalDateTime now = s.now(s.zoneOf(b));
            if (b.status.equals("ongoing")) return b;
            if (b.status.equals("upcoming") && (b.holdExpiresAt != null || !b.startTime.isAfter(now.plusMinutes(graceMinutes)))) {
                if (best == null || b.startTime.isBefore(best.startTime)) best = b;
            }
        }
        return best;
    }

    /**
     * The latest-starting booking on the same car that starts strictly earlier, completed ones
     * included, leaving out cancelled bookings and pre-bookings.
     */
    static Store.Booking previousOnVehicle(Store s, Store.Booking b) {
        Store.Booking prev = null;
        for (Store.Booking x : s.bookings.values()) {
            if (x == b || !x.vehicleId.equals(b.vehicleId) || x.status.equals("cancelled") || x.prebooked) continue;
            if (!x.startTime.isBefore(b.startTime)) continue;
            if (prev == null || x.startTime.isAfter(prev.startTime)) prev = x;
        }
        return prev;
    }

    /**
     * The earliest active, confirmed booking on the same car that starts strictly later.
     */
    static Store.Booking next(Store s, Store.Booking b) {
        Store.Booking n = null;
        for (Store.Booking x : s.bookings.values()) {
            if (x == b || !x.vehicleId.equals(b.vehicleId) || !x.active() || x.prebooked || !x.startTime.isAfter(b.startTime)) continue;
            if (n == null || x.startTime.isBefore(n.startTime)) n = x;
        }
        return n;
    }

    /**
     * Only an ongoing trip can be late; an upcoming booking past its end is not.
     */
    static boolean isLate(Store s, Store.Booking b) {
        return b.status.equals("ongoing") && s.now(s.zoneOf(b)).isAfter(b.endTime);
    }

    private static JsonObject delay(Store s, Store.Booking b, Store.Booking upcoming) {
        ZoneId z = s.zoneOf(b);
        String status = b.delayStatus;
        // Without a member answer the status follows the minutes past the end: 0 is on_time, 7 is
        // 1_10_minutes_late, 11 is more_than_10_minutes_late.
        if (status == null) {
            long lateMinutes = isLate(s, b) ? Duration.between(b.endTime, s.now(z)).toMinutes() : 0;
            status = lateMinutes <= 0 ? "on_time" : lateMinutes <= 10 ? "1_10_minutes_late" : "more_than_10_minutes_late";
        }
        // A late car is expected 20 minutes from now; any other at its booked end.
        ZonedDateTime eta = isLate(s, b) ? s.nowZ(z).plusMinutes(20) : b.endTime.atZone(z);
        return Json.obj("delayStatus", status, "upcomingBookingId", upcoming == null ? null : upcoming.id, "gpsEta", eta,
            "source", b.delayStatus != null ? "MEMBER" : "SYSTEM", "creationDate", s.nowZ(z), "bookingId", b.id);
    }

    private static JsonObject cantFindCar(Store s, Store.Booking b) {
        Store.Booking prev = previousOnVehicle(s, b);
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        // With no earlier booking on the car, the previous trip counts as ended.
        boolean prevEnded = prev == null || !prev.status.equals("ongoing");
        boolean atHome = prevEnded && v.locationId != null && v.locationId.equals(b.startLocationId);
        boolean otherCar = false;
        for (Store.Vehicle o : s.vehicles.values()) {
            // Another car is offered only when it stands at the same start location and is free
            // for the whole booked time.
            if (o != v && o.locationId != null && o.locationId.equals(b.startLocationId) && Search.isFree(s, o, b.startTime, b.endTime, null)) otherCar = true;
        }
        String cur = s.accounts.get(b.accountNumber).currency;
        // The member is offered a refund of the booked total with driving credit, another car, or
        // waiting 30 minutes for credit.
        return Json.obj("previousTripEndTime", prev == null ? null : (prev.rideEndTime != null ? prev.rideEndTime : prev.endTime),
            "delayStatusPreviousBooking", prev == null ? null : Json.str(delay(s, prev, b), "delayStatus"),
            "delayStatusCurrentBooking", b.delayStatus == null ? "on_time" : b.delayStatus,
            "previousTripEnded", prevEnded,
            "atHomeLocation", atHome,
            "cancelTrip", Json.obj("drivingCredit", Json.obj("currency", cur, "value", s.config.lateReturnCredit), "refund", Json.obj("currency", cur, "value", b.total)),
            "changeCar", otherCar,
            "waitForCar", Json.obj("extension", 30, "drivingCredit", s.config.lateReturnCredit));
    }

    /** ApiTrip. */
    static JsonObject trip(Store s, Store.Booking b) {
        Store.Vehicle v = s.vehicles.get(b.vehicleId);
        Store.Account a = s.accounts.get(b.accountNumber);
        ZoneId z = s.zoneOf(v);
        Store.Location start = b.startLocationId == null ? null : s.locations.get(b.startLocationId);
        Store.Location end = b.endLocationId == null ? null : s.locations.get(b.endLocationId);
        // A floating car's trip starts where the car stands, with the car's own zone as timezone.
        JsonObject startLoc = start != null ? Search.location(s, start, List.of())
            : Json.obj("lat", v.lat, "lng", v.lng, "description", v.name, "address", "Street parking", "vehicles", List.of(), "timezone", z.getId());
        List<JsonObject> items = new ArrayList<>();
        // The app reads an item's creationDate as a date or a date-time with offset (OrderItem.shortFormatDate).
        for (Store.OrderItem i : b.items) items.add(Json.obj("total", i.total, "description", i.description,
            "creationDate", i.created == null ? null : LocalDateTime.parse(i.created).atZone(z).toOffsetDateTime().toString(), "productKey", i.productKey));
        List<JsonObject> paid = new ArrayList<>();
        for (Store.Payment p : b.payments) {
            paid.add(Json.obj("lastFour", p.lastFour, "amount", p.amount, "cardType", p.brand, "creditCardId", p.cardId, "currencyIso", p.currency,
                "creationDate", p.created, "paymentType", "CREDIT_CARD"));
        }
        JsonObject ride = null;
        if (b.rideStartTime != null) {
            double[] at = b.rideStartAt == null ? new double[] {v.lat, v.lng} : b.rideStartAt;
            JsonObject endRide = b.rideEndTime == null ? Json.obj("location", Json.obj())
                : Json.obj("location", Json.obj("lat", b.rideEndAt == null ? v.lat : b.rideEndAt[0], "lng", b.rideEndAt == null ? v.lng : b.rideEndAt[1]), "time", b.rideEndTime);
            ride = Json.obj("start", Json.obj("location", Json.obj("lat", at[0], "lng", at[1]), "time", b.rideStartTime), "end", endRide);
        }
        List<JsonObject> invoices = new ArrayList<>();
        // Invoices exist for completed trips and for cancellations that kept a fee, dated by the
        // ride's end or else the booked end.
        if (b.status.equals("completed") || (b.status.equals("cancelled") && b.total > 0)) {
            List<JsonObject> charges = new ArrayList<>();
            for (Store.OrderItem i : b.items) charges.add(Json.obj("description", i.description, "currencyIso", v.currency, "cost", i.total));
            if (!charges.isEmpty()) invoices.add(Json.obj("chargeDate", (b.rideEndTime != null ? b.rideEndTime : b.endTime).toLocalDate().toString(), "charges", charges));
        }
        // Only upcoming bookings look at the car's previous trip; isVehicleAvailable is false only
        // while that trip is late.
        Store.Booking prev = b.status.equals("upcoming") ? previousOnVehicle(s, b) : null;
        Store.Coupon coupon = couponByCode(s, b.couponCode);
        return Json.obj(
            "id", b.id,
            "status", b.prebooked ? "upcoming" : b.status,
            "vehicle", Search.vehicle(s, v, null, null, null),
            "accountNumber", b.accountNumber,
            "order", Json.obj("orderDate", b.created, "orderItems", items, "creditItems", b.creditItems, "paymentItems", paid),
            "startTime", b.startTime,
            "endTime", b.endTime,
            "startLocation", startLoc,
            "endLocation", end == null ? null : Search.location(s, end, List.of()),
            "cost", Json.obj("currencyIso", v.currency, "price", b.total, "priceAfterCredits", Json.money(b.total - (b.status.equals("completed") ? b.creditsUsed : sumCredits(b)))),
            "features", b.active() ? b.features : List.of(),
            "invoices", invoices,
            "bookingNotes", b.notes,
            "expirationTime", b.holdExpiresAt,
            "ride", ride,
            "homezone", Search.homezone(s, start != null ? start.communityId : v.communityId),
            "cancelByDateWithoutFee", freeCancelUntil(s, b),
            "mobileUnlockRange", s.config.unlockRangeMeters,
            "isLate", isLate(s, b),
            "memberReturnTime", b.rideEndTime,
            "impactedStatus", b.impactedStatus,
            "marketId", start != null ? start.marketId : null,
            "products", b.products,
            "distanceDailyAllowed", v.distanceDailyAllowed,
            "distanceOverageRate", v.overageRate,
            "distanceUnit", v.distanceUnit,
            "coupon", coupon == null ? null : Rewards.coupon(coupon, a, b.userId, true, b.promoSessionId),
            "countryCode", a == null ? null : a.countryIso,
            "checkinWindowMinutes", s.config.checkinWindowMinutes,
            "isVehicleAvailable", prev == null || !isLate(s, prev),
            "axleBanner", axleBanner(s, b));
    }

    /** The Axle insurance banner of an upcoming booking, as /bridge/axle/banner-recommendations gives it. */
    static String axleBanner(Store s, Store.Booking b) {
        // Unlike the banner route, non-upcoming bookings and unknown members also get null.
        Store.Member m = s.members.get(b.userId);
        if (!b.status.equals("upcoming") || m == null || m.axleLinked) return null;
        return b.products.contains("perTripDamageProtection") ? "BUY_ALI_OR_ADD" : "BUY_COMPLETE_OR_ADD";
    }

    /**
     * Total of the credit amounts the quote planned for this booking, before any balance is
     * changed.
     */
    private static double sumCredits(Store.Booking b) {
        double sum = 0;
        for (JsonObject c : b.creditItems) sum += c.get("amount").getAsDouble();
        return sum;
    }
}
