/*
 * Draws one selectable choice as a full-width, 80dp-tall rounded card with a radio button on the
 * left and a title above a description on the right. The card does not store selection. The caller
 * passes `selected` and receives the option text back through `onSelected`, whether the card or
 * the radio button is tapped, and then recomposes with the new state.
 */
package com.dranoza.android.uicomponents.latereturn

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderBrand
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak

@Composable
fun OptionItem(
    option: String,
    description: String,
    selected: Boolean,
    onSelected: (String) -> Unit
) {
    // Only the border and the radio tint change with selection. The card background stays
    // bgNeutral in both states.
    val borderColor = if (selected) borderBrand else borderNeutral
    // The same color is passed as both the selected and unselected radio color, so the tint
    // follows `selected` through this value.
    val radioColor = if (selected) iconBrand else iconNeutral
    // No clip modifier is applied, so the press indication covers the rectangular bounds rather
    // than just the 12dp rounded shape. The border is drawn after the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable { onSelected(option) }
            .background(shape = RoundedCornerShape(12.dp), color = bgNeutral)
            .border(2.dp, borderColor, shape = RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio repeats the card's callback, so tapping it reports the same option as tapping
        // the card.
        RadioButton(
            selected = selected,
            onClick = { onSelected(option) },
            modifier = Modifier.padding(start = 6.dp, end = 6.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = radioColor,
                unselectedColor = radioColor,
            )
        )
        // The 32dp of vertical padding leaves 48dp of the 80dp row for both lines of text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = option,
                modifier = Modifier.fillMaxWidth(),
                color = textNeutral,
                style = label2
            )

            // The explicit 16.sp fontSize overrides the size from body2, while its other style
            // attributes still apply.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = textNeutralWeak,
                fontSize = 16.sp,
                style = body2
            )
        }
    }
}
