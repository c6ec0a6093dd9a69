/*
 * Stand-in for the app's backend (for tests and the start command): members and accounts.
 * GET /bridge/user (member + accounts + billing options + membership + agreements), ratings,
 * terms acceptance, profile changes (contact change by two codes, name, licence, delete),
 * membership unpause, damage waiver plans (listed from the seed; a purchase sets the account's
 * selectedWaiver), notification and push settings, favourite hotspots, minimum version,
 * time zone, activity log and the Axle insurance link.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each backend route onto a lambda that reads or changes the shared Store, taking the
 * signed-in member from req.user() and accounts through s.accountFor. A contact change must run in
 * order update-member, verify-member-update, confirm-member-update: one Pending entry under the
 * member's id plus "|update" moves from step verify to confirm, each step checks the last code
 * sent, and only confirm removes it. The user view is built from account, card and waiver, where
 * waiver keeps only a plan's rates at one frequency. Notification and push settings write through
 * to each other, so both reads agree.
 */
final class Members {
    private Members() {}

    static void register(StubServer.Router r, Store s) {
        r.get("/bridge/user", req -> user(s, req.user()));
        r.get("/bridge/user/ratings", req -> ratings(s, req.user()));
        r.post("/bridge/driver/acceptAgreement", req -> {
            req.user().termsAccepted = true;
            return null;
        });
        r.open("GET", "/bridge/minimumSupportedApp", req -> {
            String version = appVersion(req.header("User-Agent"));
            boolean ok = version == null || compareVersions(version, s.config.minimumVersion) >= 0;
            return Json.obj("isSupported", ok, "message", ok ? null : s.config.unsupportedMessage, "minimumVersion", s.config.minimumVersion);
        });

        r.post("/bridge/update-member", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            String email = Json.str(b, "email"), phone = Json.str(b, "phone");
            if (email == null && phone == null) throw ApiError.bad("member_update_invalid", "Give a new email or phone");
            if (email != null) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("email_invalid", "The email address is not valid");
                Store.Member other = s.findMember(email);
                if (other != null && other != m) throw ApiError.of(409, "email_in_use", "That email address is already in use");
            }
            if (phone != null && !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{6,15}")) throw ApiError.bad("phone_invalid", "The phone number is not valid");
            Store.Pending p = new Store.Pending();
            p.email = email;
            p.phone = phone;
            // The app sends the calling code's digits ("44"); members keep it as the seed writes it ("+44").
            String callingCode = Json.str(b, "countryCallingCode");
            p.countryCallingCode = callingCode == null || callingCode.isEmpty() || callingCode.startsWith("+") ? callingCode : "+" + callingCode;
            p.countryIso = Json.str(b, "countryIso");
            p.step = "verify";
            p.code = Auth.sendCode(s, m, "member update (current contact)", Json.str(b, "channelType"));
            s.pending.put(m.id + "|update", p);
            return ok();
        });
        r.post("/bridge/verify-member-update", req -> {
            Store.Member m = req.user();
            Store.Pending p = pendingUpdate(s, m, "verify", Json.str(req.json(), "authenticationCode"));
            p.step = "confirm";
            p.code = Auth.sendCode(s, m, "member update (new contact)", p.email != null ? "EMAIL" : "SMS");
            return ok();
        });
        r.post("/bridge/confirm-member-update", req -> {
            Store.Member m = req.user();
            Store.Pending p = pendingUpdate(s, m, "confirm", Json.str(req.json(), "authenticationCode"));
            if (p.email != null) m.email = p.email;
            if (p.phone != null) {
                m.phone = p.phone;
                if (p.countryCallingCode != null) m.countryCallingCode = p.countryCallingCode;
                if (p.countryIso != null) m.countryIso = p.countryIso;
            }
            s.pending.remove(m.id + "|update");
            return ok();
        });
        r.put("/bridge/update/username", req -> {
            JsonObject b = req.json();
            String first = Json.str(b, "firstName"), last = Json.str(b, "lastName");
            if (first == null || first.isBlank() || last == null || last.isBlank()) throw ApiError.bad("name_invalid", "First and last name are required");
            req.user().firstName = first.trim();
            req.user().lastName = last.trim();
            return ok();
        });
        r.put("/bridge/license/update", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            String number = Json.str(b, "license_number");
            if (number == null || number.isBlank()) throw ApiError.bad("license_invalid", "The licence number is required");
            Store.License l = m.license == null ? new Store.License() : m.license;
            l.number = number;
            l.country = Json.str(b, "license_country");
            l.place = Json.str(b, "license_place");
            l.firstName = Json.str(b, "license_first_name");
            l.lastName = Json.str(b, "license_last_name");
            String exp = Json.str(b, "license_expiration");
            if (exp != null) {
                try {
                    LocalDate d = LocalDate.parse(exp.length() > 10 ? exp.substring(0, 10) : exp);
                    if (d.isBefore(s.now(s.defaultZone()).toLocalDate())) throw ApiError.bad("license_expired", "The licence has expired");
                    l.expiration = d.toString();
                } catch (DateTimeParseException e) {
                    throw ApiError.bad("license_invalid", "license_expiration must be YYYY-MM-DD");
                }
            }
            m.license = l;
            if ("License_Expired".equals(m.eligibilityStatus)) m.eligibilityStatus = "Approved";
            return ok();
        });
        r.post("/bridge/delete-member", req -> {
            Store.Member m = req.user();
            for (Store.Booking b : s.bookings.values()) {
                if (b.userId.equals(m.id) && b.status.equals("ongoing")) throw ApiError.of(409, "active_reservation", "End your current trip first");
            }
            for (Store.Booking b : s.bookings.values()) if (b.userId.equals(m.id) && b.active()) b.status = "cancelled";
            m.deleted = true;
            s.revokeAll(m.id);
            return ok();
        });
        r.put("/bridge/accounts/{accountNumber}/membership/unpause", req -> {
            Store.Account a = s.accountFor(req.user(), req.param(0));
            if (!"Paused".equalsIgnoreCase(a.membershipStatus)) throw ApiError.of(409, "membership_not_paused", "The membership is not paused");
            a.membershipStatus = "Active";
            a.pauseStart = null;
            a.pauseEnd = null;
            return ok();
        });
        r.get("/bridge/waivers", req -> {
            s.accountFor(req.user(), req.q("accountNumber"));
            return s.cat("damageWaivers");
        });
        r.put("/bridge/waiver/purchase", req -> {
            Store.Account a = s.accountFor(req.user(), req.q("accountNumber"));
            if (waiver(s, req.q("key"), req.q("frequency")) == null) throw ApiError.bad("waiver_invalid", "No such plan at that frequency");
            a.waiverKey = req.q("key");
            a.waiverFrequency = req.q("frequency");
            return ok();
        });

        r.get("/bridge/userNotificationSettings", req -> notifications(req.user()));
        r.put("/bridge/userNotificationSettings", req -> {
            JsonObject b = req.json();
            Store.Notifications n = req.user().notifications;
            JsonObject mk = Json.child(b, "marketing"), tu = Json.child(b, "tripUpdates");
            if (mk != null) { n.marketingEmail = Json.bool(mk, "email", n.marketingEmail); n.marketingPush = Json.bool(mk, "push", n.marketingPush); }
            if (tu != null) { n.tripSms = Json.bool(tu, "sms", n.tripSms); n.tripPush = Json.bool(tu, "push", n.tripPush); }
            req.user().push.marketing = n.marketingPush;
            req.user().push.tripUpdates = n.tripPush;
            return ok();
        });
        r.get("/bridge/pushSettings", req -> Json.obj("marketing", req.user().push.marketing, "tripUpdates", req.user().push.tripUpdates));
        r.post("/bridge/pushSettings", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            m.push.marketing = Json.bool(b, "marketing", m.push.marketing);
            m.push.tripUpdates = Json.bool(b, "tripUpdates", m.push.tripUpdates);
            m.notifications.marketingPush = m.push.marketing;
            m.notifications.tripPush = m.push.tripUpdates;
            return ok();
        });

        r.get("/bridge/accounts/{account_number}/preferred/HOTSPOT", req -> {
            s.accountFor(req.user(), req.param(0));
            return favourites(s, req.user());
        });
        r.post("/bridge/accounts/{account_number}/preferred/HOTSPOT", req -> {
            s.accountFor(req.user(), req.param(0));
            JsonObject b = req.json();
            String id = Json.str(b, "entityId");
            if (id == null || !s.locations.containsKey(id)) throw ApiError.of(404, "no_hotspot_found", "Hotspot " + id + " not found");
            List<String> favs = req.user().favourites;
            favs.remove(id);
            if (Json.bool(b, "isPreferred", true)) favs.add(id);
            return favourites(s, req.user());
        });
        r.get("/bridge/timezoneByLatLng", req -> {
            Double lat = req.qNum("lat"), lng = req.qNum("lng");
            Store.Location l = lat == null || lng == null ? null : s.nearestLocation(lat, lng);
            return Json.obj("timeZoneId", l != null && l.timezone != null ? l.timezone : s.config.defaultTimezone);
        });
        r.post("/bridge/activityLog/events/{logType}", req -> {
            JsonObject e = req.json();
            e.addProperty("logType", req.param(0));
            e.addProperty("memberId", req.user().id);
            s.activityLog.add(e);
            return ok();
        });

        r.get("/bridge/axle/ignition-token", req -> {
            String token = "ign-" + s.hex(8);
            String base = s.config.ignitionUri == null ? "https://axle.example/ignition" : s.config.ignitionUri;
            return Json.obj("success", true, "data", Json.obj("ignitionToken", token, "ignitionUri", base + "?token=" + token));
        });
        r.post("/bridge/axle/token-exchange", req -> {
            String code = Json.str(req.json(), "authCode");
            if (code == null || code.isBlank()) throw ApiError.bad("axle_auth_code_missing", "authCode is required");
            req.user().axleLinked = true;
            return ok();
        });
    }

    static JsonObject ok() { return Json.obj("success", true); }

    /** The seed's damage waiver plan with that key, its rates cut to the one billed at that frequency; null if none matches. */
    static JsonObject waiver(Store s, String key, String frequency) {
        for (JsonElement e : s.cat("damageWaivers").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("key").getAsString().equals(key)) continue;
            JsonArray rates = new JsonArray();
            for (JsonElement r : w.getAsJsonArray("rates")) if (r.getAsJsonObject().get("unitCode").getAsString().equals(frequency)) rates.add(r);
            if (rates.isEmpty() != w.getAsJsonArray("rates").isEmpty()) return null;
            w.add("rates", rates);
            return w;
        }
        return null;
    }

    private static Store.Pending pendingUpdate(Store s, Store.Member m, String step, String code) {
        Store.Pending p = s.pending.get(m.id + "|update");
        if (p == null || !step.equals(p.step)) throw ApiError.bad("member_update_not_started", "Start the change with update-member first");
        if (code == null || !p.code.equals(code.trim())) throw ApiError.bad("user_verification.code_invalid", "The code is not valid");
        return p;
    }

    static JsonObject user(Store s, Store.Member m) {
        List<JsonObject> accounts = new ArrayList<>();
        for (Store.Account a : s.accountsOf(m)) accounts.add(account(s, a, m));
        Store.Address ad = m.address;
        JsonObject address = ad == null ? null : Json.obj("name", ad.name, "streetAddress", ad.street, "streetAddress2", ad.street2,
            "addressPlace", ad.place, "municipalityName", ad.municipality, "latitude", ad.lat, "longitude", ad.lng);
        return Json.obj(
            "id", m.id,
            "hasAcceptedLatestMemberAgreement", m.termsAccepted,
            "hasAcceptedLatestPrivacyPolicy", m.termsAccepted,
            "latestMemberAgreementURL", s.config.memberAgreementUrl,
            "latestPrivacyPolicyURL", s.config.privacyPolicyUrl,
            "helpCenterURL", s.config.helpCenterUrl,
            "memberServicesPhone", s.config.memberServicesPhone,
            "accounts", accounts,
            "email", m.email,
            "firstName", m.firstName,
            "lastName", m.lastName,
            "address", address,
            "showPushNotificationsSettings", true,
            "homeFleet", m.homeFleet,
            "homeCountryIso", m.homeCountryIso,
            "userAccessStatus", Json.obj("accessStatus", m.accessStatus),
            "userEligibilityStatus", Json.obj("eligibilityStatus", m.eligibilityStatus),
            "phone", m.phone == null ? null : Store.nz(m.countryCallingCode) + m.phone,
            "licenseExpirationDate", m.license == null ? null : m.license.expiration,
            "passwordLastChanged", m.passwordLastChanged,
            "driverName", m.fullName());
    }

    static JsonObject account(Store s, Store.Account a, Store.Member m) {
        List<JsonObject> cards = new ArrayList<>();
        for (Store.Card c : a.cards) cards.add(card(a, c));
        double due = 0;
        for (Store.Invoice i : s.invoices.values()) if (i.accountNumber.equals(a.accountNumber)) due += i.balanceDue;
        List<JsonObject> users = new ArrayList<>();
        for (String u : a.users) users.add(Json.obj("id", u, "relType", u.equals(a.ownerId) ? "OWNER" : "DRIVER"));
        boolean owner = m.id.equals(a.ownerId);
        boolean paused = "Paused".equalsIgnoreCase(a.membershipStatus);
        String status = a.status;
        if ("Active".equals(status) && a.cards.isEmpty()) status = "No Payment Method";
        return Json.obj(
            "accountNumber", a.accountNumber,
            "name", a.name,
            "backupPaymentsEnabled", a.backupPaymentsEnabled,
            "billingOptions", cards,
            "gatewayKey", a.gatewayKey == null ? "adyen" : a.gatewayKey,
            "memoRequirements", Json.obj("required", a.memoRequired, "memoTitle", a.memoTitle, "memoDescription", a.memoDescription),
            "status", status,
            "balances", due > 0 ? List.of(Json.obj("amount", due, "currencyIso", a.currency)) : List.of(),
            "isAdmin", owner,
            "isOwner", owner,
            "affiliates", a.affiliates,
            "userCapabilities", Json.obj("canAddDamageProtection", true, "canBook", !paused, "canUpdateBooking", true, "canSearch", true,
                "canPerformVehicleAction", true, "canUpdateCreditCard", owner, "canCancelBooking", true, "canUpdatePersonalInfo", true),
            "isUber", false,
            "accountType", a.accountType,
            "accountStatuses", due > 0 ? List.of(Json.obj("status", "Delinquent")) : List.of(),
            "selectedWaiver", waiver(s, a.waiverKey, a.waiverFrequency),
            "paymentClearPending", false,
            "currency", a.currency,
            "countryIso", a.countryIso,
            "membershipPlanPreBookingBufferMinutes", a.preBookingBufferMinutes,
            "membershipStatus", a.membershipStatus,
            "membershipPauseStartDate", Store.date(a.pauseStart),
            "membershipPauseEndDate", Store.date(a.pauseEnd),
            "membershipPauseExtendCount", 0,
            "membershipNextBillDate", Store.date(a.nextBillDate),
            "membershipPlanKey", a.planKey,
            "membershipPlanSegment", a.planSegment,
            "membershipPlanSubSegment", a.planSubSegment,
            "membershipPlanGasIncluded", true,
            "tripBillMethod", null,
            "users", users);
    }

    static JsonObject card(Store.Account a, Store.Card c) {
        return Json.obj(
            "accountBillingOptionId", c.id,
            "accountHolderName", c.holderName,
            "nickname", cap(c.brand) + " ending " + c.lastFour,
            "lastFour", c.lastFour,
            "billingOptionName", c.brand,
            "primary", c.primary,
            "expirationMonth", c.expMonth,
            "expirationYear", c.expYear,
            "addressLineOne", c.addressLine,
            "municipality", c.city,
            "city", c.city,
            "street", c.addressLine,
            "region", c.region,
            "stateOrProvince", c.region,
            "postalCode", c.postalCode,
            "country", c.country,
            "processorReference", c.processorReference,
            "processorToken", a.shopperReference);
    }

    static String cap(String s) {
        if (s == null || s.isEmpty()) return "Card";
        return switch (s.toLowerCase()) {
            case "visa" -> "Visa";
            case "mc", "mastercard" -> "Mastercard";
            case "amex" -> "American Express";
            default -> Character.toUpperCase(s.charAt(0)) + s.substring(1);
        };
    }

    static JsonObject ratings(Store s, Store.Member m) {
        int trips = 0, onTime = 0;
        double hours = 0, distance = 0;
        String unit = "miles";
        for (Store.Booking b : s.bookings.values()) {
            if (!b.userId.equals(m.id) || !b.status.equals("completed")) continue;
            trips++;
            LocalDateTimePair p = new LocalDateTimePair(b.rideStartTime != null ? b.rideStartTime : b.startTime, b.rideEndTime != null ? b.rideEndTime : b.endTime);
            hours += Duration.between(p.a, p.b).toMinutes() / 60.0;
            distance += b.distance;
            if (!p.b.isAfter(b.endTime.plusMinutes(5))) onTime++;
            unit = s.vehicles.get(b.vehicleId).distanceUnit;
        }
        return Json.obj(
            "timeliness", Json.obj("percentOnTime", trips == 0 ? null : Math.round(onTime * 100.0f / trips)),
            "usage", Json.obj("totalTrips", trips, "totalHours", (int) Math.round(hours), "totalDistance", (int) Math.round(distance), "distanceUnit", unit));
    }

    private record LocalDateTimePair(java.time.LocalDateTime a, java.time.LocalDateTime b) {}

    static JsonObject notifications(Store.Member m) {
        Store.Notifications n = m.notifications;
        return Json.obj("marketing", Json.obj("email", n.marketingEmail, "push", n.marketingPush),
            "tripUpdates", Json.obj("sms", n.tripSms, "push", n.tripPush));
    }

    static List<JsonObject> favourites(Store s, Store.Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : m.favourites) {
            Store.Location l = s.locations.get(id);
            if (l == null) continue;
            out.add(Json.obj("entityId", l.id, "entityType", "HOTSPOT", "entityName", l.name,
                "entityAttributes", Json.obj("address", l.address, "lat", l.lat, "lng", l.lng)));
        }
        return out;
    }

    /** "Dranoza/4.2.0 (com.zc.android 123) Android/..." -> "4.2.0". */
    static String appVersion(String userAgent) {
        if (userAgent == null || !userAgent.startsWith("Dranoza/")) return null;
        String v = userAgent.substring(8);
        int sp = v.indexOf(' ');
        return sp < 0 ? v : v.substring(0, sp);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
