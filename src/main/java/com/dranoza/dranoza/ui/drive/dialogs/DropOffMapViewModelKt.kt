/*
 * Holds the zoom level used when centring the map on the parking position.
 */
@file:JvmName("DropOffMapViewModelKt")

package com.dranoza.dranoza.ui.drive.dialogs

const val PARKING_LEVEL_ZOOM = 16f
