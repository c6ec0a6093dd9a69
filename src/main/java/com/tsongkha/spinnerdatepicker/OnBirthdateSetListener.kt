/*
 * Receives the chosen birth date as a LocalDate, or a cancellation.
 */
package com.tsongkha.spinnerdatepicker

import org.joda.time.LocalDate

interface OnBirthdateSetListener {
  fun onBirthdateSet(date: LocalDate)
  fun onBirthdateCancel()
}
