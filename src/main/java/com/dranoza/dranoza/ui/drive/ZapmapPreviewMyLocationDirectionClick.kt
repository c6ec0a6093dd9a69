/*
 * Direction-click callback that ignores the given string and always returns true.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapPreviewMyLocationDirectionClick : (String) -> Boolean {
    override fun invoke(it: String) = true
}
