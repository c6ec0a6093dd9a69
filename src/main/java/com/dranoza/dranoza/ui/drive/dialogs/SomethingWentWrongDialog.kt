/*
 * Error dialog with a fixed title, a caller-supplied or default message and only the affirmative
 * button, whose handleAction does nothing.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseDialogFragment

private const val MESSAGE_KEY = "MESSAGE_KEY"

class SomethingWentWrongDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(message: String) = SomethingWentWrongDialog().apply {
            arguments = Bundle().apply {
                putSerializable(MESSAGE_KEY, message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.something_went_wrong_title))
        // Falls back to the default cellular error text when the bundle has no string under
        // MESSAGE_KEY; requireArguments throws if no arguments were set at all.
        setMessage(requireArguments().getString(MESSAGE_KEY) ?: getString(R.string.cellular_something_went_wrong_message))
        setAffirmative(R.string.got_it)
        hideNegativeButton()
    }

    override fun handleAction() = Unit
}
