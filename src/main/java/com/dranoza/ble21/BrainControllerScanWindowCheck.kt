/*
 * A one-argument function whose work depends on kind. Kind 0 tests a scan timestamp against the
 * controller's scan limit window. Other kinds write time into the workspec row whose id is target:
 * kind 1 sets schedule_requested_at and returns the changed row count, and the rest set
 * last_enqueue_time and return Unit.
 */
package com.dranoza.ble21

import androidx.sqlite.SQLiteConnection

class BrainControllerScanWindowCheck(
   private val target: Any?,
   private val kind: Int,
   private val time: Long,
) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> {
            val controller = target as BrainController
            // True for scan timestamps that fall outside the scan limit window
            return (p1 as Long) < time - controller.config.scanLimitWindowMilliSeconds
         }

         1 -> {
            val workSpecId = target as String
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?")
            val totalChangedRows: Int
            // The finally closes the statement even when binding or stepping throws; the changed
            // row count is read before it closes.
            try {
               statement.bindLong(1, time)
               statement.bindText(2, workSpecId)
               statement.step()
               totalChangedRows = getTotalChangedRows(connection)
            } finally {
               statement.close()
            }
            return totalChangedRows
         }

         else -> {
            val workSpecId = target as String
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?")
            try {
               statement.bindLong(1, time)
               statement.bindText(2, workSpecId)
               statement.step()
            } finally {
               statement.close()
            }
            return Unit
         }
      }
   }
}
