/*
 * Shows a single-button alert whose message is built from a hint the caller passes to newInstance,
 * and tells an OnMemoListener host when its action runs. The hint is stored in the arguments
 * bundle and read back in onCreate through requireArguments, so creating the dialog any other way
 * throws.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.app.Dialog
import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

private const val BUNDLE_MEMO_HINT = "memoHint"

class MemoRequiredDialog : BaseAlertDialogFragment(unmask = true) {

    override fun handleAction() {
        // The parent fragment is checked first. The activity is used only when there is no parent
        // fragment, and with neither the callback is skipped.
        val listener = when {
            parentFragment == null && activity is OnMemoListener -> activity as OnMemoListener
            parentFragment is OnMemoListener -> parentFragment as OnMemoListener
            else -> null
        }

        listener?.onDialogDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.memo_required_title))
        setMessage(getString(R.string.memo_required_body, requireArguments().getString(BUNDLE_MEMO_HINT)))
        setAffirmative(android.R.string.ok)
        hideNegativeButton()
    }

    companion object Creator {
        fun newInstance(memoHint: String) = MemoRequiredDialog().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_MEMO_HINT, memoHint)
            }
        }
    }
}
