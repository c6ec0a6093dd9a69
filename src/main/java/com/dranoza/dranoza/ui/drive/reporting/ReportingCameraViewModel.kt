package com.dranoza.dranoza.ui.drive.reporting

/**
 * This is top-level and public, so any class in the module can read it.
 */
const val MAX_PHOTO_LIMIT = 18
