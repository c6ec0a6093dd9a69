/*
 * Provides small Jetpack Compose building blocks for list rows: a label and value pair with a
 * trailing slot, a circular check indicator, and circular icon or text buttons. LabelledItem
 * stacks its two texts in a weighted column and places the caller's content at the row's end after
 * a 16dp gap. Both buttons share the circle shape and the 40dp minimum size, and differ in their
 * content.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zc.android.R
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2

@Composable
fun LabelledItem(
    label: String,
    value: String,
    content: @Composable () -> Unit
) {
    Row(modifier = Modifier
        .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1.0f, true) gives the column all width left after the spacer and content, so long
        // text wraps instead of pushing the content off the row.
        Column(modifier = Modifier
            .weight(1.0f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = label,
                style = label2)
            Text(text = value,
                style = body2)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Weighted children are measured last, so this slot keeps its natural size.
        content()
    }
}

@Composable
fun RoundedIndicator(color: Color) {
    // The background is drawn on the outer bounds, which are at least 40dp; the 4dp padding here
    // plus the image's 10dp insets the check 14dp from each edge.
    Box(
        modifier = Modifier
            .background(color, CircleShape)
            .defaultMinSize(40.dp, 40.dp)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_big_check),
            contentDescription = null,
            Modifier.padding(10.dp)
        )
    }
}

@Composable
fun ImageButtonItem(
    @DrawableRes icon: Int,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the minimum size is appended after it.
    Button(
        modifier = modifier
            .defaultMinSize(40.dp, 40.dp),
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
        content = {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null
            )
        })
}

@Composable
fun TextButtonItem(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // This button takes no modifier parameter, so callers cannot resize or position it from
    // outside.
    Button(
        modifier = Modifier
            .defaultMinSize(40.dp, 40.dp),
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
        content = {
            Text(text = text,
                style = label2,
                color = textColor)
        })
}
