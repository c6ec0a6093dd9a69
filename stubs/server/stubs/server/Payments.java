/*
 * Stand-in for the app's backend (for tests and the start command): payments and billing.
 * /payments-api/* answers in the payment SDK's shapes and records payments (no real card
 * processing: a card number ending 0002 is refused, one ending 0006 asks for a 3DS challenge that
 * /payment/details completes). Billing options, backup payments, overdue invoices, settling them,
 * driving credit and promo-code credit are kept per account.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes payment and billing calls onto the shared Store, choosing the paying account by the
 * body's processorToken or shopperReference, and otherwise the member's owned account. pay finds a
 * stored card or builds one from the request, records a Payment through record and authorise, and
 * sets its resultCode from the card digits or holder name. A new card is added when the payment is
 * authorised and the call is a verify or asks to store it. If the payment is challenged instead,
 * the card waits as pendingCard until payment/details completes the member's last payment in store
 * order. Authorised invoice-type charges pay down open invoices in store order.
 */
final class Payments {
    private Payments() {}

    static void register(StubServer.Router r, Store s) {
        r.post("/payments-api/paymentMethods", req -> {
            Store.Account a = payingAccount(s, req.user(), req.json());
            return Json.obj("paymentMethods", List.of(
                    Json.obj("type", "scheme", "name", "Cards", "brands", List.of("visa", "mc", "amex")),
                    Json.obj("type", "googlepay", "name", "Google Pay", "configuration", Json.obj("merchantId", "TEST", "gatewayMerchantId", "DranozaStub"))),
                "storedPaymentMethods", stored(a));
        });
        r.post("/payments-api/storedPaymentMethods", req -> Json.obj("storedPaymentMethods", stored(payingAccount(s, req.user(), req.json()))));
        r.post("/payments-api/payment", req -> pay(s, req, false));
        r.post("/payments-api/verify", req -> pay(s, req, true));
        r.post("/payments-api/payment/details", req -> {
            Store.Member m = req.user();
            JsonObject details = Json.child(req.json(), "details");
            Store.Payment last = null;
            for (Store.Payment p : s.payments.values()) if (m.id.equals(p.userId)) last = p;
            if (last == null) throw ApiError.bad("payment_not_found", "There is no payment to complete");
            if ("ChallengeShopper".equals(last.resultCode)) {
                boolean ok = details != null && (Json.str(details, "threeDSResult") != null || Json.str(details, "redirectResult") != null);
                last.resultCode = ok ? "Authorised" : "Refused";
                Store.Account a = s.accounts.get(last.accountNumber);
                if (ok && last.pendingCard != null) addCard(a, last.pendingCard, a.cards.isEmpty());
                last.pendingCard = null;
            }
            return paymentJson(s, last, s.accounts.get(last.accountNumber), null);
        });

        r.put("/bridge/billingInfo/{accountId}", req -> {
            Store.Account a = s.accountFor(req.user(), req.param(0));
            JsonObject b = req.json();
            String last4 = Json.str(b, "lastFour");
            if (last4 == null || !last4.matches("\\d{4}")) {
                return Json.obj("errors", List.of(Json.obj("status", 400, "code", "billing_info_invalid", "title", "billing info invalid", "detail", "lastFour must be 4 digits")));
            }
            // The card the drop-in's zero-auth verify already stored (same processor reference) is
            // recorded again with these details, not added a second time.
            Store.Card c = null;
            for (Store.Card x : a.cards) if (x.processorReference != null && x.processorReference.equals(Json.str(b, "processorReference"))) c = x;
            if (c != null) a.cards.remove(c);
            else {
                c = new Store.Card();
                c.id = s.nextId();
            }
            c.lastFour = last4;
            c.brand = Json.str(b, "creditCardType") == null ? "visa" : Json.str(b, "creditCardType").toLowerCase();
            c.expMonth = Json.str(b, "expirationMonth");
            c.expYear = Json.str(b, "expirationYear");
            String expiry = Json.str(b, "expiryDate");
            if (c.expMonth == null && expiry != null && expiry.matches("\\d{1,2}/\\d{2,4}")) {
                c.expMonth = String.format("%02d", Integer.parseInt(expiry.substring(0, expiry.indexOf('/'))));
                c.expYear = expiry.substring(expiry.indexOf('/') + 1);
            }
            c.holderName = Json.str(b, "accountHolderName");
            c.processorReference = Json.str(b, "processorReference") == null ? "spm-" + s.hex(6) : Json.str(b, "processorReference");
            c.addressLine = Json.str(b, "addressLineOne");
            c.city = Json.str(b, "municipality");
            c.region = Json.str(b, "region");
            c.postalCode = Json.str(b, "postalCode");
            c.country = Json.str(b, "country");
            addCard(a, c, true);
            return Json.obj();
        });
        r.put("/bridge/account/credit-card/remove", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "accountNumber"));
            Store.Card c = card(a, Json.str(b, "creditCardId"));
            if (a.cards.size() == 1) {
                for (Store.Booking x : s.bookings.values()) {
                    if (x.accountNumber.equals(a.accountNumber) && x.active()) throw ApiError.of(409, "card_required", "This card pays for a reservation; add another card first");
                }
            }
            a.cards.remove(c);
            if (c.primary && !a.cards.isEmpty()) a.cards.get(0).primary = true;
            return Members.ok();
        });
        r.put("/bridge/account/credit-card/set-default", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "accountNumber"));
            Store.Card c = card(a, Json.str(b, "creditCardId"));
            for (Store.Card x : a.cards) x.primary = x == c;
            return Json.obj("creditCardId", Long.parseLong(c.id), "defaultCard", true);
        });
        r.put("/bridge/account/backup_payments_enabled/update", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "accountNumber"));
            a.backupPaymentsEnabled = Json.bool(b, "backupPaymentsEnabled", a.backupPaymentsEnabled);
            return Members.ok();
        });
        r.get("/bridge/account/invoices", req -> {
            Store.Account a = s.accountFor(req.user(), req.q("billingAccountId"));
            boolean unpaidOnly = req.q("status", "").startsWith("not");
            int skip = (int) Search.num(req.qNum("skip"), 0), take = (int) Search.num(req.qNum("take"), 50);
            List<JsonObject> out = new ArrayList<>();
            int seen = 0;
            for (Store.Invoice i : s.invoices.values()) {
                if (!i.accountNumber.equals(a.accountNumber) || (unpaidOnly && i.balanceDue <= 0)) continue;
                if (seen++ < skip) continue;
                if (out.size() < take) out.add(invoice(s, i));
            }
            return Json.obj("invoices", out);
        });
        r.post("/bridge/account/settleUnpaidInvoices", req -> {
            Store.Account a = s.accountFor(req.user(), Json.str(req.json(), "accountId"));
            Store.Card card = Bookings.payableCard(a, null, s);
            for (Store.Invoice i : s.invoices.values()) {
                if (!i.accountNumber.equals(a.accountNumber) || i.balanceDue <= 0) continue;
                Store.Payment p = record(s, a, card, i.balanceDue, i.currency, i.bookingId, "INVOICE", req.user().id);
                i.paymentsTotal = Json.money(i.paymentsTotal + p.amount);
                i.balanceDue = 0;
                i.status = "paid_in_full";
            }
            if ("Delinquent".equals(a.status)) a.status = "Active";
            return Members.ok();
        });
        r.get("/bridge/account/credit", req -> credit(s.accountFor(req.user(), req.q("billingAccountId"))));
        r.post("/bridge/account/redeem/credit", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "billingAccountId"));
            Store.Coupon c = Bookings.couponByCode(s, Json.str(b, "promoCode"));
            if (c == null) throw ApiError.bad("promo_code_validation", "Promo code " + Json.str(b, "promoCode") + " is not valid");
            if (!"credit".equals(c.type)) throw ApiError.bad("promo_code_validation", "Use this code at checkout instead");
            if (c.expires != null && java.time.LocalDateTime.parse(c.expires).isBefore(s.now(s.defaultZone()))) throw ApiError.bad("promo_code_validation", "This promo code has expired");
            if (c.redeemedBy.contains(a.accountNumber)) throw ApiError.bad("promo_code_validation", "This promo code has already been used");
            if (c.currency != null && !c.currency.equals(a.currency)) throw ApiError.bad("promo_code_validation", "This promo code is not valid in your country");
            c.redeemedBy.add(a.accountNumber);
            addCredit(s, a, "promo-" + s.nextId(), c.name == null ? "Promo " + c.code : c.name, c.discount, c.expires == null ? null : c.expires.substring(0, 10));
            return credit(a);
        });
        r.post("/bridge/account/redeem/credit/late-impacted", req -> {
            JsonObject b = req.json();
            Store.Account a = s.accountFor(req.user(), Json.str(b, "billingAccountId"));
            String bookingId = Json.str(b, "reservationId");
            if (bookingId != null) {
                Store.Booking x = s.bookingOf(req.user(), bookingId);
                for (Store.Credit c : a.credits) if (c.id.equals("late-" + x.id)) throw ApiError.of(409, "already_credited", "Credit for this late car was already given");
            }
            String id = bookingId == null ? "late-" + s.nextId() : "late-" + bookingId;
            addCredit(s, a, id, "Sorry for the late car", s.config.lateReturnCredit, s.now(s.defaultZone()).toLocalDate().plusMonths(6).toString());
            return null;
        });
    }

    // ---------------------------------------------------------------- recording

    /** A pre-authorisation for a booking on a stored card (not a charge). */
    static Store.Payment authorise(Store s, Store.Account a, Store.Card card, double amount, String currency, String bookingId) {
        Store.Payment p = new Store.Payment();
        p.pspReference = psp(s);
        p.accountNumber = a.accountNumber;
        p.userId = a.ownerId;
        p.currency = currency;
        p.amount = Json.money(amount);
        p.resultCode = "Authorised";
        p.referenceId = bookingId;
        p.chargeType = "PREAUTH";
        p.cardId = card.id;
        p.lastFour = card.lastFour;
        p.brand = card.brand;
        p.created = Json.LDT.format(s.now(s.defaultZone()));
        s.payments.put(p.pspReference, p);
        return p;
    }

    /** Charges a booking amount to the account's card, or leaves an unpaid invoice when there is none. */
    static void settle(Store s, Store.Account a, Store.Booking b, double amount, String chargeType) {
        Store.Card card = a.primaryCard();
        Store.Invoice inv = new Store.Invoice();
        inv.id = s.invoices.keySet().stream().mapToInt(Integer::intValue).max().orElse(3000) + 1;
        inv.accountNumber = a.accountNumber;
        inv.bookingId = b.id;
        inv.currency = s.vehicles.get(b.vehicleId).currency;
        inv.chargeType = chargeType;
        inv.dateTime = s.nowZ(s.zoneOf(b));
        inv.driverName = s.members.get(b.userId).fullName();
        inv.items = new ArrayList<>(b.items);
        inv.total = Json.money(b.total);
        inv.creditsTotal = Json.money(b.total - amount);
        if (card != null) {
            Store.Payment p = record(s, a, card, amount, inv.currency, b.id, chargeType, b.userId);
            b.payments.add(p);
            b.paid = Json.money(b.paid + amount);
            inv.paymentsTotal = p.amount;
        } else {
            inv.balanceDue = Json.money(amount);
            inv.status = "not_paid_in_full";
        }
        s.invoices.put(inv.id, inv);
    }

    static Store.Payment record(Store s, Store.Account a, Store.Card card, double amount, String currency, String ref, String type, String userId) {
        Store.Payment p = authorise(s, a, card, amount, currency, ref);
        p.chargeType = type;
        p.userId = userId;
        return p;
    }

    private static String psp(Store s) { return "PSP" + s.hex(8).toUpperCase(); }

    static void addCard(Store.Account a, Store.Card c, boolean makePrimary) {
        if (makePrimary || a.cards.isEmpty()) for (Store.Card x : a.cards) x.primary = false;
        c.primary = makePrimary || a.cards.isEmpty();
        a.cards.add(c);
        if ("No Payment Method".equals(a.status) || "Payment Method Expired".equals(a.status)) a.status = "Active";
    }

    static void addCredit(Store s, Store.Account a, String id, String description, double value, String expires) {
        Store.Credit c = new Store.Credit();
        c.id = id;
        c.description = description;
        c.value = value;
        c.balance = value;
        c.currency = a.currency;
        c.expires = expires;
        a.credits.add(c);
    }

    private static Store.Card card(Store.Account a, String id) {
        for (Store.Card c : a.cards) if (c.id.equals(id)) return c;
        throw ApiError.of(404, "card_not_found", "Card " + id + " not found");
    }

    // ---------------------------------------------------------------- payments-api

    private static Store.Account payingAccount(Store s, Store.Member m, JsonObject body) {
        String ref = Json.str(body, "processorToken") != null ? Json.str(body, "processorToken") : Json.str(body, "shopperReference");
        for (Store.Account a : s.accountsOf(m)) if (a.shopperReference.equals(ref) || a.accountNumber.equals(ref)) return a;
        for (Store.Account a : s.accountsOf(m)) if (m.id.equals(a.ownerId)) return a;
        return s.accountFor(m, null);
    }

    private static List<JsonObject> stored(Store.Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Card c : a.cards) {
            out.add(Json.obj("id", c.processorReference == null ? c.id : c.processorReference, "type", "scheme", "name", Members.cap(c.brand),
                "brand", c.brand, "lastFour", c.lastFour, "expiryMonth", c.expMonth, "expiryYear", c.expYear, "holderName", c.holderName,
                "supportedShopperInteractions", List.of("Ecommerce", "ContAuth")));
        }
        return out;
    }

    private static Object pay(Store s, Req req, boolean verifyOnly) {
        Store.Member m = req.user();
        JsonObject body = req.json();
        Store.Account a = payingAccount(s, m, body);
        JsonObject pm = Json.child(body, "paymentMethod");
        if (pm == null) throw ApiError.bad("payment_method_missing", "paymentMethod is required");
        JsonObject amount = Json.child(body, "amount");
        Double minor = amount == null ? null : Json.num(amount, "value");
        double value = verifyOnly || minor == null ? 0 : minor / 100.0;
        String currency = amount != null && Json.str(amount, "currency") != null ? Json.str(amount, "currency") : Json.str(body, "currencyIso");
        if (currency == null) currency = a.currency;
        Store.Card card = null;
        String storedId = Json.str(pm, "storedPaymentMethodId");
        String digits = "";
        if (storedId != null) {
            for (Store.Card c : a.cards) if (storedId.equals(c.processorReference) || storedId.equals(c.id)) card = c;
            if (card == null) throw ApiError.bad("stored_payment_method_not_found", "Stored card " + storedId + " not found");
        } else {
            digits = Store.nz(Json.str(pm, "encryptedCardNumber")).replaceAll("\\D", "");
            card = new Store.Card();
            card.id = s.nextId();
            boolean gpay = Store.nz(Json.str(pm, "type")).contains("pay") && Json.str(pm, "googlePayToken") != null;
            card.lastFour = digits.length() >= 4 ? digits.substring(digits.length() - 4) : gpay ? "4242" : "1111";
            String net = Json.str(pm, "googlePayCardNetwork");
            card.brand = net != null ? net.toLowerCase() : digits.startsWith("5") ? "mc" : digits.startsWith("3") ? "amex" : "visa";
            String mo = Store.nz(Json.str(pm, "encryptedExpiryMonth")).replaceAll("\\D", ""), yr = Store.nz(Json.str(pm, "encryptedExpiryYear")).replaceAll("\\D", "");
            card.expMonth = mo.isEmpty() ? "03" : mo.length() > 2 ? mo.substring(mo.length() - 2) : mo;
            card.expYear = yr.isEmpty() ? String.valueOf(LocalDate.now().getYear() + 4) : yr.length() > 4 ? yr.substring(yr.length() - 4) : yr;
            card.holderName = Json.str(pm, "holderName") == null ? m.fullName() : Json.str(pm, "holderName");
            card.processorReference = "spm-" + s.hex(6);
            JsonObject addr = Json.child(body, "billingAddress");
            if (addr != null) {
                card.addressLine = (Store.nz(Json.str(addr, "houseNumberOrName")) + " " + Store.nz(Json.str(addr, "street"))).trim();
                card.city = Json.str(addr, "city");
                card.region = Json.str(addr, "stateOrProvince");
                card.postalCode = Json.str(addr, "postalCode");
                card.country = Json.str(addr, "country");
            }
        }
        Store.Payment p = record(s, a, card, value, currency, Json.str(body, "referenceId"), verifyOnly ? "VERIFY" : Store.nz(Json.str(body, "chargeType")), m.id);
        if (digits.endsWith("0002") || "REFUSED".equalsIgnoreCase(card.holderName)) p.resultCode = "Refused";
        else if (digits.endsWith("0006")) {
            p.resultCode = "ChallengeShopper";
            p.paymentData = "pd-" + s.hex(8);
        }
        boolean keep = storedId == null && (verifyOnly || Json.bool(body, "storePaymentMethod", false));
        if ("Authorised".equals(p.resultCode) && keep) addCard(a, card, a.cards.isEmpty());
        if ("ChallengeShopper".equals(p.resultCode) && keep) p.pendingCard = card;
        if ("Authorised".equals(p.resultCode) && p.chargeType.matches("(?i)INVOICE|OVERDUE|SETTLE.*|DEBT")) {
            double left = value;
            for (Store.Invoice i : s.invoices.values()) {
                if (!i.accountNumber.equals(a.accountNumber) || i.balanceDue <= 0 || left <= 0) continue;
                double use = Math.min(left, i.balanceDue);
                i.balanceDue = Json.money(i.balanceDue - use);
                i.paymentsTotal = Json.money(i.paymentsTotal + use);
                if (i.balanceDue == 0) i.status = "paid_in_full";
                left -= use;
            }
        }
        JsonObject action = p.paymentData == null ? null : Json.obj("type", "threeDS2", "subtype", "challenge", "paymentMethodType", "scheme",
            "paymentData", p.paymentData, "token", "3ds-" + s.hex(8));
        return paymentJson(s, p, a, action);
    }

    private static JsonObject paymentJson(Store s, Store.Payment p, Store.Account a, JsonObject action) {
        Store.Card card = null;
        for (Store.Card c : a.cards) if (c.id.equals(p.cardId)) card = c;
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("cardSummary", p.lastFour);
        extra.put("paymentMethod", p.brand);
        if (card != null) {
            extra.put("expiryDate", card.expMonth + "/" + card.expYear);
            extra.put("recurring.recurringDetailReference", card.processorReference);
        }
        extra.put("recurring.shopperReference", a.shopperReference);
        extra.put("adjustAuthorisationData", "adj-" + p.pspReference);
        if ("Refused".equals(p.resultCode)) extra.put("refusalReasonRaw", "DECLINED");
        return Json.obj("pspReference", p.pspReference, "resultCode", p.resultCode, "merchantReference", p.referenceId,
            "amount", Json.obj("value", Math.round(p.amount * 100), "currency", p.currency),
            "additionalData", extra, "action", action, "refusalReason", "Refused".equals(p.resultCode) ? "Refused" : null);
    }

    // ---------------------------------------------------------------- views

    static JsonObject invoice(Store s, Store.Invoice i) {
        Store.Booking b = i.bookingId == null ? null : s.bookings.get(i.bookingId);
        List<JsonObject> items = new ArrayList<>();
        int n = 1;
        for (Store.OrderItem it : i.items) {
            items.add(Json.obj("id", i.id * 100 + n++, "invoiceId", i.id, "description", it.description, "itemTotal", it.total, "unitAmount", it.total,
                "quantity", 1.0, "productKey", it.productKey, "productType", "SERVICE", "creationDate", i.dateTime, "transferredFromCp", false, "timestamp", i.dateTime.toEpochSecond()));
        }
        return Json.obj("id", i.id, "currencyIso", i.currency, "gatewayKey", "adyen", "chargeType", i.chargeType, "billingAccountId", i.accountNumber,
            "reservationStartTime", b == null ? null : b.startTime, "reservationEndTime", b == null ? null : b.endTime, "balanceDue", i.balanceDue,
            "invoiceDate", i.dateTime, "creationDate", i.dateTime, "lastModifiedDate", i.dateTime, "accountNumber", i.accountNumber,
            "invoiceNum", "INV-" + i.id, "invoiceTotal", i.total, "bookingId", b == null ? null : Integer.valueOf(b.id),
            "paymentsTotal", i.paymentsTotal, "creditsTotal", i.creditsTotal, "invoiceItems", items, "driverName", i.driverName,
            "invoiceStatus", i.status, "billMethod", "PER_TRIP");
    }

    static JsonObject credit(Store.Account a) {
        Map<String, Double> totals = new LinkedHashMap<>();
        Map<String, List<JsonObject>> byCurrency = new LinkedHashMap<>();
        for (String c : List.of("usd", "gbp", "twd", "try", "cad")) { totals.put(c, 0.0); byCurrency.put(c, new ArrayList<>()); }
        for (Store.Credit c : a.credits) {
            if (c.balance <= 0) continue;
            String key = c.currency.toLowerCase();
            if (!totals.containsKey(key)) continue;
            totals.put(key, Json.money(totals.get(key) + c.balance));
            byCurrency.get(key).add(Json.obj("currencyIso", c.currency, "balance", c.balance, "description", c.description, "type", c.type,
                "accountNumber", a.accountNumber, "value", c.value, "expirationDate", c.expires));
        }
        return Json.obj("allCreditTotalsCurrency", totals, "credits", byCurrency);
    }
}
