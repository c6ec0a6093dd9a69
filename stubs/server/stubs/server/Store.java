/*
 * Stand-in for the app's backend (for tests and the start command): the in-memory state.
 * Loaded from the plain seed file (stubs/data/seed.json); every endpoint reads and changes it.
 * Seed times may be absolute ("2024-05-01T10:00:00") or relative to the load time in the
 * location's zone: "now", "now-2h", "now+1d", "now+1d@10:00", "now-90m".
 * All access happens while holding the Store's lock (the server synchronizes on it).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    // ---------------------------------------------------------------- entities (seed shapes)

    public static final class Config {
        public String memberAgreementUrl, privacyPolicyUrl, helpCenterUrl, memberServicesPhone;
        public String minimumVersion = "0", unsupportedMessage, parkingRulesUrl, webNamespace;
        public int latestInternalVersion;
        public String internalDownloadUrl, internalHelpPageUrl;
        public String dropOffRules, airport, dropOffMunicipality, ignitionUri;
        public String defaultTimezone = "Europe/London", countryName = "United Kingdom", countryCode = "GB";
        public int accessTokenTtlSeconds = 3600;
        public double searchRadiusKm = 30;
        public int maxBookingHours = 72;
        public int freeCancelHours = 24;
        public double lateCancelFee = 10;
        public double lateReturnCredit = 15;
        public double lateReturnFee = 10;
        public int checkinWindowMinutes = 15;
        public int defaultHoldMinutes = 15;
        public int unlockRangeMeters = 150;
        public String rewardsExpiringTitle, rewardsExpiringDescription;
    }

    public static final class Address { public String name, street, street2, place, municipality; public double lat, lng; }

    public static final class License { public String number, country, place, firstName, lastName, expiration; }

    public static final class Notifications { public boolean marketingEmail = true, marketingPush = true, tripSms = true, tripPush = true; }

    public static final class Push { public boolean marketing = true, tripUpdates = true; }

    public static final class Member {
        public String id, email, password, firstName, lastName, phone, countryCallingCode, countryIso;
        public String homeCountryIso, homeFleet, accessStatus = "normal", eligibilityStatus = "Approved";
        public boolean termsAccepted = true, deleted, forceReset, passwordExpired, axleLinked;
        public String verificationCode, birthDate, passwordLastChanged;
        public Map<String, String> devices = new LinkedHashMap<>();
        public Address address;
        public License license;
        public Notifications notifications = new Notifications();
        public Push push = new Push();
        public List<String> favourites = new ArrayList<>();

        String fullName() { return (nz(firstName) + " " + nz(lastName)).trim(); }
    }

    public static final class Affiliate { public String affiliateNumber, affiliateName; }

    public static final class Card {
        public String id, holderName, lastFour, brand, expMonth, expYear, processorReference;
        public String addressLine, city, region, postalCode, country;
        public boolean primary;
    }

    public static final class Credit {
        public String id, description, currency, expires, type = "promo";
        public double value, balance;
    }

    public static final class LedgerEntry {
        public String id, type, reason, state = "closed", currency, created, bookingId, achievementId, userId;
        public int points;
        public double redeemValue;
        transient ZonedDateTime createdAt;
    }

    public static final class Loyalty {
        public double spendProgress, rewardBalance;
        public List<LedgerEntry> ledger = new ArrayList<>();
    }

    public static final class Account {
        public String accountNumber, name, ownerId, status = "Active", currency = "GBP", countryIso = "GB";
        public String gatewayKey, accountType = "personal", memoTitle, memoDescription;
        public boolean memoRequired, backupPaymentsEnabled;
        public List<String> users = new ArrayList<>();
        public List<Affiliate> affiliates = new ArrayList<>();
        public String membershipStatus = "Active", planKey, planSegment, planSubSegment;
        public String pauseStart, pauseEnd, nextBillDate, shopperReference;
        public String waiverKey = "none", waiverFrequency;
        public int preBookingBufferMinutes;
        public List<Card> cards = new ArrayList<>();
        public List<Credit> credits = new ArrayList<>();
        public Loyalty loyalty = new Loyalty();
        public List<String> wallet = new ArrayList<>();

        Card primaryCard() {
            for (Card c : cards) if (c.primary) return c;
            return cards.isEmpty() ? null : cards.get(0);
        }
    }

    public static final class Challenge {
        public String achievementId, accountNumber, name, title, description, campaignId, metric = "trips";
        public String status = "inprogress", start, end, currency = "GBP", imageUrl, backgroundColor, completedImageUrl;
        public int target, progress, rewardValue;
        public List<String> conditions = new ArrayList<>();
        public String completedAt;
        public boolean notified;
    }

    public static final class Location {
        public String id, name, address, timezone, directions, communityId, marketId, chargerType, chargingInstruction;
        public double lat, lng;
        public Boolean dedicatedCharger;
        public List<String> photos = new ArrayList<>();
    }

    public static final class Community {
        public String id, name;
        public List<List<double[]>> included = new ArrayList<>();
        public List<List<double[]>> excluded = new ArrayList<>();
    }

    public static final class VehicleType { public String id, name, image; }

    public static final class VehicleModel { public String id, make, name, image, typeId; }

    public static final class Vehicle {
        public String id, locationId, make, model, modelId, typeId, name, plate, color, transmission = "automatic";
        public String fuelLevel, image, poolId, mva, communityId, currency = "GBP", distanceUnit = "miles";
        public double lat, lng, hourly, daily, overageRate, percentCharged;
        public int distanceDailyAllowed, rangeKm;
        public boolean electric, locked = true, ignitionOn, doorOpen;
        public int honks;
        public List<String> features = new ArrayList<>();
        public List<String> searchFeatures = new ArrayList<>();
        public Map<String, List<String>> featureGroups = new LinkedHashMap<>();
        transient JsonObject charging;

        boolean floating() { return !features.isEmpty() && features.get(0).equals("openEnded"); }
    }

    public static final class OrderItem {
        public String description, productKey, created;
        public double total;
    }

    public static final class Payment {
        public String pspReference, accountNumber, userId, currency, resultCode, referenceId, chargeType, cardId, lastFour, brand, paymentData;
        public double amount;
        public String created;
        transient Card pendingCard;
    }

    public static final class Booking {
        public String id, userId, accountNumber, vehicleId, startLocationId, endLocationId, start, end, status = "upcoming";
        public String notes, estimateId, promoSessionId, couponCode, reservationKey, preAuthPsp, impactedStatus, created;
        public String delayStatus, holdExpiration;
        public boolean prebooked;
        public double total, discount, creditsUsed, paid, distance;
        public List<String> products = new ArrayList<>();
        public List<String> features = new ArrayList<>();
        public List<OrderItem> items = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
        public List<JsonObject> creditItems = new ArrayList<>();
        public double[] rideStartAt, rideEndAt;
        public String rideStart, rideEnd;
        transient LocalDateTime startTime, endTime, rideStartTime, rideEndTime;
        transient ZonedDateTime holdExpiresAt;

        boolean active() { return status.equals("upcoming") || status.equals("ongoing"); }
    }

    public static final class Invoice {
        public int id;
        public String accountNumber, bookingId, currency, status = "paid_in_full", date, driverName, chargeType = "BOOKING";
        public double total, balanceDue, paymentsTotal, creditsTotal;
        public List<OrderItem> items = new ArrayList<>();
        transient ZonedDateTime dateTime;
    }

    public static final class Coupon {
        public String code, type = "coupon", discountType = "flat", currency = "GBP", campaignId, name, description, expires, productKey;
        public double discount, maxDiscount;
        public int minHours;
        public List<String> redeemedBy = new ArrayList<>();
    }

    static final class PromoSession { String id, code, userId; boolean valid = true; }

    static final class Token { String userId; Instant expires; }

    static final class Pending { String code, deviceId, email, phone, countryCallingCode, countryIso, step; }

    /** The seed file's shape. */
    static final class Seed {
        Config config = new Config();
        List<Member> members = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Challenge> challenges = new ArrayList<>();
        List<Location> locations = new ArrayList<>();
        List<Community> communities = new ArrayList<>();
        List<VehicleType> vehicleTypes = new ArrayList<>();
        List<VehicleModel> vehicleModels = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        JsonObject loyaltyProgram = new JsonObject();
        JsonObject catalogue = new JsonObject();
        JsonObject helpCentre = new JsonObject();
        JsonArray chargers = new JsonArray();
        List<String> breachedPasswords = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    Clock clock;
    public final Config config;
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Challenge> challenges = new LinkedHashMap<>();
    public final Map<String, Location> locations = new LinkedHashMap<>();
    public final Map<String, Community> communities = new LinkedHashMap<>();
    public final Map<String, VehicleType> vehicleTypes = new LinkedHashMap<>();
    public final Map<String, VehicleModel> vehicleModels = new LinkedHashMap<>();
    public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    public final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, PromoSession> promoSessions = new HashMap<>();
    final Map<String, JsonObject> estimates = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    public final Map<String, Integer> images = new LinkedHashMap<>();
    public final List<JsonObject> tickets = new ArrayList<>();
    public final List<JsonObject> conditionReports = new ArrayList<>();
    public final List<JsonObject> activityLog = new ArrayList<>();
    final JsonObject loyaltyProgram, catalogue, helpCentre;
    final JsonArray chargers;
    final List<String> breachedPasswords;
    private final SecureRandom random = new SecureRandom();
    private long seq = 90000;

    private Store(Seed seed, Clock clock) {
        this.clock = clock;
        this.config = seed.config;
        seed.members.forEach(m -> members.put(m.id, m));
        seed.accounts.forEach(a -> accounts.put(a.accountNumber, a));
        seed.challenges.forEach(c -> challenges.put(c.achievementId, c));
        seed.locations.forEach(l -> locations.put(l.id, l));
        seed.communities.forEach(c -> communities.put(c.id, c));
        seed.vehicleTypes.forEach(t -> vehicleTypes.put(t.id, t));
        seed.vehicleModels.forEach(m -> vehicleModels.put(m.id, m));
        seed.vehicles.forEach(v -> vehicles.put(v.id, v));
        seed.coupons.forEach(c -> coupons.put(c.code.toUpperCase(), c));
        loyaltyProgram = seed.loyaltyProgram;
        catalogue = seed.catalogue;
        helpCentre = seed.helpCentre;
        chargers = seed.chargers;
        breachedPasswords = seed.breachedPasswords;
        ZoneId defZone = ZoneId.of(config.defaultTimezone);
        for (Vehicle v : vehicles.values()) {
            Location l = locations.get(v.locationId);
            if (l != null && v.lat == 0 && v.lng == 0) { v.lat = l.lat; v.lng = l.lng; }
            if (v.communityId == null && l != null) v.communityId = l.communityId;
        }
        for (Booking b : seed.bookings) {
            ZoneId z = zoneOf(vehicles.get(b.vehicleId));
            b.startTime = seedTime(b.start, z);
            b.endTime = seedTime(b.end, z);
            b.rideStartTime = seedTime(b.rideStart, z);
            b.rideEndTime = seedTime(b.rideEnd, z);
            if (b.holdExpiration != null) b.holdExpiresAt = seedTime(b.holdExpiration, z).atZone(z);
            if (b.endLocationId == null) b.endLocationId = b.startLocationId;
            if (b.reservationKey == null) b.reservationKey = String.valueOf(1000000 + random.nextInt(8000000));
            if (b.created == null) b.created = Json.LDT.format(b.startTime.minusDays(2));
            else b.created = Json.LDT.format(seedTime(b.created, z));
            for (OrderItem i : b.items) if (i.created == null) i.created = b.created;
            for (Payment p : b.payments) {
                p.created = p.created == null ? b.created : Json.LDT.format(seedTime(p.created, z));
                p.accountNumber = b.accountNumber;
                p.userId = b.userId;
                p.referenceId = b.id;
                payments.put(p.pspReference, p);
            }
            bookings.put(b.id, b);
        }
        for (Invoice i : seed.invoices) {
            i.dateTime = seedTime(i.date, defZone).atZone(defZone);
            invoices.put(i.id, i);
        }
        for (Account a : accounts.values()) {
            for (LedgerEntry e : a.loyalty.ledger) e.createdAt = seedTime(e.created, defZone).atZone(defZone);
            for (Credit c : a.credits) if (c.expires != null) c.expires = seedTime(c.expires, defZone).toLocalDate().toString();
            if (a.shopperReference == null) a.shopperReference = "shopper-" + a.accountNumber;
            if (a.pauseStart != null) a.pauseStart = seedTime(a.pauseStart, defZone).toLocalDate().toString();
            if (a.pauseEnd != null) a.pauseEnd = seedTime(a.pauseEnd, defZone).toLocalDate().toString();
            if (a.nextBillDate != null) a.nextBillDate = seedTime(a.nextBillDate, defZone).toLocalDate().toString();
        }
        for (Challenge c : challenges.values()) {
            c.start = c.start == null ? null : Json.LDT.format(seedTime(c.start, defZone));
            c.end = c.end == null ? null : Json.LDT.format(seedTime(c.end, defZone));
        }
        for (Coupon c : coupons.values()) if (c.expires != null) c.expires = Json.LDT.format(seedTime(c.expires, defZone));
        for (Member m : members.values()) {
            if (m.passwordLastChanged != null) m.passwordLastChanged = Json.LDT.format(seedTime(m.passwordLastChanged, defZone));
            if (m.license != null && m.license.expiration != null) m.license.expiration = seedTime(m.license.expiration, defZone).toLocalDate().toString();
        }
    }

    static Store load(Path seedFile, Clock clock) throws IOException {
        if (!Files.isRegularFile(seedFile)) {
            throw new IOException("seed file " + seedFile.toAbsolutePath() + " not found; run from the project (stubs/data/seed.json) or set -Dstub.seed=<file>");
        }
        Seed seed = Json.GSON.fromJson(Files.readString(seedFile), Seed.class);
        return new Store(seed, clock);
    }

    /** stubs/data/seed.json from -Dstub.seed, $STUB_SEED, or the first parent of the working directory that holds it. */
    static Path defaultSeed() {
        String p = System.getProperty("stub.seed", System.getenv("STUB_SEED"));
        if (p != null && !p.isBlank()) return Path.of(p);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path f = dir.resolve("stubs/data/seed.json");
            if (Files.isRegularFile(f)) return f;
        }
        return Path.of("stubs/data/seed.json");
    }

    private static final Pattern REL = Pattern.compile("now(?:([+-]\\d+)([dhm]))?(?:@(\\d{1,2}:\\d{2}))?");

    LocalDateTime seedTime(String s, ZoneId zone) {
        if (s == null) return null;
        Matcher m = REL.matcher(s.trim());
        if (!m.matches()) return Json.time(s, zone);
        LocalDateTime t = LocalDateTime.now(clock.withZone(zone)).truncatedTo(ChronoUnit.MINUTES);
        if (m.group(1) != null) {
            long n = Long.parseLong(m.group(1));
            t = switch (m.group(2)) { case "d" -> t.plusDays(n); case "h" -> t.plusHours(n); default -> t.plusMinutes(n); };
            if (!m.group(2).equals("m")) t = t.withMinute(t.getMinute() / 15 * 15);
        }
        if (m.group(3) != null) t = t.toLocalDate().atTime(LocalTime.parse(m.group(3).length() == 4 ? "0" + m.group(3) : m.group(3)));
        return t;
    }

    // ---------------------------------------------------------------- time, ids, tokens

    ZoneId zoneOf(Vehicle v) {
        Location l = v == null ? null : locations.get(v.locationId);
        return ZoneId.of(l != null && l.timezone != null ? l.timezone : config.defaultTimezone);
    }

    ZoneId zoneOf(Booking b) { return zoneOf(vehicles.get(b.vehicleId)); }

    ZoneId defaultZone() { return ZoneId.of(config.defaultTimezone); }

    LocalDateTime now(ZoneId zone) { return LocalDateTime.now(clock.withZone(zone)).truncatedTo(ChronoUnit.SECONDS); }

    ZonedDateTime nowZ(ZoneId zone) { return ZonedDateTime.now(clock.withZone(zone)).truncatedTo(ChronoUnit.SECONDS); }

    String nextId() { return String.valueOf(++seq); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String sixDigits() { return String.format("%06d", random.nextInt(1_000_000)); }

    int randomInt(int bound) { return random.nextInt(bound); }

    String[] issueTokens(String userId) {
        Token t = new Token();
        t.userId = userId;
        t.expires = clock.instant().plusSeconds(config.accessTokenTtlSeconds);
        String access = "at-" + hex(16), refresh = "rt-" + hex(16);
        accessTokens.put(access, t);
        refreshTokens.put(refresh, userId);
        return new String[] {access, refresh};
    }

    /** The member for an "Authorization: <type> <token>" header; null when blank, unknown or expired. */
    Member userForAuthorization(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split("\\s+");
        Token t = accessTokens.get(parts[parts.length - 1]);
        if (t == null) return null;
        if (t.expires.isBefore(clock.instant())) { accessTokens.values().remove(t); return null; }
        Member m = members.get(t.userId);
        return m == null || m.deleted ? null : m;
    }

    void revokeAll(String userId) {
        accessTokens.values().removeIf(t -> t.userId.equals(userId));
        refreshTokens.values().removeIf(u -> u.equals(userId));
    }

    // ---------------------------------------------------------------- look-ups

    public Member findMember(String emailOrId) {
        if (emailOrId == null) return null;
        Member m = members.get(emailOrId);
        if (m != null) return m;
        for (Member x : members.values()) if (x.email != null && x.email.equalsIgnoreCase(emailOrId.trim())) return x;
        return null;
    }

    List<Account> accountsOf(Member m) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) if (a.users.contains(m.id) || m.id.equals(a.ownerId)) out.add(a);
        return out;
    }

    /** The member's account with that number, or the first one when the number is blank. */
    Account accountFor(Member m, String accountNumber) {
        List<Account> mine = accountsOf(m);
        if (accountNumber == null || accountNumber.isBlank()) {
            if (mine.isEmpty()) throw ApiError.of(404, "account_not_found", "The member has no account");
            return mine.get(0);
        }
        for (Account a : mine) if (a.accountNumber.equals(accountNumber)) return a;
        if (accounts.containsKey(accountNumber)) throw ApiError.of(403, "account_forbidden", "Account " + accountNumber + " is not yours");
        throw ApiError.of(404, "account_not_found", "Account " + accountNumber + " not found");
    }

    Vehicle vehicle(String id) {
        Vehicle v = vehicles.get(id);
        if (v == null) throw ApiError.of(404, "vehicle_not_found", "Vehicle " + id + " not found");
        return v;
    }

    /** A booking of this member (404 for unknown or someone else's). */
    Booking bookingOf(Member m, String id) {
        Booking b = bookings.get(id);
        if (b == null || !b.userId.equals(m.id)) throw ApiError.of(404, "reservation_not_found", "Reservation " + id + " not found");
        return b;
    }

    List<Booking> activeOnVehicle(String vehicleId, String exceptId) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.vehicleId.equals(vehicleId) && (b.active() || b.prebooked) && !b.id.equals(exceptId) && !b.status.equals("cancelled")) out.add(b);
        }
        return out;
    }

    static boolean overlaps(LocalDateTime s1, LocalDateTime e1, LocalDateTime s2, LocalDateTime e2) {
        return s1.isBefore(e2) && s2.isBefore(e1);
    }

    /** The end a booking really occupies: an ongoing trip past its end still holds the car. */
    LocalDateTime occupiedUntil(Booking b) {
        if (b.status.equals("ongoing")) {
            LocalDateTime now = now(zoneOf(b));
            return now.isAfter(b.endTime) ? now.plusMinutes(15) : b.endTime;
        }
        return b.endTime;
    }

    /** Lazy state changes: holds that expired are cancelled, upcoming trips never started are missed. */
    void tick() {
        for (Booking b : bookings.values()) {
            ZoneId z = zoneOf(b);
            if (b.status.equals("upcoming") && b.holdExpiresAt != null && b.rideStartTime == null && b.holdExpiresAt.isBefore(nowZ(z))) {
                b.status = "cancelled";
            } else if (b.status.equals("upcoming") && !b.prebooked && b.rideStartTime == null && b.endTime.isBefore(now(z))) {
                b.status = "missed";
            }
        }
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    Location nearestLocation(double lat, double lng) {
        Location best = null;
        double bestD = Double.MAX_VALUE;
        for (Location l : locations.values()) {
            double d = distanceMeters(lat, lng, l.lat, l.lng);
            if (d < bestD) { bestD = d; best = l; }
        }
        return best;
    }

    JsonElement cat(String key) {
        JsonElement e = catalogue.get(key);
        return e == null ? new JsonArray() : e.deepCopy();
    }

    static String nz(String s) { return s == null ? "" : s; }

    static LocalDate date(String s) { return s == null ? null : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s); }
}
