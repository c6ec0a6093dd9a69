/*
 * Constants for reservation creation: a zero default status, a private 502 status and a fallback
 * code string.
 */
package com.dranoza.dranoza.api.repositories;

public final class ReservationCreateRepositoryKt {
    public static final int UNDEFINED_STATUS = 0;
    private static final int BAD_NETWORK = 502;
    public static final String UNKNOWN_CODE = "UNDEFINED";
}
