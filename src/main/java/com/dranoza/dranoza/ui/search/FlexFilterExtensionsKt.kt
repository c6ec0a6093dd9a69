/*
 * Reads a FlexFilter's transmission flags as a list of the selected ones, and from that list's
 * size tells whether any flag is off or exactly one is on.
 */
@file:JvmName("FlexFilterExtensionsKt")

package com.dranoza.dranoza.ui.search

/**
 * The order is always electric, then fuel, then manual.
 */
val FlexFilter.selectedTransmissionFilters: List<TransmissionFilter>
    get() = buildList {
        if (autoElectric) add(TransmissionFilter.AUTO_ELECTRIC)
        if (autoFuel) add(TransmissionFilter.AUTO_FUEL)
        if (manualFuel) add(TransmissionFilter.MANUAL_FUEL)
    }

// True unless all three transmission filters are selected
val FlexFilter.anyDeselected: Boolean
    get() = selectedTransmissionFilters.size < 3

/**
 * False for the default filter, where all three flags are set.
 */
val FlexFilter.singleSelection: Boolean
    get() = selectedTransmissionFilters.size == 1
