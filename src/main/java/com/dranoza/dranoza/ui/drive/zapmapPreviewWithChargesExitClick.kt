/*
 * An exit-click callback with an empty body, so calling it has no effect.
 */
package com.dranoza.dranoza.ui.drive

val zapmapPreviewWithChargesExitClick: () -> Unit = {

}
