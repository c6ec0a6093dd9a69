/*
 * String constants; FILTER_SELECTED_RESULT_KEY names the fragment result delivering selected
 * filters.
 */
package com.dranoza.dranoza.ui.book.filter

const val ALL_VEHICLES_ID = "ALL_VEHICLES_ID"
const val FILTER_SELECTED_RESULT_KEY = "FILTER_SELECTED_RESULT_KEY"
