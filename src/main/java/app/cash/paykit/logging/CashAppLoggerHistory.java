package app.cash.paykit.logging;

import java.util.LinkedList;

public final class CashAppLoggerHistory {
  public final LinkedList<CashAppLogEntry> history = new LinkedList<CashAppLogEntry>();

  /**
   * Adds the log entry to the history. If the size of the history exceeds
   * 5000, it drops the first entry in the history to cap the size of the history.
   */
  public void log(CashAppLogEntry logEntry) {

    LinkedList<CashAppLogEntry> history = this.history;
    history.add(logEntry);

    int historySize = 5000;
    int size = history.size();
    // Checked on every add, so the list is never longer than 5000 after a call, and the oldest
    // entry goes first.
    if (size > historySize) {
      history.removeFirst();
    }
  }
}
