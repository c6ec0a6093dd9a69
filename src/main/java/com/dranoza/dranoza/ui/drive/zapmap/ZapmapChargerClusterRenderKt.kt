/*
 * Holds the layout numbers for cluster marker bitmaps and maps a ChargerLocation to a ChargerItem.
 * JvmName fixes the generated class name for Java callers.
 */
@file:JvmName("ZapmapChargerClusterRenderKt")

package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation

/**
 * Shown in place of any count above 100.
 */
internal const val MORE_THEN_HUNDRED_SIZE = "100+"
internal const val HORIZONTAL_PADDING_SUM = 34
internal const val CLUSTER_CHAR_SIZE = 9
internal const val CLUSTER_HEIGHT = 28
internal const val MARGIN_FOUR = 4
internal const val CLUSTER_ICON_SIZE = 20
internal const val CLUSTER_TEXT_SIZE = 16
internal const val MARGIN_SIX = 6
internal const val CLUSTER_PADDING_CORRECTION_PX = 2

internal fun ChargerLocation.toClusterItem(): ChargerItem = ChargerItem(
    locationId,
    position.convertToLatLng(),
    "",
)
