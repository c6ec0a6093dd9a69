/*
 * Keeps, per user, a most-recent-first list of up to five searched locations and, separately, the
 * latest chosen location. Both are stored through PersistenceHelper under keys that end with the
 * session's user id. addLocation reads the list, drops entries equal to the new one, puts the new
 * one at the front and trims the tail. addAndSaveLatestLocation stamps the current time, adds the
 * location to the list and also stores it as the latest. loadSavedLatestLocation returns that
 * latest entry only within thirty minutes of its stamp.
 */
package com.dranoza.dranoza.ui.shared;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import com.google.gson.reflect.TypeToken;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.NamedLocation;
import com.dranoza.dranoza.shared.SessionManager;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Store and load location history
 */
public class SearchedLocationKeeper {

    /**
     * The cap is applied after insertion. Example: five saved entries plus a new distinct one make
     * six, and the last (oldest) is removed.
     */
    private static final int MAX_SAVED_LOCATIONS = 5;

    // This key added userId to differentiate between different users' saved locations
    private static final String PREFERENCES_KEY_SAVED_LOCATIONS = "savedSearchedLocations";
    private static final String PREFERENCES_KEY_LATEST_LOCATION = "savedLatestLocation";

    private static final Duration CACHE_LATEST_LOCATION_DURATION = Duration.ofMinutes(30);

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    SessionManager sessionManager;

    @Inject
    PersistenceHelper persistenceHelper;

    @Inject
    TimeHelper timeHelper;

    @Inject
    public SearchedLocationKeeper() {
    }

    /**
     * Trims from the end, where the oldest entries sit, since new entries go in at index 0.
     */
    private void removeExtraLocations(List<NamedLocation> locations) {
        while (locations.size() > MAX_SAVED_LOCATIONS) {
            locations.remove(locations.size() - 1);
        }
    }

    /**
     * Duplicates are decided by NamedLocation.equals. The explicit iterator is needed because
     * removing inside a for-each loop would throw ConcurrentModificationException.
     */
    private void removeSameLocations(List<NamedLocation> locations, NamedLocation location) {
        Iterator<NamedLocation> iterator = locations.iterator();
        while (iterator.hasNext()) {
            NamedLocation searchedLocation = iterator.next();
            if (searchedLocation.equals(location)) {
                iterator.remove();
            }
        }
    }

    /**
     * The timestamp is set on the caller's object before both saves, so the list entry and the
     * latest entry carry the same stamp, and the passed object is changed.
     */
    public void addAndSaveLatestLocation(NamedLocation namedLocation) {
        namedLocation.setTimeStamp(timeHelper.getCurrentInstant());
        addLocation(namedLocation);
        persistenceHelper.saveEntry(getPreferencesLatestLocationKey(), namedLocation);
    }

    /**
     * Removing equal entries first keeps each location once. Example: adding B to [A, B, C] gives
     * [B, A, C], not a second B.
     */
    public void addLocation(NamedLocation namedLocation) {
        List<NamedLocation> locations = loadSavedLocations();
        removeSameLocations(locations, namedLocation);
        locations.add(0, namedLocation);
        removeExtraLocations(locations);
        persistenceHelper.saveEntry(getPreferencesSearchedLocationsKey(), locations);
    }

    /**
     * The key changes with the user id, so after a user switch reads find that user's entry, not
     * the previous user's.
     */
    public String getPreferencesLatestLocationKey() {
        return PREFERENCES_KEY_LATEST_LOCATION + sessionManager.getUserId();
    }

    public String getPreferencesSearchedLocationsKey() {
        return PREFERENCES_KEY_SAVED_LOCATIONS + sessionManager.getUserId();
    }

    /**
     * Returns null when nothing is saved or the stamp is missing. An entry without a stamp is left
     * in storage; only an expired one is deleted.
     */
    public NamedLocation loadSavedLatestLocation() {
        NamedLocation savedLocation = persistenceHelper.readEntry(getPreferencesLatestLocationKey(), NamedLocation.class);
        if (savedLocation != null && savedLocation.getTimeStamp() != null) {
            // Example: an entry stamped at 10:00 is returned until just before 10:30. At exactly
            // 10:30, isBefore is false, so the entry is deleted and null is returned.
            if (timeHelper.getCurrentInstant().isBefore(savedLocation.getTimeStamp().plus(CACHE_LATEST_LOCATION_DURATION))) {
                return savedLocation;
            } else {
                persistenceHelper.deleteEntry(getPreferencesLatestLocationKey());
            }
        }
        return null;
    }

    /**
     * The TypeToken carries the List element type for generic deserialization. A missing entry
     * yields a new empty ArrayList, which addLocation then adds to.
     */
    public List<NamedLocation> loadSavedLocations() {
        Type type = new TypeToken<List<NamedLocation>>(){}.getType();
        List<NamedLocation> savedLocation = persistenceHelper.readList(getPreferencesSearchedLocationsKey(), type);
        return savedLocation == null?new ArrayList<>():savedLocation;
    }
}
