/*
 * Bundles the gallery's start index and image URLs with a CardView, sent as a navigation request.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import androidx.cardview.widget.CardView
import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class LocationGalleryNavigationRequest(
    val imageIndex: Int,
    val imageUrls: List<String>,
    val cardView: CardView
) : NavigationRequest()
