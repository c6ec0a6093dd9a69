/*
 * Filename prefix sent with the hub's requests to the photo-taking screen.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

const val CLEAN_CAR_IMAGE_FILENAME_PREFIX = "clean_vehicle"
