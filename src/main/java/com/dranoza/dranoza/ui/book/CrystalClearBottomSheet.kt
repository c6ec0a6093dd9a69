/*
 * Draws a full-screen dimmed overlay with a rounded card pinned to its bottom edge, showing a
 * close icon, a crystal ball image, a title, a description and a confirmation button. The close
 * icon, the button and the system back press all call the same onClick callback. The composable
 * holds no state, so the caller must hide the sheet from that callback. A preview renders it with
 * an empty callback.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.textNeutral
import androidx.activity.compose.BackHandler
import com.dranoza.dranoza.R

@Composable
fun CrystalClearBottomSheet(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is extended here and also passed unchanged to the Card below, so any
    // size or padding it carries affects both the overlay and the card. The backdrop is the
    // transparent theme color at 40% alpha.
    Box(modifier = modifier
            .background(colorBackgroundTransparent.copy(alpha = 0.4f), shape = RectangleShape)
            .fillMaxSize()
            .fsUnmask(),
        contentAlignment = Alignment.TopStart
    ) {
        // The box's TopStart content alignment is overridden here, so the card sits at the bottom
        // of the screen.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,

            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                colors = CardDefaults.cardColors(containerColor = bgNeutral),
                elevation = CardDefaults.cardElevation(),
            ) {
                // The 24dp padding insets all the card's content, so the close icon's own padding
                // adds to it.
                Column(modifier = Modifier.padding(24.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding comes before clickable, so the 16dp start and top padding sits
                        // outside the tappable area, which is only as large as the icon.
                        Box(modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .clickable {
                                onClick()
                            }) {
                            // With a null content description, accessibility services get no label
                            // for this close control.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_directions_close),
                                contentDescription = null
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_crystal_ball),
                            contentDescription = null
                        )
                    }
                    // The gap between the image and the title is 40dp: this 24dp spacer plus the
                    // title's 16dp top padding.
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = stringResource(id = R.string.crystal_clear_text_title),
                        style = heading3, color = textNeutral
                    )

                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.crystal_clear_text_description),
                        style = body2, color = textNeutral,
                    )

                    // The trailing lambda is the button's click handler, and it dismisses the
                    // sheet in the same way as the close icon.
                    PrimaryButton(
                        text =  stringResource(R.string.got_it),
                        modifier = Modifier.padding(top = 40.dp),
                    ) {
                        onClick()
                    }
                }
            }
        }
        // While the sheet is in composition, the system back press is routed to onClick instead of
        // the default back navigation, so back dismisses the sheet rather than leaving the screen.
        BackHandler(enabled = true) {
            onClick()
        }
    }
}


@Preview(showBackground = true)
@Composable
fun CrystalClearBottomSheetViewPreview() {
    // The trailing lambda fills onClick, so taps and back presses do nothing in the preview.
    CrystalClearBottomSheet {

    }
}
