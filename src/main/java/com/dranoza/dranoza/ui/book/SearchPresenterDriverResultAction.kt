/*
 * Rx callback that, when the push-settings lookup succeeds, logs the driver id next to the
 * marketing flag. Any other result is dropped without logging.
 */
package com.dranoza.dranoza.ui.book

import android.util.Log
import com.dranoza.dranoza.api.repositories.PushSettingsResult
import rx.functions.Action1

internal class SearchPresenterDriverResultAction(private val driverId: String?) : Action1<PushSettingsResult> {
    override fun call(pushSettingsResult: PushSettingsResult) {
        if (pushSettingsResult is PushSettingsResult.Success) {
            val pushSettings = pushSettingsResult.pushSettings
            // A null driverId is logged as the text null.
            Log.d("DynamoDBHelper", "$driverId ${pushSettings.marketing}")
        }
    }
}
