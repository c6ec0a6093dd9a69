/*
 * Answers every emitted sheet value by showing the wrapped bottom sheet; the value itself is
 * ignored.
 */
package com.dranoza.dranoza.ui.book

import kotlinx.coroutines.flow.FlowCollector

internal class SheetValueShowCollector(private val modalBottomSheetState: CustomModalBottomSheetState) :
    FlowCollector<CustomSheetValue> {
    override suspend fun emit(value: CustomSheetValue) {
        modalBottomSheetState.bottomSheetState.show()
    }
}
