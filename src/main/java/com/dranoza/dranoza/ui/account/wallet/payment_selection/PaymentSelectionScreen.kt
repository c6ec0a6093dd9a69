package com.dranoza.dranoza.ui.account.wallet.payment_selection

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.dranoza.R

/**
 * contentDescription is null, so screen readers skip this icon; whatever wraps it must supply the
 * accessible label.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_24dp_green),
        contentDescription = null,
        tint = colorPrimary
    )
}

internal val emptyText: @Composable () -> Unit = { Text(text = "") }
