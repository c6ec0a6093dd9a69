/*
 * Base for simple two-button AlertDialog fragments. Callers set the message, title and button
 * labels before showing it. Subclasses answer the positive button in handleAction and, optionally,
 * the negative one in handleNegativeAction. These settings live in plain fields, so they are
 * written to the saved state and read back in onCreateDialog when the fragment is recreated. It
 * also implements the New Relic TraceFieldInterface by keeping the trace it is given.
 */
package com.dranoza.dranoza.ui.shared

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.dranoza.dranoza.R

private const val BUNDLE_MESSAGE = "message"
private const val BUNDLE_TITLE = "title"
private const val BUNDLE_AFFIRMATIVE_OPTION = "affirmative"
private const val BUNDLE_DISMISSIVE_OPTION = "dismissive"
private const val BUNDLE_DISMISSIVE_WANTED_OPTION = "dismissiveWanted"

@Instrumented
abstract class BaseDialogFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Defaults: no message or title, labels dialog_yes and dialog_no, and the negative button
     * shown.
     */
    private var message: String? = null
    private var title: String? = null
    private var affirmative: Int = R.string.dialog_yes
    private var dismissive: Int = R.string.dialog_no
    private var dismissiveWanted: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved values replace the fields only on recreation; a fresh dialog uses what the setters
        // stored.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(BUNDLE_MESSAGE)
            title = savedInstanceState.getString(BUNDLE_TITLE)
            affirmative = savedInstanceState.getInt(BUNDLE_AFFIRMATIVE_OPTION)
            dismissive = savedInstanceState.getInt(BUNDLE_DISMISSIVE_OPTION)
            dismissiveWanted = savedInstanceState.getBoolean(BUNDLE_DISMISSIVE_WANTED_OPTION)
        }

        val builder = AlertDialog.Builder(activity)

        builder.setMessage(this.message)
        builder.setTitle(this.title)
        builder.setPositiveButton(affirmative) {
            _, _ ->
            handleAction()
        }
        // Without the negative button the dialog offers only the positive action.
        if (dismissiveWanted) {
            builder.setNegativeButton(dismissive) { _, _ ->
                handleNegativeAction()
            }
        }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The strings are stored as Serializable, which getString reads back because String is
        // serializable.
        outState.putSerializable(BUNDLE_MESSAGE, this.message)
        outState.putSerializable(BUNDLE_TITLE, this.title)
        outState.putInt(BUNDLE_AFFIRMATIVE_OPTION, affirmative)
        outState.putInt(BUNDLE_DISMISSIVE_OPTION, dismissive)
        outState.putBoolean(BUNDLE_DISMISSIVE_WANTED_OPTION, dismissiveWanted)
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Setting a label also brings back a negative button hidden by hideNegativeButton.
     */
    fun setDismissive(textRes: Int) {
        this.dismissive = textRes
        this.dismissiveWanted = true
    }

    fun setAffirmative(textRes: Int) {
        this.affirmative = textRes
    }

    fun hideNegativeButton() {
        this.dismissiveWanted = false
    }

    protected abstract fun handleAction()

    /**
     * Does nothing unless overridden.
     */
    protected open fun handleNegativeAction() {}

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    public override fun _nr_setTrace(nr_trace: Trace) {
        try {
            this._nr_trace = nr_trace
        } catch (e: Exception) {
        }
    }

    @JvmField
    var _nr_trace: Trace? = null
}
