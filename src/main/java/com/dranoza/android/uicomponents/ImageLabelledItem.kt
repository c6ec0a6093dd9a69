/*
 * Draws one horizontal row that pairs a 24 dp drawable icon, tinted with iconBrand, with a text
 * label in the label2 style, inset 16 dp from the start and top.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.label2

@Composable
fun ImageLabelledItem(label: String, @DrawableRes iconRes: Int) {
  // wrapContentWidth makes the row only as wide as its icon and label, and vertical centering
  // lines the icon up with the label.
  Row(
    modifier = Modifier.wrapContentWidth().padding(start = 16.dp, top = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = iconBrand,
    )
    // This start padding is the only gap between icon and label, because the row's Start
    // arrangement adds no spacing between children.
    Text(text = label, modifier = Modifier.padding(start = 8.dp), style = label2)
  }
}
