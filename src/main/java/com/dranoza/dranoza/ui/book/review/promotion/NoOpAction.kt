/*
 * Supplies a shared no-argument function that does nothing when invoked.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
