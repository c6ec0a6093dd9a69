/*
 * Adapts a close callback into a plain no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal class CloseBottomSheetAction(
    private val onCloseBottomSheet: () -> Unit
) : () -> Unit {
    override fun invoke() = onCloseBottomSheet()
}
