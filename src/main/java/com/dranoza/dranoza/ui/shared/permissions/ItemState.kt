/*
 * The three states a permission row on the soft prompt can show.
 */
package com.dranoza.dranoza.ui.shared.permissions

enum class ItemState {
    ENABLED, NEEDS_ENABLING, NEEDS_SETTINGS
}
