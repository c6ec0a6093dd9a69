package com.dranoza.dranoza.helpers.reporting

import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import java.io.File

internal const val REPORT_MANAGER_CONDITION_REPORTING_VERSION = 2
internal const val OTHER_CATEGORY_ID = "other_condition"
internal const val MINIMAL_PROGRESS_FOR_SUBMIT = 70
internal const val START_TIMER_VALUE = 600
internal const val MIN_POSITIVE_RATING_VALUE = 4
private val TAG = ReportManager::class.java.simpleName

/**
 * Photos that share a file collapse into one entry, and the last photo's timestamp wins.
 */
internal fun List<PhotoData>.toSubmissionMap(): Map<File, String> {
    return associate { Pair(it.file, it.timeStamp) }
}
