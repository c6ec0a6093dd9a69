/*
 * Builds Moshi instances with an Instant adapter and one of two PiiString adapters, chosen by the
 * redact flag.
 */
package app.cash.paykit.core.network

import app.cash.paykit.core.models.pii.PiiString
import app.cash.paykit.core.network.adapters.InstantAdapter
import app.cash.paykit.core.network.adapters.PiiStringClearTextAdapter
import app.cash.paykit.core.network.adapters.PiiStringRedactAdapter
import com.squareup.moshi.Moshi
import kotlinx.datetime.Instant

/** Provides a default Moshi instance. */
public object MoshiProvider {
  /**
   * Exactly one PiiString adapter is registered per instance; redact defaults to false, so callers
   * get the clear-text adapter unless they pass true.
   */
  public fun provideDefault(redact: Boolean = false): Moshi {
    return Moshi.Builder()
      .apply {
        add(Instant::class.java, InstantAdapter())
        if (redact) {
          add(PiiString::class.java, PiiStringRedactAdapter())
        } else {
          add(PiiString::class.java, PiiStringClearTextAdapter())
        }
      }
      .build()
  }
}
