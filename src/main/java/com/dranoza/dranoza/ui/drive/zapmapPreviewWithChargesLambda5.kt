package com.dranoza.dranoza.ui.drive

/**
 * Accepts any String, empty included, and always returns true.
 */
val zapmapPreviewWithChargesLambda5: (String) -> Boolean = {true}
