/*
 * Wraps the AppsFlyer SDK singleton for the app. The SDK is started once, when this singleton is
 * constructed, with the application and a key from resources. After that, calls set or clear the
 * customer user ID and log events against the same application.
 */
package com.dranoza.dranoza.tracking

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.dranoza.dranoza.R
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

private val TAG = AppsFlyerHelper::class.java.simpleName

@Singleton
class AppsFlyerHelper @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Assumes the injected application context is an Application, which start and logEvent take.
     */
    private val application = context as Application

    init {
        AppsFlyerLib.getInstance().start(application, context.getString(R.string.apps_flyer_key))
    }

    fun clearCustomerId() {
        AppsFlyerLib.getInstance().setCustomerUserId(null)
    }

    fun setCustomerId(customerId: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerId)
    }

    fun setCustomerIdIfAvailable(sessionManager: SessionManager) {
        // With no valid auth session the previously set ID is left as it is, so logout needs
        // clearCustomerId.
        if (sessionManager.isAuthSessionValid()) {
            setCustomerId(sessionManager.userId)
        }
    }

    fun trackEvent(eventName: String, attributes: Map<String, Any> = emptyMap()) {
        AppsFlyerLib.getInstance().logEvent(application, eventName, attributes)
    }
}
