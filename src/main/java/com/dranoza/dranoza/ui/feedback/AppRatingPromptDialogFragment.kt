/*
 * Shows a rating prompt dialog with three buttons, each of which records an answer in a field.
 * When the dialog is dismissed, that answer is passed to the parent fragment or, if there is no
 * parent fragment, to the hosting activity, provided that host implements AppRatingPromptListener.
 * A dismissal without any button press reports NONE.
 */
package com.dranoza.dranoza.ui.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class AppRatingPromptDialogFragment : BaseUnmaskDialogFragment() {
    /**
     * trackingName holds the same text as each constant's name.
     */
    enum class AppRatingAnswer(
        val trackingName: String,
    ) {
        NONE("NONE"),
        YES("YES"),
        LATER("LATER"),
        NO("NO")
    }

    interface AppRatingPromptListener {
        fun appRatingPromptAction(answer: AppRatingAnswer)
    }

    /**
     * Button callbacks write this before the dialog dismisses itself, so onDismiss reads the
     * chosen value. A back press or an outside tap leaves it at NONE.
     */
    var answer: AppRatingAnswer = AppRatingAnswer.NONE

    companion object {
        fun newInstance(): AppRatingPromptDialogFragment {
            return AppRatingPromptDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ivRanking = ImageView(requireContext()).apply {
            setImageResource(R.drawable.rate_image)
        }

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.enjoying_dranoza_prompt)
            setMessage(R.string.rating_prompt)
            // Negative, positive and neutral buttons map to NO, YES and LATER.
            setNegativeButton(R.string.feedback_no_thanks) { _, _ ->
                answer = AppRatingAnswer.NO
            }
            setPositiveButton(R.string.feedback_sure) { _, _ ->
                answer = AppRatingAnswer.YES
            }
            setNeutralButton(R.string.ask_me_later) { _, _ ->
                answer = AppRatingAnswer.LATER
            }
            setView(ivRanking)
        }

        return builder.create()
    }

    /**
     * Runs on every dismissal, including ones with no button press, so the listener always
     * receives exactly one answer per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The activity is the listener unless the Fragment is parented by another Fragment or
        // subFragment.
        val parent = if (parentFragment == null) {
            if (activity == null) {
                null
            } else {
                // The parent is an activity and it has an implementation of AppRatingPromptListener
                activity?.let { it as? AppRatingPromptListener }
            }
        } else {
            // The parent is a fragment or subFragment and it has an implementation of
            // AppRatingPromptListener
            parentFragment?.let { it as? AppRatingPromptListener }
        }

        // A host that does not implement the listener makes the cast yield null, and the answer is
        // then dropped without error.
        parent?.appRatingPromptAction(answer)
    }
}
