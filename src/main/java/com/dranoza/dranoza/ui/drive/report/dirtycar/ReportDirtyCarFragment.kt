package com.dranoza.dranoza.ui.drive.report.dirtycar

const val RESULT_OK_DIRTY_CAR_REPORT: String = "RESULT_OK_DIRTY_CAR_REPORT"

private const val IS_THE_CAR_CLEAN_VIEW_ORDINAL = 1

/**
 * These ordinals are child indexes in the view flipper and must follow the layout's child order.
 */
private const val CHECK_IN_VIEW_ORDINAL = 0

private const val VIEW_FLIPPER_STATE_KEY = "VIEW_FLIPPER_STATE_KEY"

private const val DEFAULT_THUMBNAIL_SIZE = 96

internal val IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES = com.dranoza.dranoza.R.string.dirty_car_actionbar_title

internal val CHECK_IN_VIEW_TOOLBAR_TITLE_RES = com.dranoza.dranoza.R.string.empty_string
