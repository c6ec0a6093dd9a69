package com.dranoza.dranoza.ui.feedback

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.home.INSTALL_APP_URL
import javax.inject.Inject

/**
 * Sends the member to the store listing after they agreed to rate the app.
 */
class FeedbackHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val intentHelper: IntentHelper,
    private val tracker: Tracker
) {

    /**
     * Opens the listing in the store app; without one, the listing opens in a browser.
     */
    fun openGooglePlayForRating(activity: Activity) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(INSTALL_APP_URL))
        val intent = if (intentHelper.isIntentSafe(storeIntent)) {
            storeIntent
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(INSTALL_APP_URL.replace("market://", PLAY_STORE_WEB_URL)))
        }
        if (intentHelper.isIntentSafe(intent)) {
            activity.startActivity(intent)
        }
    }
}

private const val PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/"
