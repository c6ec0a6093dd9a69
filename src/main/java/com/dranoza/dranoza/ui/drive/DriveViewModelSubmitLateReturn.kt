/*
 * Posts a driver delay status request and hands the result, with the chosen late-return option, to
 * handleDelayStatusResult. Throwables go to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.bridge.ApiDriverDelayStatusRequest
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn

internal suspend fun DriveViewModel.submitLateReturn(
  onError: (Throwable.() -> Unit)? = null,
  onFinally: (() -> Unit)? = null,
  request: ApiDriverDelayStatusRequest,
  selectedOption: LateReturn
) {
  try {
    handleDelayStatusResult(
      driverDelayStatusRepository
        .postDriverDelayStatus(request),
      selectedOption
    )
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
