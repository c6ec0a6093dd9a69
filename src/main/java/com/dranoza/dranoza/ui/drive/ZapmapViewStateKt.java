/*
 * Builds the starting view state: every nullable field null, both flags false, charging state
 * START.
 */
package com.dranoza.dranoza.ui.drive;

public final class ZapmapViewStateKt {
    public static final ZapmapViewState getDefaultState() {
        return new ZapmapViewState(null, false, null, null, null, null, null, null, false, ChargingState.START);
    }
}
