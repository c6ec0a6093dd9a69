/*
 * Shows a modal notice that a memo is required, with a body filled in from a hint in the fragment
 * arguments. Only an affirmative OK button is set, and handleAction tells the host activity
 * through OnMemoListener. Instances must come from newInstance, because onCreate requires the
 * arguments it sets.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseDialogFragment

class MemoRequiredDialog : BaseDialogFragment() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.memo_required_title)
        setTitle(title)
        // Only newInstance sets the arguments, so a dialog created any other way throws here.
        val body = getString(R.string.memo_required_body, arguments!!.getString(BUNDLE_MEMO_HINT))
        setMessage(body)
        setAffirmative(android.R.string.ok)
        hideNegativeButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog don't dismiss it, so it stays open until its button is used.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * The host activity must implement OnMemoListener, or this cast throws.
     */
    override fun handleAction() {
        (activity as OnMemoListener).onDialogDismissed()
    }

    companion object Creator {
        fun newInstance(memoHint: String): MemoRequiredDialog {
            val dialog = MemoRequiredDialog()
            val args = Bundle()
            args.putString(BUNDLE_MEMO_HINT, memoHint)
            dialog.arguments = args
            return dialog
        }
    }
}
