/*
 * Wraps SearchResultsFragment.animateMapCameraToMarker, bound to a stored receiver, as a function
 * object usable wherever a (String) -> Unit callback is expected.
 */
package com.dranoza.dranoza.ui.book

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnimateMapCameraToMarkerReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ SearchResultsFragment::class.java,
        /* name = */ "animateMapCameraToMarker",
        /* signature = */ "animateMapCameraToMarker(Ljava/lang/String;)V",
        /* flags = */ 0
    ), Function1<String, Unit> {
    /**
     * The receiver must be a non-null SearchResultsFragment, otherwise the cast throws.
     */
    override fun invoke(markerId: String) {
        (receiver as SearchResultsFragment).animateMapCameraToMarker(markerId)
    }
}
