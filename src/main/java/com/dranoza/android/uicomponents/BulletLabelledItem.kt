/*
 * Renders a label above an indented list of bullet rows. The label uses label2 style and each
 * bullet uses body3, all in textNeutral color. The List overload copies its list into an array and
 * forwards it to the vararg version, so both produce the same layout.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral

@Composable
fun BulletLabelledItem(
    label: String,
    vararg bullets: String
) {
    // Bullets containing a %1d placeholder get it filled with 0
    val formattedBullets = bullets.map { bullet ->
        if (bullet.contains("%1d")) {
            // For example, "Step %1d" becomes "Step 0". String.format also processes any other
            // format specifiers in the same string and uses the default locale.
            String.format(bullet, 0)
        } else {
            // Strings without the placeholder are shown verbatim, so a lone % in them is never
            // parsed.
            bullet
        }
    }

    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = textNeutral,
            style = label2
        )
        Column(
            modifier = Modifier.padding(top = 8.dp, start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            formattedBullets
                .forEach { bullet ->
                    Row(
                        modifier = Modifier.padding(top = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The marker is its own Text, so long bullet text wraps beside it instead
                        // of under it.
                        Text(text = "• ", color = textNeutral, style = body3)
                        Text(
                            text = bullet,
                            modifier = Modifier.padding(start = 4.dp),
                            color = textNeutral,
                            style = body3
                        )
                    }
                }
        }
    }
}

@Composable
fun BulletLabelledItem(
    label: String,
    bullets: List<String>
) {
    // The spread operator passes the array elements as separate vararg arguments.
    BulletLabelledItem(label = label, *bullets.toTypedArray())
}
