/*
 * Calls cantFindCarUseCase.stopWaitingForCar, passing any thrown error to onError and always
 * running finally.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.runStopWaitingForCar(onError: ((Throwable) -> Unit)? = null, finally: (() -> Unit)? = null) {
    try {
        cantFindCarUseCase.stopWaitingForCar()
    } catch (error: Throwable) {
        onError?.invoke(error)
    } finally {
        finally?.invoke()
    }
}
