/*
 * Shows a full-screen, non-cancelable alert dialog that asks the user to accept or reject updated
 * terms, with two link views that open the agreement and privacy URLs. Those URLs reach the dialog
 * only through the arguments Bundle that newInstance fills. Every user action is forwarded to a
 * TermsDialogHost, which is the parent fragment if there is one and otherwise the activity. If
 * that object does not implement the interface, the action is silently dropped. Link clicks record
 * a tracking event, tell the host the dialog is being cancelled, and then ask it to open the
 * stored URL in a browser.
 */
package com.dranoza.dranoza.ui.account

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogTermsBinding
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class TermsDialog: Hilt_TermsDialog() {

    @Inject
    lateinit var tracker: Tracker

    companion object {
        /**
         * A null URL is stored as null and later reaches redirectToBrowser as an empty string.
         */
        fun newInstance(memberAgreementUrl: String?, privacyNoticeUrl:String?): TermsDialog {
            return TermsDialog().apply {
                val args = Bundle()
                args.putString(MEMBER_AGREEMENT_URL_KEY, memberAgreementUrl)
                args.putString(PRIVACY_NOTICE_URL_KEY, privacyNoticeUrl)
                arguments = args
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun inflatePanel() : View {
        val binding =  DialogTermsBinding.inflate(requireActivity().layoutInflater)
        with(binding) {
            // The listeners are attached here because the binding is not kept as a field.
            contractLink.setOnClickListener {
                openContractLink()
            }
            privacyLink.setOnClickListener {
                openPrivacyLink()
            }
        }
        return binding.root
    }

    fun openContractLink() {
        tracker.track(Tracker.TrackableAction.VIEW_CONTRACT_ACTION, EventAttribute.Attribute.SOURCE_AGREEMENT_AND_POLICY_DIALOG)
        openUrl(MEMBER_AGREEMENT_URL_KEY)
    }

    fun openPrivacyLink() {
        tracker.track(Tracker.TrackableAction.VIEW_PRIVACY_POLICY_ACTION, EventAttribute.Attribute.SOURCE_AGREEMENT_AND_POLICY_DIALOG)
        openUrl(PRIVACY_NOTICE_URL_KEY)
    }

    private fun openUrl(urlKey: String) {
        // A dialog nested in a fragment reports to that fragment. Only a top-level dialog reports
        // to its activity.
        val host =  if (parentFragment == null) {
            activity as? TermsDialogHost
        } else {
            parentFragment as? TermsDialogHost
        }
        // The cancel notification is sent before the redirect, so the host learns the dialog is
        // closing before the browser is opened.
        host?.onCancelTermsDialog()
        // The stored value is looked up by the given key, so a missing argument becomes "".
        host?.redirectToBrowser(arguments?.getString(urlKey).orEmpty())
    }

    private fun rejectTermsAgreement() {
        val host =  if (parentFragment == null) {
            activity as? TermsDialogHost
        } else {
            parentFragment as? TermsDialogHost
        }
        host?.rejectTermsAgreement()
    }

    private fun requestTermsAgreement() {
        val host =  if (parentFragment == null) {
            activity as? TermsDialogHost
        } else {
            parentFragment as? TermsDialogHost
        }
        host?.requestTermsAgreement()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this off, back presses and outside touches cannot dismiss the dialog, so only the
        // two buttons resolve it.
        isCancelable = false
        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_Login_Dialog)
            .setTitle(R.string.policy_updates_dialog_title)
            .setPositiveButton(R.string.accept_policy_updates) { _, _ ->
                requestTermsAgreement()
            }
            .setNegativeButton(R.string.disagree_with_updated_policies) { _, _ ->
                rejectTermsAgreement()
            }
            .setView(inflatePanel())
            .create()
        // When the dialog is shown, focus moves to its content view.
        dialog.setOnShowListener {
            val el = dialog.findViewById<View>(android.R.id.content)
            el.isFocusable = true
            el.isFocusableInTouchMode = true
            el.requestFocus()
        }
        return dialog
    }

    /**
     * Pausing also reports a cancel, so the host can receive onCancelTermsDialog more than once,
     * for example from openUrl and then here.
     */
    override fun onPause() {
        super.onPause()
        val host =  if (parentFragment == null) {
            activity as? TermsDialogHost
        } else {
            parentFragment as? TermsDialogHost
        }
        host?.onCancelTermsDialog()
    }
}

/**
 * These keys are shared by newInstance, which writes the arguments, and openUrl, which reads them.
 */
private const val MEMBER_AGREEMENT_URL_KEY = "MEMBER_AGREEMENT_URL_KEY"
private const val PRIVACY_NOTICE_URL_KEY = "PRIVACY_NOTICE_URL_KEY"
