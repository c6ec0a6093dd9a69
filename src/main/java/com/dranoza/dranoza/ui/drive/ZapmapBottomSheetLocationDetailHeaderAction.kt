/*
 * No-argument action whose invoke does nothing and returns Unit.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapBottomSheetLocationDetailHeaderAction :
    Function0<Unit> {
    override fun invoke() {}
}
