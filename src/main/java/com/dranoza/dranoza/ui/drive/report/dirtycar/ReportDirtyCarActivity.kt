package com.dranoza.dranoza.ui.drive.report.dirtycar

import com.dranoza.dranoza.R

private const val DEFAULT_THUMBNAIL_SIZE = 96
private const val VIEW_FLIPPER_STATE_KEY = "VIEW_FLIPPER_STATE_KEY"

internal val IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES = R.string.dirty_car_actionbar_title

/**
 * The check-in view uses an empty string resource, so its toolbar shows no title.
 */
internal val CHECK_IN_VIEW_TOOLBAR_TITLE_RES = R.string.empty_string
private val CHECK_IN_VIEW_ORDINAL = 0
private val IS_THE_CAR_CLEAN_VIEW_ORDINAL = 1
