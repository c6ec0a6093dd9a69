/*
 * Pairs a GeoPosition with a HomeZone, both fixed at construction and returned unchanged by the
 * getters, with neither value checked for null.
 */
package com.dranoza.dranoza.events.search;

import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.HomeZone;

public class CommunityHomezoneSuccess {
  private final GeoPosition position;
  private HomeZone homeZone;

  public CommunityHomezoneSuccess(GeoPosition position, HomeZone homeZone) {
    this.position = position;
    this.homeZone = homeZone;
  }

  public GeoPosition getPosition() {
    return position;
  }

  public HomeZone getHomeZone() {
    return homeZone;
  }
}
