/*
 * Sets up a toolbar from a drawable resource ID.
 */
package com.dranoza.dranoza.ui.home

import androidx.annotation.DrawableRes

interface ToolbarInitialiser {
    fun setupToolbar(@DrawableRes drawable: Int)
}
