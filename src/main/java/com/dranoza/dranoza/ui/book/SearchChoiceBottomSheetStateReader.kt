package com.dranoza.dranoza.ui.book

/** Reads the sheet state for one of the bottom sheet effects; [classId] selects which. */
class SearchChoiceBottomSheetStateReader(
    val state: CustomModalBottomSheetState,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val state = this.state
        // Id 0 reads for the state effect. Every other id reads for the state-change effect.
        return when (classId) {
            0 -> SearchChoiceBottomSheetStateEffect.readSheetState(state)
            else -> SearchChoiceBottomSheetStateChangeEffect.readSheetState(state)
        }
    }
}
