/*
 * Shows a themed Material 3 alert dialog with a required confirm button, an optional cancel
 * button, an optional title and body, and it reports user actions through FS.event under the given
 * tag. Each button runs its own callback first, then sends an action event, then calls the shared
 * onDismiss. onDismiss is therefore the common close hook for confirm, cancel and outside
 * dismissal. When trackFullStory is set, the dialog also gets an unmask modifier and an id, and it
 * logs a shown event.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import com.fullstory.FS
import com.fullstory.compose.fsId
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.dranoza.helpers.quieten

/**
 * These are the event map values: the shown event maps the quietened tag to the first value, and
 * action events pair the Action key with one of the last three.
 */
private const val FULLSTORY_ALERT_SHOWN = "Alert shown"
private const val FULLSTORY_ALERT_ACTION_KEY = "Action"
private const val FULLSTORY_ALERT_CANCEL = "Cancel"
private const val FULLSTORY_ALERT_CONFIRM = "Confirm"
private const val FULLSTORY_ALERT_DISMISS = "Dismiss"

@Composable
fun DranozaAlertDialog(
    tag: String,
    title: String?,
    annotatedText: AnnotatedString? = null,
    text: String? = null,
    confirmText: String,
    cancelText: String? = null,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    trackFullStory: Boolean = false,
    dismissable: Boolean = true
) {
    DranozaTheme {
        val modifier = if (trackFullStory) Modifier.fsUnmask().fsId(tag.quieten()) else Modifier
        if (trackFullStory) {
            // This runs once when the dialog enters composition, and again only if the tag changes.
            // Only this event and the modifier depend on trackFullStory.
            LaunchedEffect(tag) {
                FS.event(tag, mapOf(tag.quieten() to FULLSTORY_ALERT_SHOWN))
            }
        }
        // Unlike the shown event and the modifier, the action events below are sent whether
        // trackFullStory is true or false.
        AlertDialog(
            onDismissRequest = {
                if (dismissable) {
                    // The event is sent whether or not a callback is set
                    onDismissRequest?.invoke().also {
                        FS.event(tag, mapOf(FULLSTORY_ALERT_ACTION_KEY to FULLSTORY_ALERT_DISMISS))
                    }
                    onDismiss?.invoke()
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    onConfirm?.invoke().also {
                        FS.event(
                            tag,
                            mapOf(FULLSTORY_ALERT_ACTION_KEY to FULLSTORY_ALERT_CONFIRM)
                        )
                    }
                    onDismiss?.invoke()
                }) {
                    Text(confirmText, color = textBrand)
                }
            },
            modifier = modifier,
            dismissButton = if (cancelText != null) {
                @Composable {
                    TextButton(onClick = {
                        onCancel?.invoke().also {
                            FS.event(
                                tag,
                                mapOf(FULLSTORY_ALERT_ACTION_KEY to FULLSTORY_ALERT_CANCEL)
                            )
                        }
                        onDismiss?.invoke()
                    }) {
                        Text(cancelText, color = textBrand)
                    }
                }
            } else null,
            title = {
                if (title != null) {
                    Text(title)
                }
            },
            text = when {
                // annotatedText wins when both bodies are set. With neither set, the text slot is
                // null and no body is drawn.
                annotatedText != null -> {
                    @Composable {
                        Text(annotatedText)
                    }
                }

                text != null -> {
                    @Composable {
                        Text(text)
                    }
                }

                else -> null
            }
        )
    }
}

@Composable
@Preview
fun DialogWithTwoOptionPreview() {
    DranozaAlertDialog(
        tag = "TAG",
        title = "Confirm The Charger Code",
        text = """Please confirm that
 GOALS*TO*DC*02 
matches the code on the charger.""",
        confirmText = "Codes Match",
        cancelText = "Cancel",
        onConfirm = {},
        onCancel = {}
    )
}

@Composable
@Preview
fun DialogWithOneOptionPreview() {
    // onCancel is passed here, but cancelText is null, so no cancel button is drawn and onCancel
    // can never run.
    DranozaAlertDialog(
        tag = "TAG",
        title = "Confirm The Charger Code",
        text = "Please confirm that GOALS*TO*DC*02 matches the code on the charger.",
        confirmText = "Codes Match",
        cancelText = null,
        onConfirm = {},
        onCancel = {}
    )
}

@Composable
@Preview
fun DialogWithHtmlPreview() {
    // This exercises the annotatedText branch with HTML styling. No callbacks are given, so the
    // buttons only send their events.
    DranozaAlertDialog(
        tag = "TAG",
        title = "Confirm The Charger Code",
        annotatedText =
            AnnotatedString.fromHtml(
                """
                <b>Please</b> confirm that
                <br>
                <i>GOALS*TO*DC*02</i>
                <br>
                <u>matches</u> the code on the charger.
                """
            ),
        confirmText = "Codes Match",
        cancelText = "Cancel",
    )
}
