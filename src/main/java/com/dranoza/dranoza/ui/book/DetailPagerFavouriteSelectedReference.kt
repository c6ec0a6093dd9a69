/*
 * Binds SearchViewModel.onFavouriteSelected to a stored receiver as a (Location) -> Unit callback.
 * It targets the same method as StickyHeaderFavouriteSelectedReference.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DetailPagerFavouriteSelectedReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ SearchViewModel::class.java,
        /* name = */ "onFavouriteSelected",
        /* signature = */ "onFavouriteSelected(Lcom/dranoza/dranoza/model/Location;)V",
        /* flags = */ 0
    ),
    Function1<Location, Unit> {
    /**
     * The receiver must be a non-null SearchViewModel, otherwise the cast throws.
     */
    override fun invoke(location: Location) {
        (receiver as SearchViewModel).onFavouriteSelected(location)
    }
}
