/*
 * Steps of a charging action, each with an enabled flag. START, STOP and DONE are enabled; both
 * LOADING states are not.
 */
package com.dranoza.dranoza.ui.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargingState {
    START(true),
    LOADING_START(false),
    STOP(true),
    LOADING_STOP(false),
    DONE(true);

    private static final EnumEntries<ChargingState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant gets this flag from its constructor argument, and it never changes afterwards.
     */
    private final boolean isEnabled;

    ChargingState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public static EnumEntries<ChargingState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
