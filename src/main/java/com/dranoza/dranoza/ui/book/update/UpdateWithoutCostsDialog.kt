/*
 * Shows a confirmation dialog about updating. The positive button casts the hosting activity to
 * UpdateWithoutCostsDialogHost and calls onUpdateAnywayClicked, and the negative button only
 * dismisses. The host activity must implement that interface, or the cast throws
 * ClassCastException on click.
 */
package com.dranoza.dranoza.ui.book.update

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.dranoza.dranoza.R

@Instrumented
class UpdateWithoutCostsDialog : DialogFragment(), TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The non-null assertion throws if the fragment is not attached. onCreateDialog normally
        // runs after attachment.
        val context = context!!
        val builder = AlertDialog.Builder(context)

        builder.setMessage(getString(R.string.dialog_update_without_costs_title))
                .setPositiveButton(R.string.dialog_update_anyway, { _, _ ->
                    (activity as UpdateWithoutCostsDialogHost).onUpdateAnywayClicked()
                })
                .setNegativeButton(R.string.dialog_do_not_update, { _, _ -> })

        return builder.create()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop()
    {
        super.onStop()
    }

    override fun _nr_setTrace(trace: Trace?) {
        // Stores the trace handed in so it is held in the field above.
        _nr_trace = trace
    }

    companion object Creator {
        fun newInstance(): UpdateWithoutCostsDialog {
            return UpdateWithoutCostsDialog()
        }
    }
}
