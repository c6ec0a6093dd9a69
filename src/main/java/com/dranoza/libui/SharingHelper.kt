/*
 * copyPlainText puts text on the clipboard with no label. The share methods build an ACTION_SEND
 * plain-text intent and open the system chooser with no title from the given activity.
 */
package com.dranoza.libui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/**
 * Copies text to the clipboard and shares text through the system share sheet.
 */
class SharingHelper(private val context: Context) {

    fun copyPlainText(text: String?) {
        // Returns silently when the service isn't a ClipboardManager.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun sharePlainText(activity: Activity, text: String?) {
        shareText(activity = activity, bodyText = text)
    }

    fun shareText(activity: Activity, bodyText: String?, subject: String? = null) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, bodyText)
            // A subject is added only when given, and sharePlainText never passes one.
            if (subject != null) putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
