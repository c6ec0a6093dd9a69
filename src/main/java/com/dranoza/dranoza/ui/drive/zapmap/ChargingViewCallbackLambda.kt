/*
 * Runs one of four no-argument functions chosen by classId. The single capture is cast to
 * Function0 for ids 0 to 2 and to Density for any other id, and the chosen function's result is
 * returned.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.ui.unit.Density

class ChargingViewCallbackLambda(
    @JvmField val capture: Any?,
    @JvmField val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> ChargingViewKt.`$r8$lambda$dM0TT2LuqsQNsN5o_ZitZOysoFg`(capture as Function0<*>?)
            1 -> ZapmapBottomSheetKt.`$r8$lambda$HtR9KqI0qMB0uwufFgd9miBAqJc`(capture as Function0<*>?)
            2 -> ZapmapLocationDetailsBottomSheetFragmentKt.`$r8$lambda$4hhkSIfOMZmdAUkvD3tm6IEOSX4`(capture as Function0<*>?)
            else -> ZapmapBottomSheetKt.`$r8$lambda$8axfgDU2Ed3R5RPAD4VafiURmU8`(capture as Density?)
        }
    }
}
