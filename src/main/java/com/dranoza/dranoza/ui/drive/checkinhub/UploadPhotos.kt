/*
 * Pairs a photo file with its capture timestamp string.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import java.io.File

data class UploadPhotos(
    val fileName: File,
    val captureTimestamp: String
)
