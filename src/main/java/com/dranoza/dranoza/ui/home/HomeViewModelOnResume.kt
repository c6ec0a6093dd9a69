package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker

/**
 * Checks for app updates when the home screen becomes visible (onResume lifecycle).
 *
 * Fetches update data and posts it to the UI only if an update is actually needed,
 * tracking that the update version dialog is shown. Failures are passed to the error
 * callback and the finally callback is always executed.
 */
internal suspend fun HomeViewModel.checkAppUpdateOnResume(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        appUpdateHelper.fetchUpdateData().let {
            // A NONE update posts nothing, so observers only receive updates that need a dialog.
            if (it.updateType != UpdateType.NONE) {
                // Tracking runs first; if it throws, nothing is posted and onError receives that
                // exception.
                tracker.track(
                    Tracker.TrackableAction.UPDATE_VERSION_DIALOG_SHOWN,
                    EventAttribute.Attribute.SOURCE_SEARCH_SCREEN
                )
                appUpdateEvent.postValue(it)
            }
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
