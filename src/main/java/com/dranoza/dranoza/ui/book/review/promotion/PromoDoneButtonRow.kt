/*
 * Renders the promo screen's done button as a composable object. Construct it with the current
 * view state and a cancel callback, then call it like a function inside composition. The button's
 * progress indicator follows showButtonProgressIndicator, and a click runs the cancel callback.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.dranoza.R

internal class PromoDoneButtonRow(
    private val viewState: PromotionViewState,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.background(Color.White)
        ) {
            // The bottom padding is 32dp and the other sides are 16dp, which leaves twice the
            // space below the button.
            PrimaryButton(
                label = stringResource(id = R.string.promo_done_button_text),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 32.dp),
                showTrailingIcon = false,
                showProgressIndicator = viewState.showButtonProgressIndicator,
                true,
                onClick = onCancel
            )
        }
    }
}
