/*
 * Passes a policy URL to the fragment's handleViewPolicy as a one-argument callback.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class ViewPolicyReference(
  private val receiver: UpdateReservationFragment
) : Function1<String, Unit> {
  public override fun invoke(url: String) {
    receiver.handleViewPolicy(url)
  }
}
