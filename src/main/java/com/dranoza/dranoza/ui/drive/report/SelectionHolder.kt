/*
 * Tracks selected gallery items, deduplicated, in insertion order; selectedItems exposes the
 * backing set itself.
 */
package com.dranoza.dranoza.ui.drive.report

class SelectionHolder {
    private val _selectedItems: MutableSet<GalleryItem> = LinkedHashSet()

    val selectedItems: MutableSet<GalleryItem>
        get() = _selectedItems

    val selectionCount: Int
        get() = _selectedItems.size
}
