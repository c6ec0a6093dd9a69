/*
 * Emits the selected marker's vehicle index on the scroll event flow, reporting any throwable to
 * onError and always running onFinally.
 */
package com.dranoza.dranoza.ui.book

import kotlin.jvm.internal.Ref

internal suspend fun SearchViewModel.onMapMarkerSelected(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    mapMarkerVehicleIndex: Ref.IntRef
) {
    try {
        _scrollEvent.emit(mapMarkerVehicleIndex.element)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
