/*
 * Arrow rotations and tag values for DriverFeaturesView's title toggle.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

internal const val EXPANDABLE_ARROW = 180.0F
internal const val COLLAPSABLE_ARROW = 0.0F
internal const val TRIP_COLLAPSE = "LESS"
internal const val TRIP_EXPANDABLE = "MORE"
