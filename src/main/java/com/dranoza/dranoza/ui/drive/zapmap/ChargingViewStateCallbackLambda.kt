/*
 * Holds a classId and two captures, and on invoke calls one of three functions with them. The
 * two-argument constructor fixes classId 2, storing the screen state as firstCapture and the
 * function as secondCapture, which is how that branch reads them back. The three-argument
 * constructor accepts any id, so the caller must supply captures of the types that id's branch
 * casts to.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.runtime.MutableState

class ChargingViewStateCallbackLambda : Function0<Any?> {
    @JvmField
    val classId: Int

    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(function: Function1<*, *>?, state: ZapmapScreenState?) {
        classId = 2
        secondCapture = function
        firstCapture = state
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> ChargingViewKt.`$r8$lambda$hRE0gBBjUQRBIBEtEifRRVxVmNY`(firstCapture as ChargingButtonState?, secondCapture as Function1<*, *>?)
            1 -> ZapmapScreenKt.`$r8$lambda$ddWKJ8zBiY3s1Ru0KKUxddtG5uQ`(firstCapture as Function0<*>?, secondCapture as MutableState<*>?)
            else -> ZapmapScreenKt.`$r8$lambda$FEIz1rBWvEF_PxRFRJ_aPGWzBPI`(secondCapture as Function1<*, *>?, firstCapture as ZapmapScreenState?)
        }
    }

    /**
     * Any id other than 0 or 1 reaches the ZapmapScreenState branch.
     */
    constructor(classId: Int, firstCapture: Any?, secondCapture: Any?) {
        this.classId = classId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }
}
