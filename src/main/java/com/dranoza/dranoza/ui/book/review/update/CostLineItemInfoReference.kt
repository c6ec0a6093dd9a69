/*
 * Forwards a cost line item type to the view model's onInfoClicked, letting the info action be
 * passed as a plain function value.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType

internal class CostLineItemInfoReference(
  private val receiver: UpdateReservationViewModel
) : Function1<CostLineItemType, Unit> {
  public override fun invoke(itemType: CostLineItemType) {
    receiver.onInfoClicked(itemType)
  }
}
