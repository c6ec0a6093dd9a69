package com.dranoza.dranoza.ui.shared.tooltip

/**
 * Elevation of the tooltip popup.
 */
private const val TOOLTIP_ELEVATION = 10f

/**
 * Default time a tooltip stays visible, in milliseconds.
 */
private const val DEFAULT_TOOLTIP_DURATION_MS = 9_000L

/**
 * Half of the icon width.
 */
private const val HALF_OF_ICON_WIDTH_DP = 6

/**
 * Arrow top margin
 */
private const val ARROW_TOP_MARGIN_DP = -4

/**
 * Arrow bottom margin.
 */
private const val ARROW_BOTTOM_MARGIN_DP = -6

/**
 * Default horizontal padding.
 */
private const val DEFAULT_MATERIAL_PADDING_DP = 12

/**
 * Margin used on the default tooltip.
 */
private const val DEFAULT_TOOLTIP_MARGIN = 32

/**
 * Delay before the tooltip is shown, in milliseconds.
 */
private const val DEFAULT_TOOLTIP_START_DELAY_MS = 300L
