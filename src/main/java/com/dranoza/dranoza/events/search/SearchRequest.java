/*
 * Describes one search as an immutable set of values: where to search, the start and end times,
 * the account, the vehicle model, the vehicle and service types, a free-text address, and three
 * tracking values. Callers fill a nested Builder through chained setters and call build(), which
 * copies every builder field into a new instance. The outer class has no setters and a private
 * constructor, so values can be set only through the Builder. Nothing is validated, so any field
 * can be null except where a default applies.
 */
package com.dranoza.dranoza.events.search;

import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.Model;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.VehicleType;

import org.joda.time.LocalDateTime;

public class SearchRequest {
  private GeoPosition position;
  private LocalDateTime startTime;
  private LocalDateTime endTime;
  private String accountId;
  private Model model;
  private Boolean isFlexible;
  private String addressString;
  private VehicleType vehicleType;
  private ServiceType serviceType;
  private SearchTrackingSource source;
  private SearchTrackingLocationType location;
  private SearchTrackingVehicleFilterType vehicleFilter;

  /**
   * Private, so an instance can only be obtained through Builder.build().
   */
  private SearchRequest() {
  }

  public GeoPosition getPosition() {
    return position;
  }

  /**
   * Needs a position to have been set on the builder; with a null position this throws
   * NullPointerException, and so does getLng.
   */
  public float getLat() {
    return position.getLatitude();
  }

  public float getLng() {
    return position.getLongitude();
  }

  public LocalDateTime getStartTime() {
    return startTime;
  }

  public LocalDateTime getEndTime() {
    return endTime;
  }

  public String getAccountId() {
    return accountId;
  }

  public Model getModel() {
    return model;
  }

  /**
   * Returns the boxed Boolean as given, so it is null when the builder's isFlexible was never
   * called.
   */
  public Boolean isFlexible() {
    return isFlexible;
  }

  public String getAddressString() {
    return addressString;
  }

  public VehicleType getVehicleType() {
    return vehicleType;
  }

  public ServiceType getServiceType() {
    return serviceType;
  }

  public SearchTrackingSource getTrackingSource() {
    return source;
  }

  public SearchTrackingLocationType getTrackingLocation() {
    return location;
  }

  public SearchTrackingVehicleFilterType getTrackingVehicleFilter() {
    return vehicleFilter;
  }

  /**
   * Each setter returns the same builder for chaining. Calling a setter again overwrites the
   * earlier value.
   */
  public static class Builder {
    private GeoPosition position;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private String accountId;
    private Model model;
    private Boolean isFlexible;
    private String addressString;
    private VehicleType vehicleType;
    /**
     * Defaults to UNSPECIFIED rather than null, but an explicit serviceType(null) still replaces
     * the default with null.
     */
    private ServiceType serviceType = ServiceType.UNSPECIFIED;
    private SearchTrackingSource source;
    private SearchTrackingLocationType location;
    private SearchTrackingVehicleFilterType vehicleFilter;

    public Builder() {
    }

    public Builder position(GeoPosition position) {
      this.position = position;
      return this;
    }

    public Builder startTime(LocalDateTime startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(LocalDateTime endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder accountId(String accountId) {
      this.accountId = accountId;
      return this;
    }

    public Builder model(Model model) {
      this.model = model;
      return this;
    }

    public Builder isFlexible(Boolean isFlexible) {
      this.isFlexible = isFlexible;
      return this;
    }

    public Builder addressString(String addressString) {
      this.addressString = addressString;
      return this;
    }

    public Builder vehicleType(VehicleType vehicleType) {
      this.vehicleType = vehicleType;
      return this;
    }

    public Builder serviceType(ServiceType serviceType) {
      this.serviceType = serviceType;
      return this;
    }

    public Builder trackingSource(SearchTrackingSource source) {
      this.source = source;
      return this;
    }

    public Builder trackingLocationType(SearchTrackingLocationType location) {
      this.location = location;
      return this;
    }

    public Builder trackingVehicleFilterType(SearchTrackingVehicleFilterType vehicleFilter) {
      this.vehicleFilter = vehicleFilter;
      return this;
    }

    /**
     * Copies the current field references into a fresh instance, so one builder can produce
     * several requests. Changing the builder after build() does not affect requests already built.
     */
    public SearchRequest build() {
      SearchRequest searchRequest = new SearchRequest();

      searchRequest.position = position;
      searchRequest.startTime = startTime;
      searchRequest.endTime = endTime;
      searchRequest.accountId = accountId;
      searchRequest.model = model;
      searchRequest.isFlexible = isFlexible;
      searchRequest.addressString = addressString;
      searchRequest.vehicleType = vehicleType;
      searchRequest.serviceType = serviceType;
      searchRequest.source = source;
      searchRequest.location = location;
      searchRequest.vehicleFilter = vehicleFilter;
      return searchRequest;
    }
  }
}
