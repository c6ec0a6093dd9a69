/*
 * Wraps SearchResultsFragment.animateMapCameraToMarkerResetZoom, bound to a stored receiver, as a
 * (String) -> Unit callback taking a marker id.
 */
package com.dranoza.dranoza.ui.book

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnimateMapCameraToMarkerResetZoomReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ SearchResultsFragment::class.java,
        /* name = */ "animateMapCameraToMarkerResetZoom",
        /* signature = */ "animateMapCameraToMarkerResetZoom(Ljava/lang/String;)V",
        /* flags = */ 0
    ), Function1<String, Unit> {
    /**
     * Casts on every call, so a receiver that is not a SearchResultsFragment fails here rather
     * than at construction.
     */
    override fun invoke(markerId: String) {
        (receiver as SearchResultsFragment).animateMapCameraToMarkerResetZoom(markerId)
    }
}
