/*
 * Initializes the Medallia Digital SDK with a channel key from string resources and shows its
 * feedback forms. showForm sets custom parameters, requests the form, and registers listeners that
 * turn SDK events into the caller's submit-result and completion callbacks. SDK errors are logged
 * through LoggingHelper and never thrown.
 */
package com.dranoza.dranoza.helpers

import android.util.Log
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MDFormListener
import com.medallia.digital.mobilesdk.MDFormListenerData
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.dranoza.dranoza.R
import com.dranoza.dranoza.DranozaApplication
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Log tag, taken from the class's simple name.
 */
private val TAG = MedalliaWrapper::class.java.simpleName

@Singleton
class MedalliaWrapper @Inject constructor(
    private val resourceHelper: ResourceHelper,
    val loggingHelper: LoggingHelper
) {

    fun initialize(application: DranozaApplication) {
        // Failures are only logged and success needs no action, so callers get no signal either
        // way.
        MedalliaDigital.init(application, resourceHelper.getString(R.string.medallia_channel_key), object : MDResultCallback {
            override fun onSuccess() {
            }
            override fun onError(error: MDExternalError?) {
                loggingHelper.logException(RuntimeException("Initialize error"))
            }
        })
    }

    fun showForm(formId: String, parameters: HashMap<String, Any>, onCompletion: () -> Unit, onFormSubmitResult: (success: Boolean) -> Unit) {
        Log.d(TAG, "Medallia setCustomParameters -> value: $parameters")
        // Parameters are set before showForm is called, so they are in place when the form opens.
        MedalliaDigital.setCustomParameters(parameters)
        Log.d(TAG, "Medallia showForm -> formId: $formId")
        MedalliaDigital.showForm(formId, object : MDResultCallback {
            override fun onSuccess() {
            }

            // A display error still calls onCompletion so the caller is released, but
            // onFormSubmitResult is not called.
            override fun onError(error: MDExternalError) {
                loggingHelper.logException(RuntimeException("Error while form visible"))
                onCompletion()
            }
        })
        Log.d(TAG, "Medallia setFeedbackListener")
        MedalliaDigital.setFeedbackListener(object : MDFeedbackListener() {
            override fun onFeedbackSubmitted(data: MDFeedbackListenerData?) {
                Log.d(TAG, "Medallia onFeedbackSubmitted")
                onFormSubmitResult(true)
                onCompletion()
            }
        })
        Log.d(TAG, "Medallia setFormListener")
        MedalliaDigital.setFormListener(object : MDFormListener() {
            // A plain close completes without reporting a submit result, while a dismissal reports
            // false first.
            override fun onFormClosed(data: MDFormListenerData?) {
                Log.d(TAG, "Medallia onFormClosed")
                onCompletion()
            }

            override fun onFormDismissed(data: MDFormListenerData?) {
                Log.d(TAG, "Medallia onFormDismissed")
                onFormSubmitResult(false)
                onCompletion()
            }
        })
    }
}
