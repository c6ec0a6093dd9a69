/*
 * Wraps the view model's showPickUpPicker as a no-argument function that can be passed as a
 * callback.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class ShowPickUpPickerReference(
  private val receiver: UpdateReservationViewModel
) : Function0<Unit> {
  public override fun invoke() {
    receiver.showPickUpPicker()
  }
}
