/*
 * The outcome of posting a favourite: either the updated location list or a limit-reached failure.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.Location

sealed interface PostFavouriteResult {
    data class PostFavouriteSuccess(val updatedLocations: List<Location>): PostFavouriteResult
    object LimitReachedFailure: PostFavouriteResult
}
