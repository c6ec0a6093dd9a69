/*
 * Declares the callbacks a search choice sheet's host implements: searches taking a row count or a
 * favourite, promo details, and dismissing the sheet.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.FavouriteHotspot

interface SearchChoiceListener {

    fun selectLocationAndTime(numberOfRows: Int)

    fun searchFirstRecent(numberOfRows: Int)

    fun searchFirstPreferred(numberOfRows: Int)

    fun searchFavourite(favouriteHotspot: FavouriteHotspot)

    fun searchNowNearby(numberOfRows: Int = 0)

    fun dismissSearchSheet()

    fun promoSeeDetailsClicked(coupon: Coupon)
}
