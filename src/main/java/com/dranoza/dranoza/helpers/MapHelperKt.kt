@file:JvmName("MapHelperKt")

package com.dranoza.dranoza.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal const val MAP_DEFAULT_ZOOM_LEVEL = 16f
/**
 * Pixel padding around a drawn route when fitting the camera to it.
 */
internal const val boundsBoundary = 200

private const val TAG = "MapHelper"

// Map padding in pixels: left, top, right, bottom
internal val padding = IntArray(4)

/**
 * Default minimum latitude span; the walking value is far tighter.
 */
const val MIN_LATITUDE_DEGREES = 0.007
const val MIN_LATITUDE_DEGREES_WALKING = 0.00006

internal const val STANDARD_ANCHOR_X = 0.5f
internal const val STANDARD_ANCHOR_Y = 1f

/**
 * Draws the vector (or any) drawable [vectorResId] into a bitmap of its intrinsic size and wraps it
 * as a map marker icon. Null when the drawable cannot be loaded or has no size.
 */
fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    if (width <= 0 || height <= 0) return null
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

@JvmName("bitmapDescriptorFromVectorOf")
fun Context.bitmapDescriptorFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor? =
    bitmapDescriptorFromVector(this, vectorResId)
