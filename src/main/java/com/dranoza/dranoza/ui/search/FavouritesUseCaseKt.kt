/*
 * Holds the favourites cap; FavouritesUseCase refuses new favourites once five exist.
 */
@file:JvmName("FavouritesUseCaseKt")

package com.dranoza.dranoza.ui.search

const val FAVOURITES_LIMIT = 5
