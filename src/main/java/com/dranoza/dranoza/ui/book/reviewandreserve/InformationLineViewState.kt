/*
 * One information row pairing a title and description with a no-argument callback.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class InformationLineViewState(
    val title: String,
    val description: CharSequence,
    val listener: () -> Unit
)
