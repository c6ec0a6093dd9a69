/*
 * Spinner positions: 0 is the from-optimizely entry, and variant keys start at 1.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

internal const val FIRST_ENUM_OPTION_POSITION = 1
internal const val FROM_OPTIMIZELY_POSITION = 0
internal const val FROM_OPTIMIZELY_TEXT = "from optimizely"
