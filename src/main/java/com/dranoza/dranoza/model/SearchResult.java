/*
 * Base for search results that can be placed on a map. Subclasses supply the location id,
 * description and position, and the id doubles as the map key. Distance, its formatted text and
 * the account id are protected fields for subclasses to fill. Until a subclass sets them they read
 * as 0 and null.
 */
package com.dranoza.dranoza.model;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public abstract class SearchResult implements Serializable, Mappable {

    /**
     * Absent unless a subclass sets it; getSearchDay stays absent unless overridden.
     */
    protected SerializableOptional<Range<LocalDateTime>> searchTimes = SerializableOptional.absent();

    protected float distanceFromSearchLocation;
    protected String distanceFormatted;
    protected String accountId;

    public abstract String getLocationId();
    public abstract String getLocationDescription();

    @Override
    public String getKey() {
        return getLocationId();
    }

    public SerializableOptional<LocalDate> getSearchDay() {
        return SerializableOptional.absent();
    }

    public SerializableOptional<Range<LocalDateTime>> getSearchTimes() {
        return searchTimes;
    }

    public String getAccountId() { return accountId; }

    @Override
    public abstract GeoPosition getPosition();

    public String getDistanceFormatted() {
        return distanceFormatted;
    }

    public float getDistanceFromSearchLocation() {
        return distanceFromSearchLocation;
    }

    public boolean isAtLocation(String locationId) {
        // Calls equals on the argument, so a null locationId throws, while a null id on this
        // result just gives false.
        return locationId.equals(this.getLocationId());
    }
}
