/*
 * Adapts the view model's custom-tab opener into a plain (String) -> Unit callback.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class PromotionBottomSheetUrlOpener(
    private val viewModel: ReviewAndPayViewModel
) : (
    String
) -> Unit {
    override fun invoke(url: String) {
        viewModel.openCustomTabsUrl(url)
    }
}
