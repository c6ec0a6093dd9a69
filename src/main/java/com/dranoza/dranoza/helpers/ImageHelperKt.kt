/*
 * Constants for EXIF date parsing and the quality and size used by resizeImage.
 */
package com.dranoza.dranoza.helpers

const val IMAGE_DATE_TIME_FORMAT = "yyyy:MM:dd HH:mm:ss"

const val REPORTING_QUALITY_PERCENTAGE = 90

const val MAX_REPORTING_SIZE_PIXELS = 800
