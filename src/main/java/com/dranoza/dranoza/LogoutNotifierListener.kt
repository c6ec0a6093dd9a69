/*
 * Callback for LogoutNotifier.collect, called with each emitted LogoutEvent.
 */
package com.dranoza.dranoza

import com.dranoza.dranoza.events.LogoutEvent

interface LogoutNotifierListener {
  fun invoke(event: LogoutEvent)
}
