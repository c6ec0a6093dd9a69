/*
 * Lets callers set map bottom padding and save, then restore, a marker.
 */
package com.dranoza.dranoza.ui.book

interface SearchView {
    fun setMapBottomPaddingDp(padding: Int)
    fun saveLastSelectedMarker()
    fun restoreLastSelectedMarker()
}
