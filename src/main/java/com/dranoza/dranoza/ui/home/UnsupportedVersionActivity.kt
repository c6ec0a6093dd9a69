/*
 * Shows a blocking screen with a message from the starting intent, or a default string, and an
 * install button. With isRelease true, tapping the button fetches Play Core update info and starts
 * an immediate in-app update when one is available. Otherwise, or when the lookup fails, it opens
 * the download URL in a viewer. A listener registered from onStart to onStop completes the update
 * once it has downloaded and falls back to the download URL if installation fails. The starting
 * intent clears the task, so this screen becomes its only activity.
 */
package com.dranoza.dranoza.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityUnsupportedVersionBinding
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.shared.BaseActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class UnsupportedVersionActivity : BaseActivity() {

    /**
     * Selects the Play update path in the click handler and gates listener registration in onStart
     * and onStop; these uses must agree, or install states would go unheard.
     */
    private val isRelease: Boolean = true

    /**
     * Lazy, so the manager is created on first use, after the activity has a context.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Only DOWNLOADED and FAILED cause any action; the other states are ignored.
     */
    private val installStateUpdateListener =
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    // do nothing on download
                }

                InstallStatus.DOWNLOADED -> {
                    // Installs the downloaded update, which finishes the immediate flow started in
                    // checkForUpdate.
                    appUpdateManager.completeUpdate()
                }

                InstallStatus.INSTALLED -> {
                    // do nothing on install
                }

                InstallStatus.CANCELED -> {
                    // do nothing on cancel
                }
                InstallStatus.FAILED -> {
                    redirectToDownloadUrl()
                }
                else -> {
                    // do nothing by default
                }
            }
        }

    /**
     * Turns the Play Core task callbacks into one suspending call; each listener does its side
     * effect first, then resumes with the info or the task's exception.
     */
    private suspend fun checkForUpdate(appUpdateInfoTask: Task<AppUpdateInfo>) =
        suspendCoroutine<AppUpdateInfo> { continuation ->
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                when (appUpdateInfo.updateAvailability()) {
                    UPDATE_AVAILABLE -> {
                        // Starts a full-screen immediate update under REQUEST_CODE_UPDATE;
                        // progress then arrives through installStateUpdateListener.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this@UnsupportedVersionActivity,
                            REQUEST_CODE_UPDATE
                        )
                    }

                    else -> {
                        // Any availability other than UPDATE_AVAILABLE falls back to the external
                        // download URL.
                        redirectToDownloadUrl()
                    }
                }
                // Resumes after either branch, so the caller gets the info whichever path ran.
                continuation.resume(appUpdateInfo)
            }

            appUpdateInfoTask.addOnFailureListener {
                redirectToDownloadUrl()
                // The redirect has already happened, so runCatching in checkPlayMarketForUpdate
                // discards this exception.
                continuation.resumeWithException(it)
            }
        }

    private fun checkPlayMarketForUpdate() {
        // lifecycleScope cancels the pending wait if the activity is destroyed; the result is
        // ignored because checkForUpdate has already acted on it.
        lifecycleScope.launch {
            runCatching { checkForUpdate(appUpdateManager.appUpdateInfo) }
        }
    }

    /**
     * Set in onCreate so that onResume can hide the up arrow.
     */
    var actionBar: ActionBar? = null

    /**
     * A missing or blank extra, for example "  ", gives the unsupported_version_message string
     * instead.
     */
    private val message: String
        get() = intent.getStringExtra(MINIMUM_SUPPORT_APP_MESSAGE)
            .takeIf { it.isNotNullOrBlank() } ?: getString(R.string.unsupported_version_message)

    /**
     * Only a null extra falls back to INSTALL_APP_URL; unlike message, a blank value is kept as
     * given.
     */
    private val downloadUrl: String
        get() = intent.getStringExtra(DOWNLOAD_URL_EXTRA) ?: INSTALL_APP_URL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView(trackingScreen())
        setTitle(getString(R.string.update_app))
        ActivityUnsupportedVersionBinding.inflate(LayoutInflater.from(this)).apply {
            setContentView(root)
            actionBar = supportActionBar
            installButton.setSingleOnClickListener {
                // isRelease is fixed, so each tap takes the same path.
                when (isRelease) {
                    true -> {
                        checkPlayMarketForUpdate()
                    }
                    else -> {
                        redirectToDownloadUrl()
                    }
                }
            }
            unsupportedVersionText.text = message
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the up arrow stays hidden and this screen offers no way back.
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        if (isRelease) {
            // Paired with the unregister in onStop, so the listener receives install states only
            // while the activity is started.
            appUpdateManager.registerListener(installStateUpdateListener)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isRelease) {
            appUpdateManager.unregisterListener(installStateUpdateListener)
        }
    }

    fun redirectToDownloadUrl() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
    }

    companion object {
        fun getStartingIntent(context: Context, message: String?, downloadUrl: String?) =
            Intent(context, UnsupportedVersionActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK; together they remove the
                // task's existing activities.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Null arguments are stored as null extras, which the message and downloadUrl
                // getters replace with their defaults.
                putExtra(MINIMUM_SUPPORT_APP_MESSAGE, message)
                putExtra(DOWNLOAD_URL_EXTRA, downloadUrl)
            }
    }
}
