/*
 * Exposes the fragment's dismissBottomSheet as a no-argument function for code that takes a
 * callback.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class DismissBottomSheetReference(
  private val receiver: UpdateReservationFragment
) : Function0<Unit> {
  public override fun invoke() {
    receiver.dismissBottomSheet()
  }
}
