/*
 * Bundle key that DeleteConfirmationDialog uses to store and read its PhotoData.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.dialog

internal const val BUNDLE_TAKE_PHOTOS_ITEM_KEY = "BUNDLE_TAKE_PHOTOS_ITEM_KEY"
