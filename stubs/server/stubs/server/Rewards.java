/*
 * Stand-in for the app's backend (for tests and the start command): promotions and rewards.
 * Coupon codes are checked and reserved as promo sessions; the account's promotion wallet,
 * the spend-based loyalty programme (milestones, reward balance, ledger/history) and challenges
 * are kept per account. A finished trip adds spend and advances challenges (tripCompleted);
 * redeeming a reward mints a single-use coupon.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Rewards {
    private Rewards() {}

    static void register(StubServer.Router r, Store s) {
        r.get("/bridge/promos/inventory", req -> {
            Store.Account a = s.accountFor(req.user(), req.q("accountNumber"));
            List<JsonObject> coupons = wallet(s, a, req.user(), req.q("currencyIso", a.currency));
            if (!"true".equals(req.q("includeLoyalty"))) return Json.obj("coupons", coupons);
            boolean withChallenges = !"false".equals(req.q("includeAchievements"));
            List<JsonObject> challenges = new ArrayList<>();
            if (withChallenges) for (Store.Challenge c : challengesOf(s, a)) challenges.add(challenge(s, c, false));
            return Json.obj("id", a.accountNumber, "loyalty", loyalty(s, a), "achievements", challenges, "coupons", coupons);
        });
        r.post("/bridge/promos/coupon/reserve", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            Store.Account a = s.accountFor(m, null);
            String code = Json.str(b, "couponCode");
            Store.Coupon c = Bookings.couponByCode(s, code);
            if (c == null) throw refused("Promo code " + code + " is not valid");
            String problem = Bookings.couponProblem(s, a, c, Json.str(b, "currencyIso") == null ? a.currency : Json.str(b, "currencyIso"), Double.MAX_VALUE);
            if (problem != null) throw refused(problem);
            String session = session(s, m, c);
            if (!a.wallet.contains(c.code)) a.wallet.add(c.code);
            return coupon(c, a, m.id, true, session);
        });
        r.post("/bridge/cancel/promo-session", req -> {
            Store.PromoSession p = s.promoSessions.get(Json.str(req.json(), "promoSessionId"));
            if (p == null || !p.valid || !p.userId.equals(req.user().id)) return false;
            p.valid = false;
            return true;
        });
        r.post("/bridge/points/redeem", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "accountNumber"));
            Double value = Json.num(b, "drivingCouponValue");
            int step = intOf(s.loyaltyProgram, "redeemStep", 5);
            if (value == null || value <= 0 || value % step != 0) throw ApiError.bad("redeem_value_invalid", "Redeem in steps of " + step);
            if (value > a.loyalty.rewardBalance) throw ApiError.bad("insufficient_rewards", "You have " + Json.moneyText(a.loyalty.rewardBalance) + " of rewards");
            Store.Coupon c = new Store.Coupon();
            c.code = "RWD" + s.hex(3).toUpperCase();
            c.productKey = "REWARDS_DRIVING_COUPON";
            c.discount = value;
            c.currency = Json.str(b, "currency") == null ? a.currency : Json.str(b, "currency");
            c.campaignId = "rewards";
            c.name = Search.symbol(c.currency) + value.intValue() + " reward";
            c.description = "Money off your next trip";
            c.expires = Json.LDT.format(s.now(s.defaultZone()).plusDays(intOf(s.loyaltyProgram, "rewardExpirationDays", 90)));
            s.coupons.put(c.code, c);
            a.wallet.add(c.code);
            a.loyalty.rewardBalance = Json.money(a.loyalty.rewardBalance - value);
            ledger(s, a, req.user().id, "Redemption", null, null, 0, value);
            return Json.obj("success", true, "coupon", coupon(c, a, req.user().id, true, null));
        });
        r.get("/bridge/loyalty", req -> history(s, s.accountFor(req.user(), req.q("accountNumber")), req));
        r.get("/bridge/loyalty-details", req -> {
            Store.Account a = s.accountFor(req.user(), req.q("accountNumber"));
            List<String> upcoming = new ArrayList<>();
            for (Store.Booking b : s.bookings.values()) if (b.accountNumber.equals(a.accountNumber) && b.status.equals("upcoming") && !b.prebooked) upcoming.add(b.id);
            JsonObject expiring = null;
            if (a.loyalty.rewardBalance > 0) {
                String when = s.now(s.defaultZone()).toLocalDate().plusMonths(intOf(s.loyaltyProgram, "rewardsBalanceExpirationMonths", 12)).toString();
                expiring = Json.obj("title", s.config.rewardsExpiringTitle == null ? "Rewards expiring" : s.config.rewardsExpiringTitle,
                    "description", Search.symbol(a.currency) + Json.moneyText(a.loyalty.rewardBalance) + " of rewards expire on " + when);
            }
            return Json.obj("rewardsExpiring", expiring, "upcomingBookingIds", upcoming);
        });
        r.get("/bridge/achievement/details", req -> {
            Store.Account a = s.accountFor(req.user(), req.q("accountNumber"));
            Store.Challenge c = s.challenges.get(req.need("achievementId"));
            if (c == null || !c.accountNumber.equals(a.accountNumber)) throw ApiError.of(404, "achievement_not_found", "Challenge not found");
            JsonObject out = challenge(s, c, true);
            if ("completed".equals(c.status)) c.notified = true;
            return Json.obj("achievement", out);
        });
    }

    /** Reserves the coupon for the member as a promo session; returns the session's id. */
    static String session(Store s, Store.Member m, Store.Coupon c) {
        Store.PromoSession p = new Store.PromoSession();
        p.id = "ps-" + s.hex(6);
        p.code = c.code;
        p.userId = m.id;
        s.promoSessions.put(p.id, p);
        return p.id;
    }

    /** A refused code as the app reads it (PromoRepository shows SimpleRestResponse's "response"). */
    private static ApiError refused(String message) {
        return ApiError.raw(400, Json.obj("success", false, "response", message, "error", "promo_code_validation"));
    }

    static int intOf(JsonObject o, String k, int def) { return o != null && o.has(k) ? o.get(k).getAsInt() : def; }

    /** ApiCoupon. */
    static JsonObject coupon(Store.Coupon c, Store.Account a, String userId, boolean valid, String promoSessionId) {
        List<JsonObject> conditions = new ArrayList<>();
        conditions.add(Json.obj("attribute", "flowType", "message", "Valid when you book a trip", "value", "BOOK"));
        if (c.minHours > 0) conditions.add(Json.obj("attribute", "tripDuration", "message", "For trips of " + c.minHours + " hours or more", "value", c.minHours));
        String discount = "percent".equals(c.discountType) ? String.valueOf((int) c.discount) : Json.moneyText(c.discount);
        return Json.obj("id", c.code, "accountNumber", a == null ? null : a.accountNumber, "userId", userId, "couponCode", c.code,
            "promoSessionId", promoSessionId, "acceptanceCode", valid ? "acceptCoupon" : "reject", "isValid", valid, "discount", discount,
            "currency", c.currency, "campaignId", c.campaignId, "name", c.name, "description", c.description, "conditions", conditions,
            "success", valid, "expirationDate", c.expires, "productKey", c.productKey == null ? "DRIVING_COUPON" : c.productKey);
    }

    private static List<JsonObject> wallet(Store s, Store.Account a, Store.Member m, String currency) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : a.wallet) {
            Store.Coupon c = s.coupons.get(code);
            if (c != null && Bookings.couponProblem(s, a, c, currency, Double.MAX_VALUE) == null) out.add(coupon(c, a, m.id, true, null));
        }
        return out;
    }

    private static JsonObject loyalty(Store s, Store.Account a) {
        JsonObject p = s.loyaltyProgram;
        int spend = intOf(p, "milestoneSpend", 100), reward = intOf(p, "milestoneReward", 5);
        List<Integer> markers = new ArrayList<>();
        for (int i = 0; i <= 4; i++) markers.add(spend * i / 4);
        return Json.obj("currency", a.currency, "rewardValue", reward, "firstMilestoneValue", spend,
            "maximumRewardValue", intOf(p, "maximumRewardValue", 50), "rewardExpirationDays", intOf(p, "rewardExpirationDays", 90),
            "rewardsBalanceExpirationMonths", intOf(p, "rewardsBalanceExpirationMonths", 12),
            "milestones", List.of(Json.obj("remainingSpend", (int) Math.ceil(spend - a.loyalty.spendProgress), "rewardsEarned", (int) Math.floor(a.loyalty.rewardBalance))),
            "markers", markers);
    }

    private static List<Store.Challenge> challengesOf(Store s, Store.Account a) {
        List<Store.Challenge> out = new ArrayList<>();
        LocalDateTime now = s.now(s.defaultZone());
        for (Store.Challenge c : s.challenges.values()) {
            if (!c.accountNumber.equals(a.accountNumber)) continue;
            if (!"completed".equals(c.status) && c.end != null && LocalDateTime.parse(c.end).isBefore(now)) c.status = "expired";
            out.add(c);
        }
        return out;
    }

    private static JsonObject challenge(Store s, Store.Challenge c, boolean detail) {
        LocalDateTime now = s.now(s.defaultZone());
        LocalDateTime end = c.end == null ? null : LocalDateTime.parse(c.end);
        Integer daysLeft = end == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(now, end));
        JsonObject o = Json.obj("achievementId", c.achievementId, "name", c.name, "title", c.title, "description", c.description,
            "campaignId", c.campaignId, "status", c.status, "target", c.target, "progress", c.progress,
            "startDate", c.start == null ? null : LocalDateTime.parse(c.start), "endDate", end, "currency", c.currency,
            "rewardExpirationDate", end == null ? null : end.plusDays(intOf(s.loyaltyProgram, "rewardExpirationDays", 90)),
            "daysLeft", daysLeft, "rewardValue", c.rewardValue, "imageUrl", c.imageUrl, "backgroundColor", c.backgroundColor,
            "challengeCompletedImageUrl", c.completedImageUrl, "showCompletedNotification", "completed".equals(c.status) && !c.notified);
        if (detail) {
            List<JsonObject> conditions = new ArrayList<>();
            for (String m : c.conditions) conditions.add(Json.obj("attribute", c.metric, "message", m));
            o.addProperty("achievementStatus", c.status);
            o.addProperty("achievementActivationPolicy", "AUTOMATIC");
            if (c.completedAt != null) o.addProperty("completionDate", c.completedAt);
            o.add("conditions", Json.arr(conditions));
            o.addProperty("rewardDiscountType", "flatDiscount");
        }
        return o;
    }

    static void ledger(Store s, Store.Account a, String userId, String type, String bookingId, String achievementId, int points, double value) {
        Store.LedgerEntry e = new Store.LedgerEntry();
        e.id = "lg-" + s.nextId();
        e.type = type;
        e.state = "closed";
        e.currency = a.currency;
        e.createdAt = s.nowZ(s.defaultZone());
        e.bookingId = bookingId;
        e.achievementId = achievementId;
        e.userId = userId;
        e.points = points;
        e.redeemValue = value;
        a.loyalty.ledger.add(e);
    }

    /** Loyalty spend and challenge progress from a finished trip. */
    static void tripCompleted(Store s, Store.Account a, Store.Booking b, double spent, double hours, boolean electric) {
        JsonObject p = s.loyaltyProgram;
        int spend = intOf(p, "milestoneSpend", 100), reward = intOf(p, "milestoneReward", 5), max = intOf(p, "maximumRewardValue", 50);
        Store.Loyalty l = a.loyalty;
        l.spendProgress = Json.money(l.spendProgress + Math.max(0, spent));
        double earned = 0;
        while (l.spendProgress >= spend) { l.spendProgress = Json.money(l.spendProgress - spend); earned += reward; }
        l.rewardBalance = Math.min(max, l.rewardBalance + earned);
        ledger(s, a, b.userId, "Trip", b.id, null, (int) Math.round(spent), earned);
        LocalDateTime now = s.now(s.defaultZone());
        for (Store.Challenge c : challengesOf(s, a)) {
            if ("completed".equals(c.status) || "expired".equals(c.status)) continue;
            if (c.start != null && LocalDateTime.parse(c.start).isAfter(now)) continue;
            int inc = switch (c.metric) { case "hours" -> (int) Math.round(hours); case "evTrips" -> electric ? 1 : 0; default -> 1; };
            if (inc == 0) continue;
            c.progress = Math.min(c.target, c.progress + inc);
            c.status = "inprogress";
            if (c.progress >= c.target) {
                c.status = "completed";
                c.completedAt = Json.LDT.format(now);
                c.notified = false;
                l.rewardBalance = Math.min(max, l.rewardBalance + c.rewardValue);
                ledger(s, a, b.userId, "Challenge", b.id, c.achievementId, 0, c.rewardValue);
            }
        }
    }

    private static JsonObject history(Store s, Store.Account a, Req req) {
        ZoneId zone;
        try { zone = ZoneId.of(req.q("timeZone", s.config.defaultTimezone)); } catch (RuntimeException e) { zone = s.defaultZone(); }
        int skip = (int) Search.num(req.qNum("skip"), 0), take = (int) Search.num(req.qNum("take"), 50);
        List<Store.LedgerEntry> all = new ArrayList<>(a.loyalty.ledger);
        all.sort(Comparator.comparing((Store.LedgerEntry e) -> e.createdAt).reversed());
        Map<String, List<JsonObject>> pending = new LinkedHashMap<>(), completed = new LinkedHashMap<>();
        for (int i = skip; i < Math.min(all.size(), skip + take); i++) {
            Store.LedgerEntry e = all.get(i);
            ZonedDateTime at = e.createdAt.withZoneSameInstant(zone);
            Store.Booking b = e.bookingId == null ? null : s.bookings.get(e.bookingId);
            JsonObject t = Json.obj("bookingBeginDate", b == null ? null : b.startTime.atZone(zone), "reason", e.reason, "shouldRetry", false, "retryCount", 0,
                "loyaltySessionId", e.id, "redeemValue", e.redeemValue, "currency", e.currency, "state", e.state, "creationDate", at,
                "redeemDate", "Redemption".equals(e.type) ? at : null, "type", e.type, "accountNumber", a.accountNumber, "userId", e.userId,
                "bookingId", e.bookingId, "achievementId", e.achievementId, "points", e.points,
                "challengeRewardDiscountType", "Challenge".equals(e.type) ? "flatDiscount" : null,
                "challengeRewardValue", "Challenge".equals(e.type) ? e.redeemValue : null);
            String key = at.getYear() + "|" + at.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            ("open".equals(e.state) ? pending : completed).computeIfAbsent(key, k -> new ArrayList<>()).add(t);
        }
        return Json.obj("loyalty", Json.obj("pending", months(pending), "completed", months(completed)));
    }

    private static List<JsonObject> months(Map<String, List<JsonObject>> groups) {
        List<JsonObject> out = new ArrayList<>();
        groups.forEach((k, v) -> out.add(Json.obj("month", k.substring(k.indexOf('|') + 1), "year", Integer.parseInt(k.substring(0, k.indexOf('|'))), "transactions", v)));
        return out;
    }
}
