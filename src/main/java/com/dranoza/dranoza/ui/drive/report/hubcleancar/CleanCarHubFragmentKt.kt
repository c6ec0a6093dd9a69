/*
 * Holds the request and result key strings and a thumbnail size constant for the clean car hub.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

const val CLEAN_CAR_HUB_REQUEST_KEY = "CLEAN_CAR_HUB_REQUEST_KEY"

const val CLEAN_CAR_HUB_RESULT_KEY = "CLEAN_CAR_HUB_RESULT_KEY"

private const val THUMBNAIL_SIZE = 96
