/*
 * Reads the server's reply to starting a ride without unlocking, which has a success flag and a
 * nested started/unlocked object.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;

public class ApiStartWithoutUnlockResponse {

    @SerializedName("success")
    private boolean successful;

    @SerializedName("response")
    private Response response;

    /**
     * Reads only the top-level flag. Unlike ApiReservationStartResponse, it does not also require
     * the nested started flag.
     */
    public boolean isSuccessful() {
        return successful;
    }

    public class Response {

        @SerializedName("started")
        private boolean rideStarted;

        @SerializedName("unlocked")
        private boolean vehicleUnlockConfirmed;

        private Response() {
        }
    }
}
