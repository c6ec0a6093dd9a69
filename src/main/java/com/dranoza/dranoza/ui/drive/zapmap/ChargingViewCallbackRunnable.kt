/*
 * Wraps a Function1 as a Runnable. run passes the callback to one of three functions picked by
 * classId, and any id other than 0 or 1 takes the last one.
 */
package com.dranoza.dranoza.ui.drive.zapmap

class ChargingViewCallbackRunnable(
    @JvmField val callback: Function1<*, *>?,
    @JvmField val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> ChargingViewKt.`$r8$lambda$tW_snN_18v_i0KyVjRTcd_QLJn0`(callback)
            1 -> ZapmapBottomSheetKt.`$r8$lambda$lmL4nPS4lifgStJTWtV89uZWDAU`(callback)
            else -> ZapmapBottomSheetKt.`$r8$lambda$1uQ0m0JPq9xmXPp2Q4BB544_p6Y`(callback)
        }
    }
}
