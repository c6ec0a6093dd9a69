/*
 * Immutable pair of included and excluded zone-name arrays that compare by value. The constructor
 * replaces a null or empty array with the shared EMPTY_ZONE, so an instance built from nulls
 * equals, and hashes like, one built from empty arrays. EMPTY_HOMEZONE is a ready-made instance
 * with both sides empty.
 */
package com.dranoza.dranoza.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds the home zones that are included and excluded. Null or empty zone lists
 * are replaced by {@link #EMPTY_ZONE}.
 */
public class HomeZone implements Serializable {
    public static final String[] EMPTY_ZONE = new String[0];
    public static final HomeZone EMPTY_HOMEZONE = new HomeZone(
            EMPTY_ZONE, EMPTY_ZONE);
    private final String[] included;
    private final String[] excluded;

    public HomeZone(String[] included, String[] excluded) {
        this.included = (included == null || included.length == 0) ? EMPTY_ZONE : included;
        this.excluded = (excluded == null || excluded.length == 0) ? EMPTY_ZONE : excluded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HomeZone homeZone = (HomeZone) o;

        // Compares the arrays element by element rather than by reference, so two instances built
        // from separate arrays holding the same zones in the same order are equal.
        return Arrays.equals(included, homeZone.getIncluded()) && Arrays.equals(excluded, homeZone.getExcluded());

    }

    @Override
    public int hashCode() {
        // Multiplies the included hash by 31 so that swapping the included and excluded contents
        // usually gives a different hash. It stays consistent with equals because both use the
        // element-wise Arrays methods.
        return 31 * Arrays.hashCode(included) + Arrays.hashCode(excluded);
    }

    public String[] getExcluded() {
        return excluded;
    }

    public String[] getIncluded() {
        return included;
    }

    @Override
    public String toString() {
        return Arrays.toString(included) + ", " +
                Arrays.toString(excluded);
    }
}
