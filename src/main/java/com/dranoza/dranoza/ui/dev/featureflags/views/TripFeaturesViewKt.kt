/*
 * Arrow rotations in degrees and the tags marking collapsed or expanded state.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

private const val COLLAPSABLE_ARROW = 0f
private const val EXPANDABLE_ARROW = 180f
private const val TRIP_COLLAPSE = "LESS"
private const val TRIP_EXPANDABLE = "MORE"
