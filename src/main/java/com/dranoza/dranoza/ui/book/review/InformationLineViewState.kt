/*
 * Immutable row state: title, styled description and tap callback.
 */
package com.dranoza.dranoza.ui.book.review

data class InformationLineViewState(
    val title: String,
    val description: CharSequence,
    val listener: () -> Unit
)
