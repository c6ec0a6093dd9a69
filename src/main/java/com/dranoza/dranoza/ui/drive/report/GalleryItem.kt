/*
 * A serializable sealed type for gallery entries, so arrays of them can travel as Intent extras.
 * MediaStoreImage derives a file URI and a rotation in degrees from its stored path and
 * orientation.
 */
package com.dranoza.dranoza.ui.drive.report

import android.net.Uri
import java.io.File
import java.io.Serializable

sealed class GalleryItem : Serializable {
    object PlaceholderImage : GalleryItem()
    data class MediaStoreImage(val path: String, val orientation: String?) : GalleryItem() {
        val imageUri: Uri
            get() = Uri.fromFile(File(path))

        val rotation: Float
            get() {
                // Only "0", "90", "180" and "270" are recognised, and null or any other string
                // gives 0f. For example, "90" gives 90f and "45" gives 0f.
                return when (this.orientation) {
                    "0",
                    null -> 0f
                    "90" -> 90f
                    "180" -> 180f
                    "270" -> 270f
                    else -> 0f
                }
            }
    }
}
