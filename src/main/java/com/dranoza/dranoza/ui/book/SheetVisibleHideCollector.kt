/*
 * Shows the wrapped bottom sheet again each time a false visibility flag is collected.
 */
package com.dranoza.dranoza.ui.book

import kotlinx.coroutines.flow.FlowCollector

internal class SheetVisibleHideCollector(private val modalBottomSheetState: CustomModalBottomSheetState) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True flags are ignored.
        if (!value) {
            modalBottomSheetState.bottomSheetState.show()
        }
    }
}
