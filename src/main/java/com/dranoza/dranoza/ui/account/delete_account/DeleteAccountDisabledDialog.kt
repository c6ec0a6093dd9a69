/*
 * Shows an alert dialog with a title, a description and one got_it button whose click goes to the
 * caller's onClick, plus a preview that shows it with an empty handler. The dialog holds no state
 * of its own, so the caller decides when it appears and when it goes away.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.android.uicomponents.theme.textGreen
import com.dranoza.dranoza.R

/**
 * The dialog stays on screen for as long as the caller keeps composing it, so onClick has to
 * change the caller's state to stop composing it.
 */
@Composable
fun DeleteAccountDisabledDialog(onClick: () -> Unit) {
    // DranozaTheme wraps the dialog so MaterialTheme.typography below resolves to that theme's
    // styles.
    DranozaTheme {
        // onDismissRequest is empty, so tapping outside the dialog or pressing back leaves it
        // open, and the got_it button is the only way out.
        AlertDialog(
            onDismissRequest = {}, title = {
                Text(
                    text = stringResource(R.string.delete_account_disable_dialog_title), style =
                        MaterialTheme.typography.h6, color = colorPrimary
                )
            }, text = {
                Text(
                    text = stringResource(R.string.delete_account_disable_dialog_desc),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body1
                )
            }, buttons = {
                TextButton(
                    onClick = onClick, content = {
                        Text(text = stringResource(R.string.got_it), color = textGreen)
                    }
                )
            }
        )
    }
}

/**
 * Passes an empty handler, so pressing the button here does nothing and the dialog stays open.
 */
@Composable
fun PreviewDeleteAccountDisableDialog() {
    DeleteAccountDisabledDialog(onClick = {})
}
