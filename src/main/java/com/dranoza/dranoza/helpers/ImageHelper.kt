/*
 * Prepares picked images for upload and shows images in ImageViews through Coil. The upload path
 * is transformAndSave: getScaleFactor reads only the image bounds, getScaledImage decodes with
 * that sample size, rotateBitmap turns the pixels by an angle that callers can get from
 * getRotation, and ImageFileHelper saves and registers the result. Each read reopens the URI
 * through the ContentResolver, because a decoded stream can't be rewound. The EXIF, MIME and
 * dimension lookups add detail to errors logged through LoggingHelper. The URL-based loadImage
 * overloads size each Coil request to the view, and they wait for layout when the view has no
 * final size yet.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import coil.Coil
import coil.request.ImageRequest
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility and common functions and helpers for Images.
 */
@Singleton
class ImageHelper @Inject constructor(@ApplicationContext val context: Context,
                                      private val imageFileHelper: ImageFileHelper,
                                      private val loggingHelper: LoggingHelper) {

    /**
     * Changes the rotation of a bitmap; used to flip an image to
     * straight from its EXIF orientation data.
     */
    fun rotateBitmap(bitmap: Bitmap, rotation: Float): Bitmap {
        // Rotation is about the origin, and createBitmap places the whole rotated result, so at 90
        // or 270 degrees the width and height swap: for example, 800x600 becomes 600x800.
        val matrix = Matrix()
        matrix.postRotate(rotation)

        // Filtering is off, which keeps quarter-turn rotations pixel-exact; this method never
        // recycles the source bitmap.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
    }

    /**
     * Gets the rotation from an image's metadata for the purpose of supplying a rotation angle to
     * rotateBitmap.
     */
    @Throws(IOException::class)
    fun getRotation(imageUri: Uri): Float =
        context.contentResolver.openInputStream(imageUri)?.use {
            // A missing orientation tag reads as normal, and mirrored or transposed orientations
            // also fall to 0, so only the three pure rotations change the angle; a null stream
            // gives 0, while open or EXIF read failures propagate.
            when (ExifInterface(it).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)
            ) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } ?: 0f

    /**
     * Returns the capture time as an ISO-8601 string with a Z offset, or an empty string when the
     * stream is null or no parsable date exists.
     */
    fun getOriginalTime(imageUri: Uri): String =
        context.contentResolver.openInputStream(imageUri)?.use {
            val originalTime =
                with(ExifInterface(it)) {
                    // DateTimeOriginal is preferred and DateTime is the fallback; both may be
                    // null.
                    getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                        ?: getAttribute(ExifInterface.TAG_DATETIME)
                }
            try {
                val dateTimeFormatter = DateTimeFormatter.ofPattern(IMAGE_DATE_TIME_FORMAT)
                // The EXIF text carries no zone, so this labels the wall-clock time as UTC instead
                // of converting it: 14:30:00 comes out as T14:30:00Z, with the date's colons
                // turned into hyphens.
                LocalDateTime.parse(originalTime, dateTimeFormatter).atZone(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: Exception) {
                // Any failure, including a null timestamp reaching parse, is logged and becomes an
                // empty string instead of being thrown.
                loggingHelper.logException(IOException("can't get original time", e))
                ""
            }
        } ?: ""

    /**
     * Returns "WxH", an empty string for a null stream, or error text on IOException, so
     * logImageError always gets something to print.
     */
    fun getImageDimensions(imageUri: Uri): String =
        try {
            openImage(imageUri)?.use {
                // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels;
                // an undecodable stream leaves both at -1, which gives "-1x-1".
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(it, null, options)
                "${options.outWidth}x${options.outHeight}"
            } ?: ""
        } catch (e: IOException) {
            "cannot access image dimensions ${e.message}"
        }

    fun removeFile(imageFileUri: Uri) {
        try {
            // Any exception is only logged and the returned row count is ignored, so the caller
            // gets no outcome either way.
            context.contentResolver.delete(imageFileUri, null, null)
        } catch (exception: Exception) {
            loggingHelper.logException(exception)
        }
    }

    fun logImageError(imageUri: Uri, e: Exception) {
        // The MIME type and the dimensions are gathered first so that the logged IOException
        // carries them, and e is kept as its cause.
        val mimeType = getMimeType(imageUri)
        val dimensions = getImageDimensions(imageUri)
        loggingHelper.logException(IOException("Cannot use image: " +
                "$imageUri MimeType: $mimeType dimensions: $dimensions", e))
    }

    fun getMimeType(uri: Uri?): String? =
        when {
            uri == null || uri.scheme == null -> null
            // content URIs ask the ContentResolver; other schemes such as file use a lowercased
            // extension lookup instead, which yields null for an unknown extension.
            uri.scheme == ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(uri)
            else -> MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                .lowercase(Locale.ROOT)
                .run(MimeTypeMap.getSingleton()::getMimeTypeFromExtension)
        }

    /**
     * Applies the reporting presets, 800 pixels and quality 90, through transformAndSave.
     */
    fun resizeImage(
        imageUri: Uri,
        rotation: Float,
        fileNamePrefix: String
    ): File = transformAndSave(
        imageUri,
        MAX_REPORTING_SIZE_PIXELS,
        rotation,
        REPORTING_QUALITY_PERCENTAGE,
        fileNamePrefix
    )

    /**
     * Order matters: the image is downsampled while it is decoded, then rotated, then saved, and
     * only the saved file is registered with the content provider.
     */
    fun transformAndSave(
        originalImageUri: Uri,
        maxSize: Int,
        rotation: Float,
        quality: Int,
        imageFileNamePrefix: String
    ): File =
        getResizedImage(originalImageUri, maxSize)?.run {
            // The IOException below covers only a null decode; the result of saveCompressedImage
            // is asserted with !!, so a null there surfaces as a NullPointerException.
            imageFileHelper.saveCompressedImage(
                rotateBitmap(this, rotation),
                quality,
                imageFileNamePrefix)!!
                .also {
                    imageFileHelper.addImageToContentProvider(it)
                }
        } ?: throw IOException("Failed to resize selected image")

    fun getSharableImageFileUri(fileNamePrefix: String): Uri =
        imageFileHelper.getSharableImageFileUri(fileNamePrefix)

    /**
     * When isNotNullOrBlank fails for imageUrl, defaultImage is shown at once; otherwise Coil
     * loads the URL and uses defaultImage as both the placeholder and the error image.
     */
    fun loadImage(imageView: ImageView, imageUrl: String, defaultImage: Int) {
        if (imageUrl.isNotNullOrBlank()) {
            // A laid-out view with no pending layout already has its real size, so the request can
            // be sized to it immediately.
            if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                val imageLoader = Coil.imageLoader(imageView.context)
                val request =
                    ImageRequest.Builder(imageView.context)
                        .data(imageUrl)
                        .target(imageView)
                        .size(imageView.width, imageView.height)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .build()

                imageLoader.enqueue(request)
            } else {
                // Wait for layout so the request can use the view's final size
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire only once; without that, every
                        // later layout change would enqueue another request.
                        v.removeOnLayoutChangeListener(this)
                        val imageLoader = Coil.imageLoader(imageView.context)
                        // v is the view that triggered the callback, so v.width and v.height are
                        // the sizes after layout.
                        val request =
                            ImageRequest.Builder(imageView.context)
                                .data(imageUrl)
                                .target(imageView)
                                .size(v.width, v.height)
                                .placeholder(defaultImage)
                                .error(defaultImage)
                                .build()

                        imageLoader.enqueue(request)
                    }
                })
            }
        } else {
            imageView.setImageResource(defaultImage)
        }
    }

    /**
     * A null file is ignored and the view keeps what it showed; no size is set, so Coil resolves
     * one from the target.
     */
    fun loadImageFromFile(imageView: ImageView, imageFile: File?, defaultImage: Int) {
        imageFile?.let { file ->
            val imageLoader = Coil.imageLoader(imageView.context)
            val request =
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .build()

            imageLoader.enqueue(request)
        }
    }

    /**
     * Works like the overload above but has no placeholder or error drawable, and a failing
     * imageUrl leaves the view untouched.
     */
    fun loadImage(imageView: ImageView, imageUrl: String) {
        if (imageUrl.isNotNullOrBlank()) {
            if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                val imageLoader = Coil.imageLoader(imageView.context)
                val request =
                    ImageRequest.Builder(imageView.context)
                        .data(imageUrl)
                        .target(imageView)
                        .size(imageView.width, imageView.height)
                        .build()

                imageLoader.enqueue(request)
            } else {
                // Wait for layout so the request can use the view's final size
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Uses the same one-shot listener removal as the other loadImage overload.
                        v.removeOnLayoutChangeListener(this)
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request =
                            ImageRequest.Builder(imageView.context)
                                .data(imageUrl)
                                .target(imageView)
                                .size(v.width, v.height)
                                .build()

                        imageLoader.enqueue(request)
                    }
                })
            }
        }
    }

    /**
     * CENTER_CROP is set before the request, so the decoded image fills the view and any overflow
     * is cropped; a null file changes nothing, not even the scale type.
     */
    fun loadImageFromFile(imageView: ImageView, imageFile: File?, size: Size, defaultImage: Int) {
        imageFile?.let { file ->
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val imageLoader = Coil.imageLoader(imageView.context)
            val request =
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .size(size.width, size.height)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .build()

            imageLoader.enqueue(request)
        }
    }

    /**
     * Makes two passes over the URI, one for bounds and one for pixels, each on its own stream.
     */
    private fun getResizedImage(imageUri: Uri, maxSize: Int) =
        getScaledImage(imageUri, getScaleFactor(imageUri, maxSize))

    fun getScaleFactor(imageUri: Uri, maxSize: Int): Int =
        openImage(imageUri)?.use {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

            BitmapFactory.decodeStream(it, null, options)

            when {
                // A portrait image taller than maxSize divides its height, any other image wider
                // than maxSize divides its width, and everything else gets 1; with maxSize 800,
                // both 1200x3000 and 3000x2000 give 3, and 1500x1000 gives 1.
                options.outHeight > options.outWidth && options.outHeight > maxSize ->
                    options.outHeight / maxSize
                options.outWidth > maxSize -> options.outWidth / maxSize
                else -> 1
            }
        } ?: 1

    fun getScaledImage(imageUri: Uri, scaleFactor: Int): Bitmap? =
        openImage(imageUri)?.use {
            // inSampleSize keeps every nth pixel in each direction, and the decoder rounds it down
            // to a power of two, so a factor of 3 turns 3000x2000 into 1500x1000.
            val options = BitmapFactory.Options().apply { inSampleSize = scaleFactor }
            // Returns null when the stream is null or the data can't be decoded, which
            // transformAndSave turns into an IOException.
            BitmapFactory.decodeStream(it, null, options)
        }

    /**
     * Each call opens a fresh stream that the callers close with use; openInputStream throws
     * FileNotFoundException when the URI can't be opened.
     */
    private fun openImage(imageUri: Uri): InputStream? = context.contentResolver.openInputStream(imageUri)
}
