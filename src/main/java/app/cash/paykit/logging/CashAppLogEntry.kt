package app.cash.paykit.logging

/** Encapsulates a log entry. */
public data class CashAppLogEntry(
  val level: Int,
  val tag: String,
  val msg: String,
  val throwable: Throwable?
)
