/*
 * Shows a vertical list of entries inside DranozaTheme. Each entry is a 40dp image beside a title
 * and a body text taken from resources. ItemList walks the list in order and passes each entry to
 * ListLineItem, which lays out one entry and keeps no state.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.label2

@Composable
fun ItemList(
    list: List<ListLineItemData>,
    modifier: Modifier
) {
    DranozaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // spacedBy(16.dp) puts space between every child of the Column, dividers included, so
            // each divider sits 16dp below one entry and 16dp above the next.
            list.forEachIndexed { index, item ->
                ListLineItem(data = item)
                // Dividers only between items, not after the last one
                if (index < list.size - 1) {
                    // The 72dp indent is the row's 16dp start padding plus the 40dp image plus the
                    // text column's 16dp padding, so the line begins under the text rather than
                    // under the image.
                    Divider(
                        color = borderNeutral,
                        thickness = 1.dp,
                        startIndent = 72.dp
                    )
                }
            }
        }
    }
}

@Composable
fun ListLineItem(
    data: ListLineItemData
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(data.drawable),
            contentDescription = null,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp)
        ) {
            Text(text = stringResource(data.title), style = label2)
            // Keeps a fixed 4dp gap between the title and the body.
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = stringResource(data.body), style = body2)
        }
    }
}
