/*
 * Holds two reusable composable lambdas for the troubleshoot dialog: an empty slot, and a back
 * arrow drawn from a drawable resource, tinted green50 and given no content description. Both are
 * singleton fields, built only once.
 */
package com.dranoza.dranoza.ui.shared.permissions

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.green50
import com.dranoza.dranoza.R

object `ComposableSingletons$TroubleShootDialogFragmentKt` {

    // Empty content slot
    internal val `lambda$87888401`: @Composable () -> Unit = {
    }

    // Back arrow icon tinted green
    internal val `lambda$_953144141`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_24dp_green),
            contentDescription = null,
            tint = green50
        )
    }
}
