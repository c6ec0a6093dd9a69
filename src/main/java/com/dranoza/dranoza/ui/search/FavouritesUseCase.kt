package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.Location

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the last favourites list from the repository; the add limit is checked against it.
 */
@Singleton
class FavouritesUseCase @Inject constructor(private val favoriteRepository: FavouriteHotspotRepository) {
    private var pendingFavourites = false
    private val favorites = mutableListOf<FavouriteHotspot>()
    var searchLocations = mutableListOf<Location>()

    private fun mergeFavorites(
        locations: List<Location>,
        favorites: List<FavouriteHotspot>
    ): List<Location> {
        // Replaced wholesale, so isLimitReached reflects only the latest repository response.
        this.favorites.clear()
        this.favorites.addAll(favorites)

        // With no favourites, every location's flag is cleared, not left as it was.
        val updatedLocations: List<Location> = if (favorites.isEmpty()) {
            locations.map { it.copy(isFavouriteHotspot = false) }
        } else {
            val favoriteIds = favorites.map { it.entityId }.toSet()
            locations.map { it.copy(isFavouriteHotspot = it.id in favoriteIds) }
        }

        searchLocations.clear()
        searchLocations.addAll(updatedLocations)
        return updatedLocations
    }

    suspend fun fetchFavouritesAndMerge(locations: List<Location>): List<Location> {
        // Any non-success result keeps the last known favourites, so location flags and the
        // limit count stay as they were.
        val result = favoriteRepository.getFavouriteHotspots()
        val favourites = if (result is Result.Success) result.data.orEmpty() else favorites.toList()

        return mergeFavorites(locations, favourites)
    }

    val isLimitReached: Boolean get() = favorites.size >= FAVOURITES_LIMIT

    /**
     * Adds [location] as a favourite, or removes it when it already is one. When the backend
     * answers, the location's own isFavouriteHotspot flag takes the new value, so every view
     * state holding this location shows the change.
     */
    suspend fun toggleFavourite(location: Location): PostFavouriteResult {
        val result = postFavourite(location.id, !location.isFavouriteHotspot)
        if (result is PostFavouriteResult.PostFavouriteSuccess) {
            result.updatedLocations.firstOrNull { it.id == location.id }?.let {
                location.isFavouriteHotspot = it.isFavouriteHotspot
            }
        }
        return result
    }

    suspend fun postFavourite(entityId: String, isPreferred: Boolean): PostFavouriteResult {
        // Only adding is blocked at the limit; removing a favourite is always sent.
        if (isPreferred && favorites.size >= FAVOURITES_LIMIT) {
            return PostFavouriteResult.LimitReachedFailure
        }
        pendingFavourites = true
        try {
            // Snapshot taken after the suspending call, so changes to searchLocations made
            // meanwhile are merged in.
            val result = favoriteRepository.postFavourite(entityId, isPreferred)
            val locations = searchLocations.toList()

            when (result) {
                is Result.Success -> {
                    return PostFavouriteResult.PostFavouriteSuccess(
                        mergeFavorites(locations, result.data.orEmpty())
                    )
                }

                is Result.Failure -> if (result.errorCode == "PREFERENCE_LIMIT_EXCEEDED") {
                    return PostFavouriteResult.LimitReachedFailure
                }

                else -> {}
            }
            // Any other failure returns the snapshot unchanged as a success.
            return PostFavouriteResult.PostFavouriteSuccess(locations)
        } finally {
            pendingFavourites = false
        }
    }
}
