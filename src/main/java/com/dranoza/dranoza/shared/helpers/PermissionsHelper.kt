/*
 * Declares the permissions contract. It has checks that classify a set of permissions, and suspend
 * requests that hand a PermissionsRequest to a prompter or a CompletableLiveEvent and resume with
 * the resulting PermissionsState. It also has requests that send a result code back to an Activity
 * or Fragment. After the system answers one of those, setRequestedFlag should be called so that
 * later checks can tell a permission that was never requested from one that is permanently denied.
 */
package com.dranoza.dranoza.shared.helpers

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.PromptsUserForPermissions
import com.dranoza.dranoza.shared.PromptsUserForPermissionsViaSettings

interface PermissionsHelper {

    fun anyDenied(activity: Activity, vararg permissions: String): Boolean

    fun anyPermanentlyDenied(activity: Activity, vararg permissions: String): Boolean

    fun getPermissionsState(activity: Activity, vararg permissions: String): PermissionsState

    fun granted(context: Context, vararg permissions: String): Boolean

    /**
     * In PermissionsHelperAndroid this suspends until the request's callback reports a state;
     * onApprove runs only for ALL_GRANTED and onDeny runs for every other state.
     */
    suspend fun requestPermissions(
        permissionsRequester: PromptsUserForPermissions,
        permissions: Array<String>,
        onApprove: (() -> Unit)? = null,
        onDeny: (() -> Unit)? = null,
    ): PermissionsState

    suspend fun requestPermissionsInSettings(
        goToSettingsAction: CompletableLiveEvent<PermissionsRequest>,
        permissions: Array<String>,
        onApprove: (() -> Unit)? = null,
        onDeny: (() -> Unit)? = null,
    ): PermissionsState

    suspend fun requestPermissionsViaSettings(
        permissionsRequester: PromptsUserForPermissionsViaSettings,
        permissions: Array<String>,
        onApprove: (() -> Unit)? = null,
        onDeny: (() -> Unit)? = null,
    ): PermissionsState

    suspend fun requestPermissionsViaSystemDialog(
        requestPermissionsAction: CompletableLiveEvent<PermissionsRequest>,
        permissions: Array<String>,
        onApprove: (() -> Unit)? = null,
        onDeny: (() -> Unit)? = null,
    ): PermissionsState

    fun requestPermissions(
        activity: Activity,
        requestResultCode: Int,
        vararg allRequiredPermissions: String,
    )

    fun requestPermissions(
        fragment: Fragment,
        requestResultCode: Int,
        vararg allRequiredPermissions: String,
    )

    fun setRequestedFlag(context: Context, permissions: Array<String>)
}
