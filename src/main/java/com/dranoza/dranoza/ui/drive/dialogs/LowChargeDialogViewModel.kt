/*
 * Turns the dialog's button presses into single-shot actions for LowChargeDialogFragment, and
 * opens the policy page from a URL string resource.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class LowChargeDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {
    val confirmBooking = SingleLiveAction()
    val trackNoBooking = SingleLiveAction()
    val dismissDialog = SingleLiveAction()

    /**
     * The host-facing action is raised before the dismissal action, and continueWithBooking keeps
     * the same order.
     */
    fun cancelBooking() {
        trackNoBooking.call()
        dismissDialog.call()
    }

    fun continueWithBooking() {
        confirmBooking.call()
        dismissDialog.call()
    }

    fun showLearnMorePage() {
        openCustomTabsUrl(resourceHelper.getString(R.string.learn_more_policy_url))
    }
}
