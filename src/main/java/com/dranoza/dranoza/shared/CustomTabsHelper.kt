/*
 * Binds to the Custom Tabs service of one fixed browser package. Once connected, it creates a
 * session, optionally warms up the browser and hints a likely URL, then passes the session to a
 * caller-supplied setter; a disconnect calls the clear callback. getCustomTabsIntent builds a tab
 * intent on that session, and launch opens it for a URI. The latest connection is kept in a field
 * so that unbind can release it with the same context. A second bind overwrites that field, so
 * only the newest connection can be unbound.
 */
package com.dranoza.dranoza.shared

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import com.zc.android.R

import javax.inject.Inject

/**
 * Only this package is bound; if it is absent, binding finds no service.
 */
private const val CUSTOM_TABS_PACKAGE_NAME = "com.android.chrome"

open class CustomTabsHelper @Inject constructor() {

    /** The connection of the last bindToSession call, kept so that [unbind] can release it. */
    private var connection: CustomTabsServiceConnection? = null

    /**
     * Returns at once with the bind result; the callbacks run later, when the service connects or
     * drops.
     */
    fun bindToSession(
        context: Context,
        prefetchUrl: String?,
        warmUpBrowser: Boolean = true,
        sessionSetterFunction: (CustomTabsSession?) -> Unit,
        sessionClearFunction: () -> Unit
    ): Boolean {
        var client: CustomTabsClient? = null
        val connection: CustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, customTabClient: CustomTabsClient) {
                client = customTabClient
                var session: CustomTabsSession?

                try {
                    // A failure leaves session null, and the setter still receives that null.
                    session = customTabClient.newSession(null)
                } catch (e: RemoteException) {
                    session = null
                }

                if (warmUpBrowser) {
                    try {
                        // Warm-up failures are ignored because warm-up only speeds up a later
                        // launch.
                        customTabClient.warmup(0)
                    } catch (ignored: RemoteException) {
                    }
                }

                // mayLaunchUrl needs a live session, so the hint is skipped when the session is
                // null even if a URL was given.
                if (prefetchUrl != null && session != null) {
                    val prefetchedUri = Uri.parse(prefetchUrl)
                    val extras = Bundle()
                    try {
                        session.mayLaunchUrl(prefetchedUri, extras, null)
                    } catch (ignored: RemoteException) {
                    }
                }
                // Runs after warm-up and the prefetch hint, so the caller never receives the
                // session before those have been requested.
                sessionSetterFunction(session)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                client = null
                // After this the session handed out earlier should no longer be used.
                sessionClearFunction()
            }
        }

        // Gives the connection the application context it builds its client from, then binds with
        // BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY. False means no service was found and neither
        // callback will ever run; the connection must still be released through unbind.
        this.connection = connection
        return CustomTabsClient.bindCustomTabsService(context, CUSTOM_TABS_PACKAGE_NAME, connection)
    }

    /** Unbinds the last bindToSession connection from the context it was bound with. */
    fun unbind(context: Context) {
        // Clearing the field makes a repeated unbind a no-op.
        connection?.let { context.unbindService(it) }
        connection = null
    }

    fun getCustomTabsIntent(
        context: Context,
        session: CustomTabsSession?
    ): CustomTabsIntent {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(context.getColor(R.color.color_text_brand) or -0x01000000)
            .build()

        val intentBuilder = CustomTabsIntent.Builder(session)

        intentBuilder.setDefaultColorSchemeParams(colorSchemeParams)

        val backImg = BitmapFactory.decodeResource(
            context.resources,
            com.dranoza.dranoza.R.drawable.ic_arrow_back
        )

        intentBuilder.setCloseButtonIcon(backImg)
        intentBuilder.setShowTitle(true)

        return intentBuilder.build()
    }

    fun launch(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri) {
        // The intent is reused and its data is overwritten on each launch.
        customTabsIntent.intent.let { intent ->
            intent.data = uri
            context.startActivity(intent, customTabsIntent.startAnimationBundle)
        }
    }
}
