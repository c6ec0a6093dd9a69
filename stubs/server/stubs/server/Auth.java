/*
 * Stand-in for the app's backend (for tests and the start command): identity.
 * /idp/oauth/token (password and refresh_token grants), revoke, password change, Zendesk JWT,
 * web handoff, and device verification (/user-verification-api/device-registration/*).
 * Codes that a real backend would send by SMS or email are printed and kept for
 * StubServer.lastVerificationCode; a member with "verificationCode" in the seed always gets that code.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class Auth {
    private Auth() {}

    static void register(StubServer.Router r, Store s) {
        r.open("POST", "/idp/oauth/token", req -> token(s, req));
        r.open("POST", "/idp/oauth/token/revoke", req -> {
            String token = req.form().get("token");
            if (token != null) s.refreshTokens.remove(token);
            return null;
        });
        r.post("/idp/password-change", req -> {
            JsonObject b = req.json();
            String pw = Json.str(b, "password");
            if (pw == null) pw = Json.str(b, "newPassword");
            if (pw == null || pw.length() < 8) throw ApiError.bad("password_invalid", "The password must have at least 8 characters");
            if (pw.equals(req.user().password)) throw ApiError.bad("password_reused", "Choose a password you have not used before");
            req.user().password = pw;
            req.user().passwordLastChanged = Json.LDT.format(s.now(s.defaultZone()));
            req.user().passwordExpired = false;
            return Json.obj("status", "success");
        });
        r.post("/idp/jwt", req -> {
            Store.Member m = req.user();
            String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
            String payload = b64("{\"external_id\":\"" + m.id + "\",\"email\":\"" + m.email + "\",\"name\":\"" + m.fullName()
                + "\",\"iat\":" + s.clock.instant().getEpochSecond() + ",\"realm\":\"" + req.q("realm", "zendesk_app") + "\"}");
            // The third part is random hex, not the HMAC-SHA256 of header and payload that the
            // HS256 header announces under the JWT standard, so a reader that checks signatures
            // rejects it; the Zendesk stub's loginUser reads only the payload and accepts it.
            return Json.obj("jwt", header + "." + payload + "." + s.hex(16));
        });
        r.get("/idp/api/handoff", req -> Json.obj("handoff_token", "ho-" + req.user().id + "-" + s.hex(8)));

        r.post("/user-verification-api/device-registration/initiate", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            String deviceId = Json.str(b, "deviceId");
            if (deviceId == null || deviceId.isBlank()) throw ApiError.bad("user_verification.device_id_missing", "deviceId is required");
            String channel = Json.str(b, "channelType") == null ? "SMS" : Json.str(b, "channelType");
            Store.Pending p = new Store.Pending();
            p.code = sendCode(s, m, "device", channel);
            p.deviceId = deviceId;
            s.pending.put(m.id + "|device", p);
            String to = channel.equalsIgnoreCase("EMAIL") ? m.email : "***" + tail(m.phone);
            return Json.obj("success", true, "message", "A code was sent to " + to);
        });
        r.post("/user-verification-api/device-registration/confirm", req -> {
            JsonObject b = req.json();
            Store.Member m = req.user();
            Store.Pending p = s.pending.get(m.id + "|device");
            String code = Json.str(b, "authenticationCode");
            if (p == null || code == null || !p.code.equals(code.trim())) {
                throw ApiError.bad("user_verification.code_invalid", "The code is not valid");
            }
            JsonObject device = Json.child(b, "device");
            String birthDate = Json.str(device, "birthDate");
            if (birthDate != null && m.birthDate != null && !birthDate.startsWith(m.birthDate)) {
                throw ApiError.bad("user_verification.birth_date_invalid", "The date of birth does not match");
            }
            String deviceId = device != null && Json.str(device, "deviceId") != null ? Json.str(device, "deviceId") : p.deviceId;
            s.pending.remove(m.id + "|device");
            String token = s.hex(16);
            m.devices.put(deviceId, token);
            return Json.obj("bleToken", token);
        });
    }

    private static Object token(Store s, Req req) {
        Map<String, String> f = req.form();
        String grant = f.getOrDefault("grant_type", "");
        if (!"mobile".equals(f.get("client_id"))) return loginError(401, "invalid_client", "error_internal");
        switch (grant) {
            case "password" -> {
                Store.Member m = s.findMember(f.get("username"));
                if (m == null) return loginError(400, "invalid_grant", "error_user_invalid");
                if (m.deleted || "banned".equals(m.accessStatus)) return loginError(400, "invalid_grant", "error_user_disabled");
                if (!m.password.equals(f.get("password"))) return loginError(400, "invalid_grant", "error_password_invalid");
                if (m.forceReset) return loginError(400, "invalid_grant", "error_user_force_reset");
                if (m.passwordExpired) return loginError(400, "invalid_grant", "error_password_expired");
                return session(s, m.id);
            }
            case "refresh_token" -> {
                String userId = s.refreshTokens.remove(f.getOrDefault("refresh_token", ""));
                Store.Member m = userId == null ? null : s.members.get(userId);
                if (m == null || m.deleted) return loginError(400, "invalid_grant", "token_expired");
                return session(s, m.id);
            }
            default -> {
                return loginError(400, "unsupported_grant_type", "error_internal");
            }
        }
    }

    private static JsonObject session(Store s, String userId) {
        String[] t = s.issueTokens(userId);
        return Json.obj("access_token", t[0], "refresh_token", t[1], "token_type", "Bearer",
            "expires_in", s.config.accessTokenTtlSeconds, "user_id", userId);
    }

    private static Object loginError(int status, String error, String extended) {
        throw ApiError.raw(status, Json.obj("error", error, "response", error, "extended_error_code", extended));
    }

    /** Makes a 6-digit code for a member (the seeded one if any), records it and "sends" it. */
    static String sendCode(Store s, Store.Member m, String purpose, String channel) {
        String code = m.verificationCode != null ? m.verificationCode : s.sixDigits();
        s.lastCodes.put(m.id, code);
        System.out.println("[stub] verification code for " + m.email + " (" + purpose + ", " + channel + "): " + code);
        return code;
    }

    static String tail(String phone) { return phone == null || phone.length() < 4 ? "" : phone.substring(phone.length() - 4); }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
