package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.dranoza.R

// Shared composable lambdas for the wallet screen: an empty text and a back arrow icon
object `ComposableSingletons$WalletScreenKt` {

    /**
     * Shows a Text with no characters, so nothing visible is drawn.
     */
    internal val `lambda$752004905`: @Composable () -> Unit = {
        Text(text = "")
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility; its tint comes
     * from colorPrimary.
     */
    internal val `lambda$-493592598`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_24dp_green),
            contentDescription = null,
            tint = colorPrimary
        )
    }
}
