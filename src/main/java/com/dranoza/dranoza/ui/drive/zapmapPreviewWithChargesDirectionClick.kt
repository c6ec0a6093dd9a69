/*
 * A direction-click callback that ignores its String and always returns true.
 */
package com.dranoza.dranoza.ui.drive

val zapmapPreviewWithChargesDirectionClick: (String) -> Boolean = {true}
