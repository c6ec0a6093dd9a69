/*
 * Search filter constants, exposed to Java through the class SearchFilterFragmentKt.
 */
@file:JvmName("SearchFilterFragmentKt")

package com.dranoza.dranoza.ui.search

private const val ROTATION_ANGLE = 180F
const val SLIDER_INCREMENT_PERCENT = 25

// Search Results Key
const val SEARCH_RESULTS_KEY = "SEARCH_RESULTS_KEY"
