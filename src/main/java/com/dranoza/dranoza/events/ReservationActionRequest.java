/*
 * Immutable holder for one reservation ID, set once in the constructor and only read afterwards.
 */
package com.dranoza.dranoza.events;

public class ReservationActionRequest {
    private final String reservationId;

    public ReservationActionRequest(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationId() {
        return reservationId;
    }
}
