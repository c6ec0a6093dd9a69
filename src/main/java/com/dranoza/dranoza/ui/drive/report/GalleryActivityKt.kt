/*
 * Holds the gallery's default selection limit and grid sizing constants.
 */
package com.dranoza.dranoza.ui.drive.report

internal const val DEFAULT_SELECTION_LIMIT = 5
private const val GALLERY_ITEM_PADDING_DP = 4
internal const val ITEMS_PER_ROW = 3
internal const val PER_ROW_TOTAL_PADDING_DP = 20
