/*
 * Draws charger markers for a Google Maps cluster manager. Groups of two or more items get a
 * pill-shaped bitmap with a charger icon and the count. Single items get a charger icon on a white
 * background. When resizing is enabled and the stored zoom is below 13, both kinds use one small
 * icon instead. The zoom is kept in zoomLevel and changes only through updateZoom, which just
 * stores it, so markers pick up a new value only when the library next calls the render or update
 * callbacks.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.helpers.toPx
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import com.fullstory.FS
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.bitmapDescriptorFromVector
import com.dranoza.dranoza.shared.helpers.Validator

class ZapmapChargerClusterRender(
    var context: Context,
    var googleMap: GoogleMap,
    clusterManager: ClusterManager<ChargerItem>,
    private val isMarkersResizeEnabled: Boolean
) : DefaultClusterRenderer<ChargerItem>(context, googleMap, clusterManager) {

    /**
     * Starts at 13, so until updateZoom is called the full markers are drawn even with resizing
     * on.
     */
    private var zoomLevel = 13f

    // Used instead of the full markers below zoom 13 when resizing is enabled
    private val smallSizeMarker = bitmapDescriptorFromVector(context, R.drawable.ic_city_level_charger)

    private fun generateClusterMarker(size: Int): BitmapDescriptor {
        // Counts above 100 read "100+". Width is 34 plus 9 per character before toPx, so "7" gives
        // 43 and "100+" gives 70.
        val validatedSize = if (size <= 100) size.toString() else MORE_THEN_HUNDRED_SIZE
        val icon = FS.Resources_getDrawable(context, R.drawable.ic_charger_black)
        val background = FS.Resources_getDrawable(context, R.drawable.bg_charger_cluster)

        Validator(this).checkForNull(icon, "cluster marker icon")
        Validator(this).checkForNull(background, "cluster marker background")

        val textPaint = Paint().apply {
            isAntiAlias = true
            color = context.resources.getColor(com.zc.android.R.color.color_text_neutral, null)
            textSize = CLUSTER_TEXT_SIZE.toPx.toFloat()
            typeface = Typeface.DEFAULT_BOLD
        }
        val bitmap = Bitmap.createBitmap(
            (HORIZONTAL_PADDING_SUM + CLUSTER_CHAR_SIZE * validatedSize.length)
                .toPx,
            CLUSTER_HEIGHT.toPx,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        // The background is stretched over the whole bitmap, so it widens with the count text; a
        // null drawable is simply not drawn.
        background?.apply {
            bounds = Rect(0, 0, canvas.width, canvas.height)
        }

        background?.draw(canvas)

        val iconSize = CLUSTER_ICON_SIZE.toPx
        val chargerIconPadding = MARGIN_FOUR.toPx
        // The icon square begins 4 in from the left and 4 down less 2 raw pixels, and is 20 on
        // each side before toPx.
        val chargerIconMarginTop = MARGIN_FOUR.toPx - CLUSTER_PADDING_CORRECTION_PX

        icon?.apply {
            bounds = Rect(
                chargerIconPadding,
                chargerIconMarginTop,
                chargerIconPadding + iconSize,
                chargerIconMarginTop + iconSize
            )
        }
        icon?.draw(canvas)

        val textBounds = Rect()
        textPaint.getTextBounds(validatedSize, 0, validatedSize.length, textBounds)

        // The text starts right of the icon: x is 20 plus 6 before toPx, past the icon's right
        // edge at 4 plus 20. The baseline sits at 20 less 2 raw pixels.
        canvas.drawText(
            validatedSize,
            CLUSTER_ICON_SIZE.toPx + MARGIN_SIX.toPx.toFloat(),
            CLUSTER_ICON_SIZE.toPx - CLUSTER_PADDING_CORRECTION_PX.toFloat(),
            textPaint
        )
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }


    private fun generateItemMarker(): BitmapDescriptor {
        val locationIcon = FS.Resources_getDrawable(context, R.drawable.ic_charger_black)
        val locationIconBackground = FS.Resources_getDrawable(context, R.drawable.ic_charger_bg_white)
        val bitmap = Bitmap.createBitmap(
            locationIconBackground.intrinsicWidth,
            locationIconBackground.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val layeredDrawable = LayerDrawable(arrayOf(locationIconBackground, locationIcon))
        val canvas = Canvas(bitmap)
        // Spare height is split one third above the icon and two thirds below, lifting it above
        // centre; for example, 30 spare gives 10 on top and 20 below. Spare width is split evenly.
        val paddingTop = (locationIconBackground.intrinsicHeight - locationIcon.intrinsicHeight) / 3
        val paddingLeft = (locationIconBackground.intrinsicWidth - locationIcon.intrinsicWidth) / 2
        // The background layer has no inset and fills the bitmap, which takes the background's
        // intrinsic size.
        layeredDrawable.setLayerInset(0, 0, 0, 0, 0)
        layeredDrawable.setLayerInset(
            1,
            paddingLeft,
            paddingTop,
            paddingLeft,
            paddingTop * 2
        )
        layeredDrawable.setBounds(0, 0, canvas.width, canvas.height)
        layeredDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Applies the same zoom rule as the cluster callbacks. The small icon is one shared
     * descriptor, while full icons are drawn afresh on each call.
     */
    override fun onBeforeClusterItemRendered(item: ChargerItem, markerOptions: MarkerOptions) {
        markerOptions.icon(when {
            zoomLevel < 13f && isMarkersResizeEnabled -> smallSizeMarker
            else -> generateItemMarker()
        })
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ChargerItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(when {
            zoomLevel < 13f && isMarkersResizeEnabled -> smallSizeMarker
            else -> generateClusterMarker(cluster.size)
        })
    }

    /**
     * A single item never renders as a cluster; two or more always do.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ChargerItem>): Boolean {
        return cluster.size > 1
    }

    /**
     * Re-applies the zoom rule when the library updates an existing marker, so a changed zoom
     * reaches markers already on the map.
     */
    override fun onClusterItemUpdated(item: ChargerItem, marker: Marker) {
        marker.setIcon(when {
            zoomLevel < 13f && isMarkersResizeEnabled -> smallSizeMarker
            else -> generateItemMarker()
        })
    }

    override fun onClusterUpdated(cluster: Cluster<ChargerItem>, marker: Marker) {
        marker.setIcon(when {
            zoomLevel < 13f && isMarkersResizeEnabled -> smallSizeMarker
            else -> generateClusterMarker(cluster.size)
        })
    }

    /**
     * Returns the exact size rather than grouping sizes into ranges.
     */
    override fun getBucket(cluster: Cluster<ChargerItem>): Int {
        return cluster.size
    }

    fun updateZoom(zoom: Float) {
        this.zoomLevel = zoom
    }

}
