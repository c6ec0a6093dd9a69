/*
 * These are helpers shared by the help center workers. The debug function ignores its message, and
 * idData stores an id under the key "ID".
 */
package com.dranoza.dranoza.api.helpcenter

import androidx.work.Data
import androidx.work.workDataOf

private const val TAG = "HelpCenterDownloadWorkers"
private const val ID = "ID"
private const val INITIAL_DELAY_MS = 300L

internal fun debug(logStatement: String) {}

fun idData(id: Long): Data =
  workDataOf(ID to id)
