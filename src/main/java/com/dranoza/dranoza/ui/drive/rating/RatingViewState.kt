package com.dranoza.dranoza.ui.drive.rating

/**
 * State of the rate-your-trip screens. The round-trip screen fills only the first three fields;
 * the trip-completed screen also fills the end time, lateness and vehicle image.
 */
data class RatingViewState(
    val ratingHeader: String = "",
    val tagViewState: List<TagViewState> = emptyList(),
    val submitButtonIsEnabled: Boolean = false,
    val descriptionTitle: String = "",
    val endTimeLabel: String = "",
    val endTimeText: String = "",
    val latenessMessagingViewState: LatenessMessagingViewState? = null,
    val imageUrl: String = "",
    val showChips: Boolean = false,
    val showToolbarTitle: Boolean = true,
    val isNewEndTripEnabled: Boolean = false,
    val isRatingSelected: Boolean = false
)
