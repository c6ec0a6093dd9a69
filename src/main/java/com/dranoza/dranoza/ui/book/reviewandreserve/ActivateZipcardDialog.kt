/*
 * Confirmation dialog asking to activate a zipcard. Its two buttons call back into the hosting
 * activity, which must implement ActivateZipcardDialogHost.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseDialogFragment

class ActivateZipcardDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.activate_zipcard_title))
        setMessage(getString(R.string.activate_zipcard_message))
        setAffirmative(R.string.activate_zipcard_affirmative)
        setDismissive(R.string.dialog_dismiss)
    }

    /**
     * Both handlers cast activity directly, so they expect an attached activity that implements
     * the host.
     */
    override fun handleAction() = (activity as ActivateZipcardDialogHost).onActivateZipcardActivateButtonClicked()

    override fun handleNegativeAction() = (activity as ActivateZipcardDialogHost).onActivateZipcardDismissButtonClicked()

    companion object {
        fun newInstance() = ActivateZipcardDialog()
    }
}
