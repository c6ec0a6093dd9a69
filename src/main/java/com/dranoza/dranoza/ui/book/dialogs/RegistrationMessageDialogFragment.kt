/*
 * Shows a non-cancelable message dialog whose only OK button reports back to whichever parent
 * fragment or activity implements RegistrationMessageDialogHost.
 */
package com.dranoza.dranoza.ui.book.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R

class RegistrationMessageDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Back presses and outside taps cannot close it, so the user leaves it through OK.
    isCancelable = false

    return AlertDialog.Builder(requireContext()).apply {
      setMessage(message.orEmpty())

      setPositiveButton(R.string.dialog_ok) { dialog, _ ->
        val dialogHost = (parentFragment ?: activity) as? RegistrationMessageDialogHost
        dialogHost?.onRegistrationMessageClicked()

        dialog.dismiss()
      }
    }.create()
  }

  val message: String?
    get() = arguments?.getString(KEY_MESSAGE)

  companion object {

    fun newInstance(message: String?): RegistrationMessageDialogFragment {
      return RegistrationMessageDialogFragment().apply {
        arguments = Bundle().apply {
          putString(KEY_MESSAGE, message)
        }
      }
    }
  }
}
