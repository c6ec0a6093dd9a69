/*
 * Serves as a no-argument function over a captured list and returns an Int. Case 0 gets it from
 * PromoBannerKt, and cases 1 and above from one of two SearchResultsMapViewKt functions.
 */
package com.dranoza.dranoza.ui.book

class PromoBannerKtListIntDispatcher(
    @JvmField val `f$0`: List<*>,
    @JvmField val `$r8$classId`: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val result: Int = when (`$r8$classId`) {
            0 -> PromoBannerKt.`$r8$lambda$_NvcZDZUJAIlIH2YfEGhllc2FTY`(`f$0`)
            1 -> SearchResultsMapViewKt.`$r8$lambda$Co_MRtiLtgSV_LSKzIUOG_3LWqI`(`f$0`)
            else -> SearchResultsMapViewKt.`$r8$lambda$F5ERMm4JeBzKlRgPhkAKqKFNlRE`(`f$0`)
        }
        return result
    }
}
