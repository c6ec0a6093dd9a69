/*
 * Shows an alert dialog built from the dialog_out_of_comms layout, whose close image button
 * dismisses it. onCreateDialog inflates the view, and positionDialog then anchors the window to
 * the bottom of the screen with a vertical margin, before the slide-up animation style is set. The
 * trace field and its setter let the New Relic agent attach a trace to this fragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.dranoza.dranoza.R

@Instrumented
class OutOfCommsDialog : DialogFragment(), TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        super.onCreateDialog(savedInstanceState)

        // context!! and activity!! throw if this runs while the fragment is not attached to an
        // activity.
        val builder = AlertDialog.Builder(context!!)
        val inflater = activity!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_out_of_comms, null)

        val closeButton = dialogView.findViewById<ImageView>(R.id.close_button)

        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        builder.setView(dialogView)
        val dialog = builder.create()
        positionDialog(dialog)
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpAnimation
        return dialog
    }

    private fun positionDialog(dialog: AlertDialog) {
        val window = dialog.window ?: return

        val windowParams = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.WRAP_CONTENT
            // verticalMargin is a fraction of the screen height, so 0.15f raises the dialog by
            // about 15% of the screen above the bottom edge.
            verticalMargin = 0.15f
        }

        window.attributes = windowParams
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
