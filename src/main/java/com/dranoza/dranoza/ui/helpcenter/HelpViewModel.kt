package com.dranoza.dranoza.ui.helpcenter

/**
 * A two-letter country code in the same form as homeCountryISO.
 */
private const val HELP_COUNTRY_DEFAULT = "US"
