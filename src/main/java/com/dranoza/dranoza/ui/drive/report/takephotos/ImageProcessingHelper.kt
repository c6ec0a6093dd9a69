/*
 * Thin layer over ImageHelper for the photo screen: it resizes a returned camera image into a file
 * using the given name prefix, reads the image's original time, and deletes photo files.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

import android.net.Uri
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.drive.report.MediaStoreImage
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ImageProcessingHelper
@Inject
constructor(private val imageHelper: ImageHelper) {
    suspend fun resizeAndUseReceivedImage(item: MediaStoreImage, imagePrefix: String): File {
        return try {
            imageHelper.resizeImage(item.imageUri, item.rotation, imagePrefix)
        } catch (e: IOException) {
            // Logs the failing URI, then rethrows so the caller still receives the IOException.
            imageHelper.logImageError(item.imageUri, e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun getPhotoOriginalTime(uri: Uri): String {
        return imageHelper.getOriginalTime(uri)
    }

    fun deletePhoto(file: File): Boolean {
        return file.delete()
    }
}
