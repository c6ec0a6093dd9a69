/*
 * Reads the server's reply to starting a reservation: a top-level success flag plus a nested
 * object with started and unlocked flags.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;

public class ApiReservationStartResponse {

  @SerializedName("success")
  private boolean successful;

  @SerializedName("response")
  private Response response;

  /**
   * True only when both the top-level success flag and the nested started flag are set.
   */
  public boolean isSuccessful() {
    return successful && response.rideStarted;
  }

  /**
   * Reports the nested unlocked flag on its own, whatever success says.
   */
  public boolean isVehicleUnlockedConfirmed() {
    return response.vehicleUnlockConfirmed;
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
