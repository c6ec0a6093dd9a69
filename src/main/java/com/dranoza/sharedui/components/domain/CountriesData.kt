package com.dranoza.sharedui.components.domain

/**
 * The countries read from the country information file, in file order.
 */
data class CountriesData(val data: List<Country>)
