/*
 * Carries the included and excluded string arrays from JSON and wraps them in a model HomeZone.
 */
package com.dranoza.dranoza.api.bridge;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.model.HomeZone;

public class ApiHomeZone {

  @SerializedName("included")
  String[] included;

  @SerializedName("excluded")
  String[] excluded;

  /**
   * Passes both array references on; either may be null if the JSON lacks it.
   */
  @NonNull
  public HomeZone toModel() {
    return new HomeZone(included, excluded);
  }
}
