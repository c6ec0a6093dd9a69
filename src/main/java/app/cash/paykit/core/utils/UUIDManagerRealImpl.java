package app.cash.paykit.core.utils;

import java.util.UUID;

/**
 * A default, real implementation of the UUID manager.
 */
public final class UUIDManagerRealImpl {

    /**
     * Random version 4 UUID as a 36-character hyphenated string.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

}
