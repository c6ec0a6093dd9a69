/*
 * Puts chargers whose isCharging is ACTIVE ahead of all others, as used with sortedWith; other
 * chargers count as equal, so a stable sort keeps their order.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.CurrentlyCharging
import kotlin.comparisons.compareValues

/**
 * Orders chargers with an active charging session first.
 */
class ChargingFirstComparator<T> : Comparator<ChargerLocation.Chargers.ChargerDetails> {
    /**
     * Arguments are swapped, so an active a scores 1 on the second side. Example: a ACTIVE, b
     * NOT_ACTIVE gives compareValues(0, 1) < 0, so a sorts first.
     */
    override fun compare(a: ChargerLocation.Chargers.ChargerDetails, b: ChargerLocation.Chargers.ChargerDetails): Int =
        compareValues(
            if (b.isCharging == CurrentlyCharging.ACTIVE) 1 else 0,
            if (a.isCharging == CurrentlyCharging.ACTIVE) 1 else 0
        )
}
