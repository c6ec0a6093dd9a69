package com.dranoza.dranoza.ui.book

/**
 * One-off events the search screen sends to its views through SearchViewModel.scrollEvent.
 */
sealed class SearchViewEvent

/**
 * Asks the results pager to scroll smoothly to the card at [position].
 */
data class SmoothScrollRecycler(val position: Int) : SearchViewEvent()
