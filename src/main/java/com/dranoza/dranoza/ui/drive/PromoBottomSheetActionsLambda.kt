/*
 * Renders a promotional bottom sheet body from values given to the constructor: a title row with
 * an optional close icon, an optional subtitle, then a vertical stack of action buttons. The class
 * stores these values, and its invoke method lays them out inside one padded column, so the object
 * can be called like a composable content lambda.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.zc.android.R
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.Button
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading4

/**
 * Every value is captured once at construction. The buttons list must hold at least one entry,
 * because invoke reads index 0 directly.
 */
class PromoBottomSheetActionsLambda(private val subtitle: String, private val title: String, private val showCloseButton: Boolean, private val onCloseClick: () -> Unit, private val buttons: List<ActionButtonSpec>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {

        // The outer 24dp padding frames every section, and fsUnmask is applied at this level so
        // that it covers the title, subtitle and buttons alike.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width left after the close icon. The 16dp end
                // padding makes long titles wrap before they reach the icon.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    style = heading4
                )
                // When this is false, the title alone fills the row.
                if (showCloseButton) {
                    // The click handler sits on the box, so the tappable area is only the icon's
                    // size. The icon has a null content description, so it carries no spoken
                    // label.
                    Box(
                        modifier = Modifier
                            .clickable(onClick = { onCloseClick() }),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_black),
                            contentDescription = null
                        )
                    }
                }
            }

            // An empty subtitle skips this row entirely, including its 8dp top padding. The gap
            // below the title is then just the 24dp spacer.
            if (subtitle.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp),
                        style = body2
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            // spacedBy(16dp) puts 16dp between every pair of children, including before the
            // trailing 8dp spacer. The last button therefore ends 16 + 8 = 24dp above the outer
            // 24dp bottom padding.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The first button is drawn unconditionally, so an empty buttons list throws
                // IndexOutOfBoundsException here.
                Button(buttons[0])

                // For a list of three specs, this loop draws indices 1 and 2. A one-element list
                // gives an empty range, and only the first button appears.
                for (i in 1 until buttons.size) {
                    Button(buttons[i])
                }
                Spacer(modifier = Modifier.height(8.dp))
            }


        }
    }
}
