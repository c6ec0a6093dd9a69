/*
 * Builds the body of a bottom sheet as one column: a title row, an optional description, then one
 * Button per ActionButtonSpec. Nothing is remembered here. The caller owns whether the sheet is
 * open and passes closeBottomSheet, which only the close icon calls.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.textNeutral

/**
 * Content of an action sheet: a title with an optional close icon, a description and one button
 * per action, in the order given.
 */
@Composable
fun PromoBottomSheetContent(
    sheetActions: List<ActionButtonSpec>,
    sheetDescription: String,
    sheetTitle: String,
    showClose: Boolean,
    closeBottomSheet: () -> Unit
) {
    // navigationBarsPadding comes before the fixed padding, so the 24 dp bottom gap is added above
    // the system navigation bar. spacedBy puts 12 dp between children, so a sheet without a
    // description has one gap fewer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = sheetTitle,
                modifier = Modifier.weight(1f),
                color = textNeutral,
                style = heading4
            )
            // With showClose false, the weighted title fills the whole row.
            if (showClose) {
                IconButton(onClick = closeBottomSheet) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = iconNeutral)
                }
            }
        }
        // An empty description leaves no text and no extra 12 dp gap.
        if (sheetDescription.isNotEmpty()) {
            Text(text = sheetDescription, color = textNeutral, style = body2)
        }
        // Buttons follow list order; an empty list leaves only the title and the description.
        sheetActions.forEach { spec -> Button(spec) }
    }
}
