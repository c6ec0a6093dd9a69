/*
 * Maps a ride's JSON start and end points, each a location and a time, onto a model Ride.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.model.Ride;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.time.LocalDateTime;

public class ApiRide {

  @SerializedName("start")
  RideAttributes start;

  @SerializedName("end")
  RideAttributes end;

  /**
   * Either position may be null when its ApiLatLng lacks a coordinate. Times are passed on as Gson
   * parsed them.
   */
  public Ride toModel() throws InvalidInstantiationException {
    return new Ride(start.location.toPosition(),
            end.location.toPosition(),
            start.time,
            end.time);
  }

  public static class RideAttributes {
    @SerializedName("location")
    ApiLatLng location;

    @SerializedName("time")
    LocalDateTime time;
  }
}
