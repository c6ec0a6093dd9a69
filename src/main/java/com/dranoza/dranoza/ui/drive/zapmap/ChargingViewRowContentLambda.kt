/*
 * Adapts a composable row-content body to Function3. invoke casts the single capture by classId to
 * ChargingButtonState (0), Modifier (1) or Function1 (any other id). It passes that capture, with
 * the RowScope, Composer and Int change flags, to the matching function.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChargingViewRowContentLambda(
    @JvmField val capture: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        return when (classId) {
            0 -> ChargingViewKt.`$r8$lambda$T64rFw1rIti7i7G_dbyeHDgCqqw`(capture as ChargingButtonState?, receiver as RowScope?, composerValue as Composer?, changedValue as Int)
            1 -> ChargingViewKt.`$r8$lambda$h6y7su38u7dfqMebqaDTyxN8_7Q`(capture as Modifier?, receiver as RowScope?, composerValue as Composer?, changedValue as Int)
            else -> ZapmapBottomSheetKt.`$r8$lambda$XwvJoYLU7pAe0m84VfgcuIgtDKM`(capture as Function1<*, *>?, receiver as RowScope?, composerValue as Composer?, changedValue as Int)
        }
    }
}
