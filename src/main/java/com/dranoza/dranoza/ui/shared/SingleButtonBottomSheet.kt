/*
 * Renders the white, top-rounded content of a bottom sheet: an optional image and title, a close
 * icon, an optional description whose "URL" annotated spans can be tapped, and a confirm button.
 * The close icon and the button both call the same onClick, while link taps go to a separate
 * listener. Link taps depend on the TextLayoutResult that the description Text reports in
 * onTextLayout, because that result is needed to map a tap position to a character offset. A
 * parameterless wrapper shows the sheet with fixed sample data, and a helper builds the annotated
 * description from help items.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.data.SingleButtonBottomSheetData
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.utils.toAnnotatedString
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AdditionalHelpFormatter
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.AdditionalHelpItem
import kotlinx.coroutines.launch

/**
 * Shows the sheet with a fixed title and plain description and does nothing on any click; the
 * trailing lambda fills onLinkClickListener.
 */
@Composable
fun ShowSingleButtonBottomSheet() {
    SingleButtonBottomSheet(
        data = SingleButtonBottomSheetData(
            "Title",
            "This is a dummy text".toAnnotatedString()
        ),
        onClick = {}
    )
    {

    }
}

@Composable
fun SingleButtonBottomSheet(
    modifier: Modifier = Modifier,
    data: SingleButtonBottomSheetData,
    onClick: () -> Unit,
    onLinkClickListener: (String) -> Unit?
) {
    val drawableId = data.drawableId
    val title = data.title
    val description = data.description
    val scope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(white, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is chained here and again on the inner column, image, title, close
        // box and description, so whatever it carries applies at each of those levels as well as
        // on the outer Box.
        Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 with fill true makes this column take all the row width the close box
                // leaves over, which keeps the close icon at the end of the row.
                Column(
                    modifier = modifier.weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null drawableId skips the image; otherwise its value is converted to Int
                    // and used as the drawable resource id.
                    drawableId?.toInt()?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = modifier
                                .wrapContentHeight()
                                .wrapContentWidth(),
                        )
                    }

                    // The title is centred when an image is shown above it and left-aligned when
                    // there is none.
                    title?.let {
                        Text(
                            text = it,
                            modifier = modifier.fillMaxWidth(),
                            textAlign = if (drawableId != null) TextAlign.Center else TextAlign.Left,
                            style = heading3
                        )
                    }

                }

                // Dismissing through the close icon runs the same callback as the confirm button,
                // so callers cannot tell the two apart.
                Box(
                    modifier = modifier.clickable {
                        onClick.invoke()
                    },
                    contentAlignment = Alignment.TopStart
                ) {

                    Icon(
                        painterResource(
                            R.drawable.ic_directions_close
                        ),
                        contentDescription = null
                    )
                }
            }

            description?.let {
                // This stays null until the description Text first lays out, and until then taps
                // are ignored.
                var layoutResult by remember {
                    mutableStateOf<TextLayoutResult?>(null)
                }

                // Taps on text carrying a "URL" annotation are forwarded to the link listener
                val clickableText = modifier.padding(top = 8.dp).then(
                    Modifier.pointerInput(description) {
                        // pointerInput is keyed on description, so the tap detector restarts with
                        // fresh state whenever the description changes.
                        detectTapGestures(
                            onTap = {
                                layoutResult?.let { layoutResult ->
                                    val offsetPosition =
                                        layoutResult.multiParagraph.getOffsetForPosition(it)
                                    // Passing the tapped offset as both start and end returns the
                                    // "URL" annotations that cover that single character. For
                                    // example, if "help" spans offsets 10 to 13 with a URL
                                    // annotation, a tap that resolves to offset 12 returns that
                                    // annotation's item.
                                    val urlAnnotation = description.getStringAnnotations(
                                        "URL",
                                        offsetPosition,
                                        offsetPosition
                                    ).firstOrNull()
                                    urlAnnotation?.let {
                                        // The listener runs in the composition's coroutine scope,
                                        // so work not yet finished is cancelled when the sheet
                                        // leaves composition.
                                        scope.launch {
                                            onLinkClickListener(it.item)
                                        }
                                    }
                                }
                            }
                        )
                    }
                )
                // Storing the layout result here is what lets the tap handler above turn pointer
                // positions into text offsets.
                Text(
                    text = it,
                    modifier = clickableText,
                    style = body2,
                    onTextLayout = { layoutResult = it }
                )
            }

            PrimaryButton(text = stringResource(R.string.got_it),
                modifier = Modifier.padding(top = 16.dp),
                onClick = {
                    onClick.invoke()
                })
        }

    }
}

fun bottomSheetAnnotatedDescriptionText(
    additionalHelpItems: List<AdditionalHelpItem>,
    resourceHelper: ResourceHelper
): AnnotatedString {
    // Builds the sheet description by passing the help items and resource helper straight to
    // AdditionalHelpFormatter.format and returning its result unchanged.
    return AdditionalHelpFormatter.format(additionalHelpItems, resourceHelper)
}
