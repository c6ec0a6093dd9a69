/*
 * A history list row that inflates its layout into itself. On update, it shows the short request
 * line, the request time as HH:mm:ss and the status code. Codes of 400 and above are colored
 * alert, and others primary. While no response has arrived, a pending label replaces the code.
 */
package com.dranoza.dranoza.ui.dev.history

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranoza.dranoza.R

class RequestDetailsListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_request_details, this)
    }

    fun update(details: RequestDetails) {
        findViewById<TextView>(R.id.url).text = details.displayRequest
        findViewById<TextView>(R.id.time).text = details.requestTime.toString("HH:mm:ss")

        details.responseCode?.let {
            findViewById<TextView>(R.id.statusCode).text = it.toString()
            if (isError(it)) {
                findViewById<TextView>(R.id.statusCode).setTextColor(ContextCompat.getColor(context, R.color.colorAlert))
            } else {
                findViewById<TextView>(R.id.statusCode).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        } ?: run {
            findViewById<TextView>(R.id.statusCode).text = context.getString(R.string.dev_info_pending)
        }
    }

    /**
     * Any code from 400 up counts, so 404 and 500 are errors while 302 is not.
     */
    private fun isError(it: Int) = 400 <= it
}
