/*
 * Draws the map markers for chargers grouped by the maps clustering library. Icons are chosen by
 * the last zoom given to updateZoom. At or above the threshold, single chargers get a white-backed
 * icon and groups get a pill bitmap showing the count. Below it, both use one shared small vector
 * icon. The same test runs when a marker is first built and when an existing marker is updated, so
 * updateZoom must be called before the library re-renders for icons to change.
 */
package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dranoza.libui.toPx
import com.dranoza.sharedui.R.color
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.bitmapDescriptorFromVector
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.shared.helpers.Validator

class ZapmapChargerClusterRender(
    var context: Context,
    var googleMap: GoogleMap,
    clusterManager: ClusterManager<ChargerItem>
) : DefaultClusterRenderer<ChargerItem>(context, googleMap, clusterManager) {
    /**
     * Starts equal to the threshold, so full-size icons are used until updateZoom lowers it.
     */
    private var zoomLevel = DEFAULT_ZOOM_LEVEL
    /**
     * Built once and reused for every small marker, both single and clustered; it is nullable and
     * is passed on as is.
     */
    private val smallSizeMarker: BitmapDescriptor? = context.bitmapDescriptorFromVector(R.drawable.ic_city_level_charger)

    /**
     * Builds the cluster pill: the background is stretched over the whole bitmap, the icon sits at
     * the left and the label follows it. A new bitmap is made on every call.
     */
    private fun generateClusterMarker(s: String): BitmapDescriptor {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_charger_black)
        val background = ContextCompat.getDrawable(context, R.drawable.bg_charger_cluster)
        Validator(this).checkForNull(icon, "cluster marker icon")
        Validator(this).checkForNull(background, "cluster marker background")

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ResourcesCompat.getColor(context.resources, color.color_text_neutral, null)
        paint.textSize = CLUSTER_TEXT_SIZE.toPx.toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD

        // Width grows with the number of characters in the cluster label
        val bitmap = Bitmap.createBitmap(
            (s.length * CLUSTER_CHAR_SIZE + HORIZONTAL_PADDING_SUM).toPx,
            CLUSTER_HEIGHT.toPx,
            Bitmap.Config.ARGB_8888
        )
        // For a label "12" the bitmap is 2*9+34 = 52 dp wide and 28 dp high before toPx
        // conversion.
        val canvas = Canvas(bitmap)

        background?.setBounds(0, 0, canvas.width, canvas.height)
        background?.draw(canvas)

        val iconSize = CLUSTER_ICON_SIZE.toPx
        val left = MARGIN_FOUR.toPx
        // The correction is already in pixels, so it is subtracted after the dp value is
        // converted, not before.
        val top = MARGIN_FOUR.toPx - CLUSTER_PADDING_CORRECTION_PX

        icon?.setBounds(left, top, left + iconSize, top + iconSize)
        icon?.draw(canvas)

        val bounds = Rect()
        paint.getTextBounds(s, 0, s.length, bounds)

        // x is the icon size plus 6 dp, which with the icon's 4 dp left offset leaves 2 dp between
        // icon and text; y is the text baseline, not its top.
        canvas.drawText(
            s,
            iconSize.toFloat() + MARGIN_SIX.toPx,
            CLUSTER_ICON_SIZE.toPx.toFloat() - CLUSTER_PADDING_CORRECTION_PX,
            paint
        )

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Sizes the bitmap to the background's intrinsic size and layers the icon on top, making a new
     * bitmap on every call.
     */
    private fun generateItemMarker(): BitmapDescriptor {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_charger_black)
        val background = ContextCompat.getDrawable(context, R.drawable.ic_charger_bg_white)

        Validator(this).checkForNull(icon, "item marker icon")
        Validator(this).checkForNull(background, "item marker background")

        // The !! on background here and on icon below throws if either drawable could not be
        // loaded.
        val bitmap =
            Bitmap.createBitmap(
                background!!.intrinsicWidth, background.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val layerDrawable = LayerDrawable(arrayOf(background, icon))

        val canvas = Canvas(bitmap)

        // Example: a 40 px background with a 22 px icon leaves an 18 px gap, giving 6 px above and
        // 12 px below; widths 40 and 24 give 8 px on each side.
        val topInset: Int = (background.intrinsicHeight - icon!!.intrinsicHeight) / 3
        val horizontalInset: Int = (background.intrinsicWidth - icon.intrinsicWidth) / 2

        // Icon is centred horizontally and placed in the upper part of the background
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, horizontalInset, topInset, horizontalInset, topInset * 2)
        layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
        layerDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Returns the exact count instead of a rounded range, so each distinct size is its own bucket.
     */
    override fun getBucket(cluster: Cluster<ChargerItem>): Int {
        return cluster.size
    }

    override fun onBeforeClusterItemRendered(item: ChargerItem, markerOptions: MarkerOptions) {
        markerOptions.icon(
            if (zoomLevel >= FULL_SIZE_MARKER_ZOOM_LEVEL)
                generateItemMarker()
            else smallSizeMarker
        )
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ChargerItem>, markerOptions: MarkerOptions) {
        val icon = if (zoomLevel >= FULL_SIZE_MARKER_ZOOM_LEVEL)
            generateClusterMarker(cluster.size.toString())
        else smallSizeMarker

        markerOptions.icon(icon)
    }

    /**
     * Runs for markers already on the map, so a zoom change picked up by updateZoom re-icons them
     * here.
     */
    override fun onClusterItemUpdated(item: ChargerItem, marker: Marker) {
        marker.setIcon(
            if (zoomLevel >= FULL_SIZE_MARKER_ZOOM_LEVEL)
                generateItemMarker()
            else smallSizeMarker
        )
    }

    override fun onClusterUpdated(cluster: Cluster<ChargerItem>, marker: Marker) {
        marker.setIcon(
            if (zoomLevel >= FULL_SIZE_MARKER_ZOOM_LEVEL)
                generateClusterMarker(cluster.size.toString())
            else smallSizeMarker
        )
    }

    /**
     * Only stores the value; no marker changes until the clustering library next renders or
     * updates markers.
     */
    fun updateZoom(zoomLevel: Float) {
        this.zoomLevel = zoomLevel
    }

    /**
     * Two or more items show as a cluster; a lone item is drawn with the item marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ChargerItem>): Boolean {
        return cluster.size > 1
    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 13.0f
        private const val FULL_SIZE_MARKER_ZOOM_LEVEL = 13.0f
    }
}

/**
 * Values are in dp and go through toPx, except the correction named as pixels.
 */
private const val CLUSTER_HEIGHT = 28
private const val MARGIN_FOUR = 4
private const val HORIZONTAL_PADDING_SUM = 34
private const val CLUSTER_CHAR_SIZE = 9
private const val MARGIN_SIX = 6
private const val CLUSTER_ICON_SIZE = 20
private const val CLUSTER_TEXT_SIZE = 16
private const val CLUSTER_PADDING_CORRECTION_PX = 2

/**
 * Maps the location id and the converted position into a ChargerItem.
 */
fun ChargerLocation.toClusterItem() = ChargerItem(locationId, position.convertToLatLng(), "")
