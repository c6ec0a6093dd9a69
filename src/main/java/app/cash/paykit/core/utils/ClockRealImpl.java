package app.cash.paykit.core.utils;

import java.util.concurrent.TimeUnit;

/**
 * Caution: calling [currentTimeInMicroseconds()] twice is NOT guaranteed to result in a positive time
 * span, since it is based on the wall clock.
 */
public final class ClockRealImpl {
   public static long currentTimeInMicroseconds() {
    // Milliseconds scaled up, so 1500 ms becomes 1500000 µs and the last three digits are always
    // zero.
    return TimeUnit.MICROSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
  }
}
