/*
 * Adapts a banner id callback to the view model's onBannerSelected, passing the id unchanged.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class BannerSelectedReference(
  private val receiver: UpdateReservationViewModel
) : Function1<String, Unit> {
  public override fun invoke(bannerId: String) {
    receiver.onBannerSelected(bannerId)
  }
}
