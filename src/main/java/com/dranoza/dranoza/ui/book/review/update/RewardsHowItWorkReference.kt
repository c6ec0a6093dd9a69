/*
 * Adapts the view model's showRewardsHowItWorkBottomSheet into a no-argument function for places
 * that take a callback.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class RewardsHowItWorkReference(
  private val receiver: UpdateReservationViewModel
) : Function0<Unit> {
  public override fun invoke() {
    receiver.showRewardsHowItWorkBottomSheet()
  }
}
