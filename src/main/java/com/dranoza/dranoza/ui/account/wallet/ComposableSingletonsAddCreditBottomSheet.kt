/*
 * Keeps one composable lambda in an object field, so it is built once; it shows the
 * enter_code_label string in the textDisabled color.
 */
package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.dranoza.R

internal object ComposableSingletonsAddCreditBottomSheet {
    val lambda1014521687: @Composable() () -> Unit =  @Composable {
        Text(
            text = stringResource(id = R.string.enter_code_label),
            color = textDisabled
        )
    }
}
