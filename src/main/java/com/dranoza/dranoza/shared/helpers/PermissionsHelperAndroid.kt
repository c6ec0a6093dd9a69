/*
 * Implements PermissionsHelper on the Android permission APIs, reaching every platform call
 * through the replaceable systemApi. A state check combines three things: checkSelfPermission, the
 * system's rationale answer, and a per-permission "already requested" boolean kept in the
 * PERMISSIONS_PREFS SharedPreferences file. The suspend requests wrap a PermissionsCallback around
 * a cancellable continuation and give the PermissionsRequest to a prompter or post it on an event.
 * They stay suspended until whoever receives the request calls the callback. The result-code
 * requests ask the system only for permissions not yet granted, and setRequestedFlag records the
 * answer and clears the shared in-progress flag.
 */
package com.dranoza.dranoza.shared.helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.dranoza.shared.PermissionsCallback
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.PromptsUserForPermissions
import com.dranoza.dranoza.shared.PromptsUserForPermissionsViaSettings
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PermissionsHelperAndroid : PermissionsHelper {

    /**
     * The object is a process-wide singleton, so assigning another SystemApi here changes what
     * every method of it does.
     */
    var systemApi: SystemApi = AndroidApi()

    override fun anyDenied(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { permissionDenied(activity, it) }

    override fun anyPermanentlyDenied(activity: Activity, vararg permissions: String) =
        permissions.any { permissionPermanentlyDenied(activity, it) }

    /**
     * Precedence is decided per set: one permanently denied permission outweighs a denied one. A
     * set with some granted and the rest never requested (no rationale, no saved flag) gives
     * NOT_REQUESTED. An empty array gives ALL_GRANTED, because all on an empty array is true.
     */
    override fun getPermissionsState(activity: Activity, vararg permissions: String): PermissionsState =
        when {
            anyPermanentlyDenied(activity, *permissions) -> PermissionsState.PERMANENTLY_DENIED
            anyDenied(activity, *permissions) -> PermissionsState.DENIED
            granted(activity, *permissions) -> PermissionsState.ALL_GRANTED
            else -> PermissionsState.NOT_REQUESTED
        }

    override fun granted(context: Context, vararg permissions: String): Boolean =
        permissions.all { permissionGranted(context, it) }

    /**
     * The lambdas run on every report, but the continuation is resumed at most once.
     */
    private fun createPermissionsCallback(onApprove: (() -> Unit)?, onDeny: (() -> Unit)?, continuation: CancellableContinuation<PermissionsState>) =
        object : PermissionsCallback {
            override fun permissionsRequestCompleted(permissionsState: PermissionsState) {
                when (permissionsState) {
                    PermissionsState.ALL_GRANTED -> onApprove
                    else -> onDeny
                }?.invoke()
                // Resuming a continuation twice throws IllegalStateException. A cancelled
                // continuation also counts as completed, so late reports only run the lambdas.
                if (!continuation.isCompleted) {
                    continuation.resume(permissionsState)
                }
            }
        }

    /**
     * Nothing here times out: if the requester never calls the callback, the coroutine stays
     * suspended until it is cancelled, and cancelling it does not take back the request already
     * handed over.
     */
    override suspend fun requestPermissions(
        permissionsRequester: PromptsUserForPermissions,
        permissions: Array<String>,
        onApprove: (() -> Unit)?,
        onDeny: (() -> Unit)?,
    ): PermissionsState = suspendCancellableCoroutine { continuation ->
        val callback = createPermissionsCallback(onApprove, onDeny, continuation)
        val request = PermissionsRequest(callback, permissions)
        permissionsRequester.requestPermissions(request)
    }

    override suspend fun requestPermissionsInSettings(
        goToSettingsAction: CompletableLiveEvent<PermissionsRequest>,
        permissions: Array<String>,
        onApprove: (() -> Unit)?,
        onDeny: (() -> Unit)?,
    ): PermissionsState = suspendCancellableCoroutine { continuation ->
        val callback = createPermissionsCallback(onApprove, onDeny, continuation)
        val request = PermissionsRequest(callback, permissions)
        // This resumes only when an observer of the event takes the request and calls its
        // callback.
        goToSettingsAction.postValue(request)
    }

    override suspend fun requestPermissionsViaSettings(
        permissionsRequester: PromptsUserForPermissionsViaSettings,
        permissions: Array<String>,
        onApprove: (() -> Unit)?,
        onDeny: (() -> Unit)?,
    ): PermissionsState = suspendCancellableCoroutine { continuation ->
        val callback = createPermissionsCallback(onApprove, onDeny, continuation)
        val request = PermissionsRequest(callback, permissions)
        permissionsRequester.requestPermissionsViaSettings(request)
    }

    override suspend fun requestPermissionsViaSystemDialog(
        requestPermissionsAction: CompletableLiveEvent<PermissionsRequest>,
        permissions: Array<String>,
        onApprove: (() -> Unit)?,
        onDeny: (() -> Unit)?,
    ): PermissionsState = suspendCancellableCoroutine { continuation ->
        val callback = createPermissionsCallback(onApprove, onDeny, continuation)
        val request = PermissionsRequest(callback, permissions)
        requestPermissionsAction.postValue(request)
    }

    override fun setRequestedFlag(context: Context, permissions: Array<String>) {
        // Called with the result of a system request, so that request is over.
        setPermissionsRequestInProgress(false)
        // Each permission gets its own key, made from the prefix plus the permission name, for
        // example PREF_KEY_HAS_REQUESTED_PERM_android.permission.CAMERA.
        // permissionPermanentlyDenied requires this to be true.
        permissions.forEach { permission ->
            savePreference(context, "$PREF_KEY_HAS_REQUESTED_PERM$permission", true)
        }
    }

    override fun requestPermissions(fragment: Fragment, requestResultCode: Int, vararg allRequiredPermissions: String) {
        // Unlike the Activity overload, this leaves the in-progress flag untouched. The !! throws
        // NullPointerException when the fragment has no activity.
        systemApi.requestPermissions(fragment, getNotGrantedPermissions(fragment.activity!!, allRequiredPermissions), requestResultCode)
    }

    override fun requestPermissions(activity: Activity, requestResultCode: Int, vararg allRequiredPermissions: String) {
        val notGranted = getNotGrantedPermissions(activity, allRequiredPermissions)
        // The flag is raised only when at least one permission is missing. setRequestedFlag lowers
        // it when the result arrives, and notAlreadyInTheMiddleOfRequestingPermissions reads it.
        if (notGranted.isNotEmpty()) setPermissionsRequestInProgress(true)
        systemApi.requestPermissions(activity, notGranted, requestResultCode)
    }

    /**
     * Order is kept: for CAMERA and WRITE_EXTERNAL_STORAGE with CAMERA already granted, the result
     * is just WRITE_EXTERNAL_STORAGE.
     */
    private fun getNotGrantedPermissions(activity: Activity, allRequiredPermissions: Array<out String>) =
        allRequiredPermissions.filter { permission -> permissionStillNotGranted(activity, permission) }.toTypedArray()

    private fun getPreference(context: Context, key: String, defaultValue: Boolean) =
        systemApi.getPreference(context, key, defaultValue)

    private fun hasRequestedPermission(context: Context, it: String) =
        getPreference(context, "$PREF_KEY_HAS_REQUESTED_PERM$it", false)

    /**
     * The system answers true after a refusal where the user did not choose to stop being asked,
     * which is what counts as DENIED here.
     */
    private fun permissionDenied(activity: Activity, permission: String): Boolean =
        systemApi.shouldShowRequestPermissionRationale(activity, permission)

    private fun permissionGranted(context: Context, permission: String): Boolean =
        systemApi.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // Requested before, still not granted and the system no longer offers a rationale
    private fun permissionPermanentlyDenied(activity: Activity, permission: String): Boolean =
        hasRequestedPermission(activity, permission) &&
                permissionStillNotGranted(activity, permission) &&
                shouldNotEvenBotherShowingRationale(activity, permission)

    private fun permissionStillNotGranted(activity: Activity, permission: String) =
        !permissionGranted(activity, permission)

    private fun savePreference(context: Context, key: String, value: Boolean) {
        systemApi.savePreference(context, key, value)
    }

    private fun shouldNotEvenBotherShowingRationale(activity: Activity, permission: String) =
        !systemApi.shouldShowRequestPermissionRationale(activity, permission)

    class AndroidApi : SystemApi {
        override fun checkSelfPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission)

        override fun getPreference(
            context: Context,
            key: String,
            defaultValue: Boolean
        ): Boolean = context.getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE)
            .getBoolean(key, defaultValue)

        override fun requestPermissions(
            activity: Activity,
            permissions: Array<String>,
            requestResultCode: Int
        ) = ActivityCompat.requestPermissions(activity, permissions, requestResultCode)

        override fun savePreference(context: Context, key: String, value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE)
            sharedPreferences.edit().apply {
                putBoolean(key, value)
                // apply() updates the in-memory map at once and writes to disk in the background,
                // so a getPreference that follows already sees the value.
                apply()
            }
        }

        override fun shouldShowRequestPermissionRationale(activity: Activity, permission: String) =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        override fun requestPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            requestResultCode: Int
        ) = fragment.requestPermissions(permissions, requestResultCode)
    }

    interface SystemApi {
        fun checkSelfPermission(context: Context, permission: String): Int
        fun getPreference(context: Context, key: String, defaultValue: Boolean): Boolean
        fun requestPermissions(activity: Activity, permissions: Array<String>, requestResultCode: Int)
        fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestResultCode: Int)
        fun savePreference(context: Context, key: String, value: Boolean)
        fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean
    }
}
