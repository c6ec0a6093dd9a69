/*
 * Builds an AlertDialog from a title, a message and two string-resource button labels held in
 * fields. Subclasses set these before onCreateDialog and react through handleAction and
 * handleNegativeAction. The fields are saved in onSaveInstanceState and read back at the start of
 * onCreateDialog, so a recreated dialog shows the same content and button set. When the
 * constructor flag is true, the dialog window's decor view is passed to unmask in both
 * onViewCreated and onStart.
 */
package com.dranoza.dranoza.ui.shared

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.unmask

private const val BUNDLE_MESSAGE = "message"
private const val BUNDLE_TITLE = "title"
private const val BUNDLE_AFFIRMATIVE_OPTION = "affirmative"
private const val BUNDLE_DISMISSIVE_OPTION = "dismissive"
private const val BUNDLE_DISMISSIVE_WANTED_OPTION = "dismissiveWanted"

abstract class BaseAlertDialogFragment(private val unmask: Boolean) : DialogFragment() {

  /**
   * Button labels are string resource IDs, defaulting to the yes and no strings.
   */
  private var affirmative: Int = R.string.dialog_yes
  private var dismissive: Int = R.string.dialog_no
  private var dismissiveWanted: Boolean = true
  var message: String? = null
  var title: String? = null

  fun hideNegativeButton() {
    this.dismissiveWanted = false
  }

  protected abstract fun handleAction()

  protected open fun handleNegativeAction() {}

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Saved values replace whatever a subclass set in onCreate, which keeps a hidden negative
    // button hidden after recreation.
    if (savedInstanceState != null) {
      message = savedInstanceState.getString(BUNDLE_MESSAGE)
      title = savedInstanceState.getString(BUNDLE_TITLE)
      affirmative = savedInstanceState.getInt(BUNDLE_AFFIRMATIVE_OPTION)
      dismissive = savedInstanceState.getInt(BUNDLE_DISMISSIVE_OPTION)
      dismissiveWanted = savedInstanceState.getBoolean(BUNDLE_DISMISSIVE_WANTED_OPTION)
    }

    val alert = AlertDialog.Builder(activity)
    alert.setMessage(message)
    alert.setTitle(title)

    // The positive button is always added; the negative one only while dismissiveWanted is true.
    alert.setPositiveButton(affirmative) { _, _ -> handleAction() }

    if (dismissiveWanted) {
      alert.setNegativeButton(dismissive) { _, _ -> handleNegativeAction() }
    }

    return alert.create()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Strings are Serializable, and getString in onCreateDialog reads them back from the same
    // keys.
    outState.putSerializable(BUNDLE_MESSAGE, message)
    outState.putSerializable(BUNDLE_TITLE, title)
    outState.putInt(BUNDLE_AFFIRMATIVE_OPTION, affirmative)
    outState.putInt(BUNDLE_DISMISSIVE_OPTION, dismissive)
    outState.putBoolean(BUNDLE_DISMISSIVE_WANTED_OPTION, dismissiveWanted)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    if (unmask) {
      dialog?.window?.decorView?.let { it.unmask() }
    }
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    // DialogFragment shows its dialog in onStart, so this call runs on the window once it is
    // showing.
    if (unmask) {
      dialog?.window?.decorView?.let { it.unmask() }
    }
  }

  fun setAffirmative(affirmative: Int) {
    this.affirmative = affirmative
  }

  fun setDismissive(dismissive: Int) {
    // Setting a label also re-enables the button, undoing an earlier hideNegativeButton call.
    this.dismissive = dismissive
    this.dismissiveWanted = true
  }

  // Kotlin callers use either this or the message property; the JVM name keeps them apart.
  @JvmName("setMessageText")
  fun setMessage(message: String) {
    this.message = message
  }

  @JvmName("setTitleText")
  fun setTitle(title: String) {
    this.title = title
  }
}
