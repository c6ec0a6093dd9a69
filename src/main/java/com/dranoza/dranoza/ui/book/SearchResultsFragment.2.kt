package com.dranoza.dranoza.ui.book

/**
 * One fixed tag lets the same sheet be found again by name.
 */
const val SEARCH_CHOICE_SHEET_TAG = "SEARCH_CHOICE_SHEET_TAG"

/**
 * The unit is decided where the value is applied.
 */
const val MAP_TOP_PADDING = 53
