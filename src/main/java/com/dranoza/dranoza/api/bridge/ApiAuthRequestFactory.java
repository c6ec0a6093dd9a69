/*
 * Builds the form-parameter maps for token calls: a password login, a refresh-token exchange and a
 * refresh-token revocation. Each one carries the fixed client id and the client secret the caller
 * passes in. getSessionRefreshMap reads the stored refresh token from the SessionManager and the
 * client secret from a string resource, then hands both to the refresh builder. Every call returns
 * a new HashMap, so one request's map never changes another's.
 */
package com.dranoza.dranoza.api.bridge;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.InvalidSessionRefreshDataException;
import com.dranoza.dranoza.shared.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class ApiAuthRequestFactory {

    /**
     * Private so the class is never instantiated; all builders are static.
     */
    private ApiAuthRequestFactory() {}

    // Grant types
    private static final String GRANT_TYPE_PASSWORD = "password";
    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    // Keys
    private static final String KEY_GRANT_TYPE = "grant_type";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_CLIENT_SECRET = "client_secret";
    private static final String KEY_TOKEN_TYPE_HINT = "token_type_hint";
    private static final String KEY_TOKEN = "token";
    // Client
    private static final String CLIENT_ID = "mobile";

    public static Map<String, String> createLoginRequestParamsMap(String email, String password, String clientSecret) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_GRANT_TYPE, GRANT_TYPE_PASSWORD);
        paramsMap.put(KEY_USERNAME, email);
        paramsMap.put(KEY_PASSWORD, password);
        paramsMap.put(KEY_CLIENT_ID, CLIENT_ID);
        paramsMap.put(KEY_CLIENT_SECRET, clientSecret);
        return paramsMap;
    }

    public static Map<String, String> createRefreshRequestParamsMap(String refreshToken, String clientSecret) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_GRANT_TYPE, GRANT_TYPE_REFRESH_TOKEN);
        paramsMap.put(KEY_REFRESH_TOKEN, refreshToken);
        paramsMap.put(KEY_CLIENT_ID, CLIENT_ID);
        paramsMap.put(KEY_CLIENT_SECRET, clientSecret);
        return paramsMap;
    }

    public static Map<String, String> createRevokeRefreshTokenRequestParamsMap(String refreshToken, String clientSecret) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_TOKEN, refreshToken);
        // The hint value reuses the refresh_token key string, which tells the server what kind of
        // token is being revoked.
        paramsMap.put(KEY_TOKEN_TYPE_HINT, KEY_REFRESH_TOKEN);
        paramsMap.put(KEY_CLIENT_ID, CLIENT_ID);
        paramsMap.put(KEY_CLIENT_SECRET, clientSecret);
        return paramsMap;
    }
    public static Map<String, String> getSessionRefreshMap(SessionManager sessionManager, ResourceHelper resourceHelper)
            throws InvalidSessionRefreshDataException {
        String refreshToken = sessionManager.getRefreshToken();
        // A null or empty token is rejected here, so the caller gets a checked exception rather
        // than a refresh request with a blank token.
        if(refreshToken == null || refreshToken.isEmpty()) {
            throw new InvalidSessionRefreshDataException("Invalid refresh token: " + refreshToken);
        }

        // The client secret comes from app resources rather than from the caller, unlike the three
        // builders above.
        return createRefreshRequestParamsMap(refreshToken, resourceHelper.getString(R.string.new_platform_client_secret));
    }

}
