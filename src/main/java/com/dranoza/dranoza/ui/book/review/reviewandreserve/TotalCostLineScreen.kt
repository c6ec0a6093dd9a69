/*
 * Draws one tappable cost row in Compose, with a label that fills the free width and a price text
 * at the right end. When an original price is given, it is shown struck through in a medium
 * neutral colour, followed by a space and then the discounted price. Without one, only the
 * discounted price appears. Two preview functions call the row with and without an original price.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import com.zc.android.R
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label2

/**
 * The discounted price is always shown, and a null original price selects the single-price branch;
 * the default onClick does nothing, but the row is still made clickable.
 */
@Composable
fun TotalCostLineScreen(
    description: String,
    originalPrice: CharSequence? = null,
    discountedPrice: CharSequence,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all the width the price text leaves, which pushes the price to
        // the right edge.
        Text(
            text = description,
            style = label2,
            modifier = Modifier.weight(1f)
        )
        if (originalPrice != null) {
            // Original price struck through, followed by the discounted price
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            colorResource(R.color.color_text_neutral_medium),
                            textDecoration = TextDecoration.LineThrough,
                        )
                    ) {
                        append(originalPrice)
                    }

                    // This space keeps the two prices apart, giving "$301.32 $295.32" for the
                    // first preview.
                    append(" ")

                    withStyle(style = SpanStyle(colorResource(R.color.color_text_neutral))) {
                        append(discountedPrice)
                    }
                },
                style = heading4
            )
        } else {
            // This uses the same neutral colour and heading style as the discounted span above, so
            // a plain price looks like a discounted one.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(colorResource(R.color.color_text_neutral))) {
                        append(discountedPrice)
                    }
                },
                style = heading4
            )
        }
    }
}

@Composable
fun PreviewTotalCostLineItem() {
    TotalCostLineScreen(
        description = "Total Cost",
        originalPrice = "$301.32",
        discountedPrice = "$295.32"
    )
}

@Composable
fun PreviewTotalCostLineItemForNonDiscount() {
    // Passing null leads to the else branch, so only "$295.32" appears.
    TotalCostLineScreen(
        description = "Total Cost",
        originalPrice = null,
        discountedPrice = "$295.32"
    )
}
