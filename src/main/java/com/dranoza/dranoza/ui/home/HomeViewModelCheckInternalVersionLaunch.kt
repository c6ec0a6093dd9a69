/*
 * Asks the view model for the internal-version update requirement and turns the result into
 * exactly one action: a log line, a user message, or navigation to the unsupported-version screen.
 * Anything thrown along the way goes to the optional error callback.
 */
package com.dranoza.dranoza.ui.home

import com.fullstory.FS
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.InternalVersionUpdateRequirements
import kotlinx.coroutines.CoroutineScope

/**
 * Checks whether this internal build must be updated and either shows why the check failed
 * or navigates to the unsupported-version screen. Failures are handed to [onError];
 * [onFinally] runs in every case.
 */
class HomeViewModelCheckInternalVersionLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val requirements = viewModel.getInternalVersionUpdateRequirement.invoke()
            when (requirements) {
                // The no-update and not-internal cases are handled the same way: only an info log
                // is written, with no message and no navigation.
                InternalVersionUpdateRequirements.NoUpdateRequired,
                InternalVersionUpdateRequirements.NotInternalVersion -> {
                    FS.log_i("CarShare", "no update required")
                }
                is InternalVersionUpdateRequirements.Undetermined -> {
                    // The reason is passed as the format argument to the cannot_check_version
                    // string resource.
                    val message = viewModel.resourceHelper.getString(R.string.cannot_check_version, requirements.reason)
                    viewModel.showMessage(message)
                }
                is InternalVersionUpdateRequirements.UpdateRequired -> {
                    // For example, current version 1.2 and required version 1.3 give "This app is
                    // version 1.2. Required version is 1.3".
                    val message = "This version needs to be updated. This app is version " +
                        requirements.currentVersion + ". Required version is " + requirements.requiredVersion
                    viewModel.doNavigationRequest(UnsupportedVersionNavigationRequest(message, requirements.downloadUrl))
                }
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            // This also runs when onError itself throws.
            onFinally?.invoke()
        }
    }
}
