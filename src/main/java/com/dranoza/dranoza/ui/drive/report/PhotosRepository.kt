/*
 * Reads image file paths and orientations from external MediaStore, newest added first, into
 * gallery items. getGalleryItems takes the cursor from getImageCursor, closes it through use, and
 * puts one placeholder entry before the images.
 */
package com.dranoza.dranoza.ui.drive.report

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotosRepository @Inject constructor(val application: Application) {
    fun getGalleryItems(): List<GalleryItem> {
        return mutableListOf<GalleryItem>().apply {
            // A null cursor gives an empty list; an empty cursor gives only the placeholder.
            getImageCursor()?.use {
                add(GalleryItem.PlaceholderImage)
                with(it) {
                    for (index in 0 until count) {
                        moveToPosition(index)
                        val dataIndex = getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        val orientationIndex = getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
                        add(GalleryItem.MediaStoreImage(getString(dataIndex), getString(orientationIndex)))
                    }
                }
            }
        }
    }

    private fun getImageCursor(): Cursor? {
        val columnNames = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION)
        // Blocks the calling thread for 400 ms before the query, so call this off the main thread.
        Thread.sleep(400)
        return application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columnNames, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
    }
}
