/*
 * Renders a vertical list of rows from ImageListLineItemData, each a small icon beside a title and
 * body text, all inside the app theme. ImageItemList emits one row per item in list order, and an
 * empty list gives an empty column. Each row resolves its drawable and both string resources
 * during composition, so every id must name an existing resource.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2

/**
 * Lays out one item as an icon at the left and a text column to its right, with 16dp side padding
 * and no vertical padding.
 */
@Composable
fun CancellationListLineItem(data: ImageListLineItemData) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes after the 32dp size, so it is taken from inside the box: the drawable gets
        // a 32dp by 24dp area, shifted 8dp down.
        Image(
            painter = painterResource(data.drawable),
            contentDescription = null,
            modifier = Modifier
                .height(32.dp)
                .width(32.dp)
                .padding(top = 8.dp)
        )

        // The 16dp start padding is the gap between icon and text.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = data.title),
                style = label2
            )

            // The 5dp top padding separates body from title.
            Text(
                text = stringResource(id = data.body),
                modifier = Modifier
                    .padding(top = 5.dp),
                style = body2
            )
        }
    }
}

@Composable
fun ImageItemList(data: List<ImageListLineItemData>, modifier: Modifier) {
    // The theme wraps the whole list, although the rows apply the label2 and body2 styles
    // themselves.
    DranozaTheme {
        Column(modifier = modifier) {
            data.forEach { item ->
                CancellationListLineItem(item)
            }
        }
    }
}
