package com.dranoza.dranoza.ui.search

/**
 * Slider moves in steps of 25 percent, so 0 to 100 gives five stops: 0, 25, 50, 75 and 100.
 */
const val SLIDER_INCREMENT_PERCENT = 25
