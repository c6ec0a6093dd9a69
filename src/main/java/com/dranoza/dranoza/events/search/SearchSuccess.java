/*
 * Bundles a list of Location results with the SearchRequest they answer, so a consumer can relate
 * the results to the request's parameters.
 */
package com.dranoza.dranoza.events.search;

import com.dranoza.dranoza.model.Location;

import java.util.List;

public class SearchSuccess {
  private final List<Location> locations;
  private final SearchRequest searchRequest;

  public SearchSuccess(List<Location> locations, SearchRequest searchRequest) {
    this.locations = locations;
    this.searchRequest = searchRequest;
  }

  public List<Location> getLocations() {
    return locations;
  }

  public SearchRequest getSearchRequest() {
    return searchRequest;
  }
}
