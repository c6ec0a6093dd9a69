
/*
 * Declares one file-private constant, a default thumbnail size of 96.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

private const val DEFAULT_THUMBNAIL_SIZE = 96
