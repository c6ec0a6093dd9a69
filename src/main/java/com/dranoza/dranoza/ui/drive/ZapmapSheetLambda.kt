/*
 * Stores a full-height flag, an anchored-drag state, paged items and two callbacks, and invoke
 * passes them unchanged to ZapmapSheetContent, followed by its column scope, composer and change
 * bits.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapSheetContent

/**
 * The star projection accepts a draggable state with any anchor type. Both callbacks take Any?, so
 * the values passed to them are not checked here.
 */
class ZapmapSheetLambda(private val fullHeightSheetVisible: Boolean, private val state: AnchoredDraggableState<*>, private val items: LazyPagingItems<Any>, private val zapmapCallback: Function1<Any?, Unit>, private val callAction: Function1<Any?, Unit>) {
    @Composable
    operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        ZapmapSheetContent(
            fullHeightSheetVisible,
            state,
            items,
            zapmapCallback,
            callAction,
            scope,
            composer,
            changed,
        )
    }
}
