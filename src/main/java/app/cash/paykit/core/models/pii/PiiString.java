package app.cash.paykit.core.models.pii;

/**
 * A [String] that contains PII information.
 *
 * [toString] returns the raw value, so use secure formatters on its result to avoid
 * leaking sensitive data.
 *
 * ## Serialization
 *
 * [PiiStringClearTextAdapter] writes the value unredacted.
 *
 * [PiiStringRedactAdapter] writes a placeholder instead of the value.
 */
public final class PiiString {
  /**
   * Starts null, and toString then returns null, so formatting callers must expect that.
   */
  public String value;

  @Override
  public final String toString() {
    return value;
  }
}
