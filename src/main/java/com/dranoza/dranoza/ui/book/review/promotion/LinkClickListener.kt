/*
 * Wraps a URL callback as a Function1, forwarding each URL unchanged.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal class LinkClickListener(
    private val onLinkClicked: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        onLinkClicked(url)
    }
}
