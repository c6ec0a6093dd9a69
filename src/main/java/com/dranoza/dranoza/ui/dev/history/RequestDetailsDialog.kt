/*
 * Shows one RequestDetails in a dialog, with a copy button for each field and a share button for
 * the full description. newInstance stores the details in the fragment arguments under
 * DETAILS_BUNDLE_KEY, and details reads them back on every access. The dialog must therefore be
 * created through newInstance before its view exists. onViewCreated fills the fields and wires
 * every button to the injected sharingHelper.
 */
package com.dranoza.dranoza.ui.dev.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.R
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestDetailsDialog: Hilt_RequestDetailsDialog() {
    @Inject lateinit var sharingHelper: SharingHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_request_details, container, false)

    /**
     * Deserializes from the arguments on every read; the !! throws if the dialog was not built
     * through newInstance.
     */
    val details: RequestDetails
        get() = arguments!!.getSerializable(DETAILS_BUNDLE_KEY) as RequestDetails

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.method).text = details.method
        requireView().findViewById<EditText>(R.id.url).setText(details.url)
        // A pending request has a null code, which shows and copies as the text "null".
        requireView().findViewById<EditText>(R.id.response_code).setText(details.responseCode.toString())
        requireView().findViewById<EditText>(R.id.mdc).setText(details.mdc)
        requireView().findViewById<EditText>(R.id.logs).setText(details.kibanaUrl)

        requireView().findViewById<ImageButton>(R.id.copy_url).setOnClickListener {
            sharingHelper.copyPlainText(details.fullRequest)
        }
        requireView().findViewById<ImageButton>(R.id.copy_response_code).setOnClickListener {
            sharingHelper.copyPlainText(details.responseCode.toString())
        }
        requireView().findViewById<ImageButton>(R.id.copy_mdc).setOnClickListener {
            // Copies an empty string when no correlation id was received.
            sharingHelper.copyPlainText(details.mdc.orEmpty())
        }
        requireView().findViewById<ImageButton>(R.id.copy_logs).setOnClickListener {
            sharingHelper.copyPlainText(details.kibanaUrl)
        }
        requireView().findViewById<Button>(R.id.share_details).setOnClickListener {
            // Throws if the fragment is no longer attached to an activity when tapped.
            sharingHelper.sharePlainText(activity!!, details.detailedDescription)
        }
        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Putting the details in arguments lets the framework restore them when it recreates the
         * fragment.
         */
        fun newInstance(details: RequestDetails): RequestDetailsDialog = RequestDetailsDialog().apply {
            arguments = Bundle().apply {
                putSerializable(DETAILS_BUNDLE_KEY, details)
            }
        }
    }
}
