/*
 * Shows a bottom sheet whose title, three guideline lines and continue-button label come from a
 * GuidelinesResources value that newInstance serializes into the fragment arguments, so the value
 * is kept when the fragment is recreated. onViewCreated reads it back and fills the views, then
 * wires the buttons. Closing only dismisses, while continuing first notifies the parent fragment
 * through CommunityGuidelinesListener and then dismisses.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.GuidelinesResources

private const val GUIDELINES_RESOURCES_KEY = "GUIDELINES_RESOURCES_KEY"

class CommunityGuidelinesDialog : BottomSheetDialogFragment() {

    companion object Creator {
        fun newInstance(guidelinesResources: GuidelinesResources): CommunityGuidelinesDialog {
            return CommunityGuidelinesDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(GUIDELINES_RESOURCES_KEY, guidelinesResources)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_community_guidelines, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast yields null when the key is missing or holds another type, and then no text
        // is set, leaving the layout's own texts.
        val resources =
            arguments?.get(GUIDELINES_RESOURCES_KEY) as? GuidelinesResources
        resources?.apply {
            requireView().findViewById<TextView>(R.id.title).setText(guidelinesTitle)
            requireView().findViewById<TextView>(R.id.guideline1).setText(guideline1)
            requireView().findViewById<TextView>(R.id.guideline2).setText(guideline2)
            requireView().findViewById<TextView>(R.id.guideline3).setText(guideline3)
            requireView().findViewById<Button>(R.id.community_guidelines_continue_button).setText(buttonLabel)
        }
        addListeners()
    }

    private fun addListeners() {
        requireView().findViewById<ImageView>(R.id.community_guidelines_close).apply {
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<Button>(R.id.community_guidelines_continue_button).apply {
            // Casting parentFragment throws if the dialog has no parent fragment or its parent
            // does not implement the listener; the callback runs before dismiss.
            setOnClickListener {
                (parentFragment as CommunityGuidelinesListener).guidelinesContinueButtonClicked()
                dismiss()
            }
        }
    }
}
