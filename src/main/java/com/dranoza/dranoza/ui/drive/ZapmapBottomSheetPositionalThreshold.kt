/*
 * Returns half the given total distance; for example, 300 gives 150.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapBottomSheetPositionalThreshold : Function1<Float, Float> {
    override fun invoke(totalDistance: Float): Float {
        return totalDistance * 0.5f
    }
}
