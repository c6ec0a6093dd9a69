/*
 * Extends Mappable with a check for whether the item is marked as a favourite.
 */
package com.dranoza.dranoza.model

interface FavouriteMappable : Mappable {

    fun isFavourite(): Boolean
}
