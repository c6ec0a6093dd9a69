/*
 * Keeps two fixed composable lambdas as fields of an object, so each lambda is built once and the
 * same instance can be passed wherever composable slot content is needed.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.dranoza.R

internal object ComposableSingletonsAccountCancellationScreen {
    val lambda1664460161: @Composable() () -> Unit =  @Composable {
        Text(text = "")
    }

    /**
     * Draws the ic_arrow_back_24dp_green drawable tinted with colorPrimary, and uses the cancel
     * string as its content description for accessibility services.
     */
    val lambda74032287: @Composable() () -> Unit =  @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_24dp_green),
            contentDescription = stringResource(id = R.string.cancel),
            tint = colorPrimary
        )
    }
}
