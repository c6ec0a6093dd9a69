/*
 * Keeps two composable lambdas, each drawing the same info icon in the medium neutral tint; as
 * object properties they are built once and shared.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.sharedui.R

@Suppress("ktlint:standard:backing-property-naming")
internal object `ComposableSingletons$EstimateDetailScreenKt` {
    /**
     * A null contentDescription marks the icon as decorative for accessibility.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_fill_dark),
            contentDescription = null,
            tint = iconNeutralMedium
        )
    }

    /**
     * Same icon as lambda_1, held as its own instance.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_fill_dark),
            contentDescription = null,
            tint = iconNeutralMedium
        )
    }
}
