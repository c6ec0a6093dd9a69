/*
 * Draws a modal sheet from the resource ids in ComposeSheetData over a dimmed backdrop that fills
 * the screen. It never hides itself: the close icon, the "Got it" button and the system back
 * gesture all call onCloseListener, so the caller must stop composing it.
 */
package com.dranoza.android.uicomponents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.white

/**
 * sheetData supplies string resource ids for the title and description and a drawable id for the
 * close icon.
 */
@Composable
fun CustomBottomSheet(
    modifier: Modifier = Modifier,
    onCloseListener: () -> Unit,
    sheetData: ComposeSheetData
) {
    // The backdrop is black-free colorBackgroundTransparent at 60% opacity and has no click
    // handler, so taps on the dimmed area do not close the sheet.
    Box(
        modifier = modifier.background(colorBackgroundTransparent.copy(alpha = 0.6f)).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning this column to BottomCenter overrides the Box's TopStart default, pinning the
        // card to the bottom edge.
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(white),
                elevation = CardDefaults.cardElevation(8.dp)
            ) {
                Column(
                    Modifier.padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A weight of 1f gives the title all width left over after the icon, which
                        // keeps the close icon at the row's end and wraps long titles.
                        Text(
                            text = stringResource(id = sheetData.titleTextId),
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 16.dp, end = 16.dp),
                            style = heading4
                        )
                        // The clickable area is the icon plus its 16dp start and top padding.
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp)
                                .clickable {
                                    onCloseListener()
                                }
                        ) {
                            // With a null contentDescription, accessibility services get no label
                            // for this close control.
                            Icon(painter = painterResource(id = sheetData.cancelDrawableId), contentDescription = null)
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(modifier = Modifier.wrapContentWidth()) {
                            Text(
                                text = stringResource(id = sheetData.descriptionTextId),
                                modifier = Modifier.padding(top = 8.dp),
                                color = colorTextGrey,
                                style = body2
                            )
                        }
                    }

                    // The label is a fixed string rather than a resource, so it is not localized
                    // like the title and description.
                    PrimaryButton(
                        text = "Got it", modifier = Modifier.padding(top = 40.dp), false,
                        onClick = { onCloseListener() },
                    )
                }
            }
        }
    }
    // BackHandler stays active only while this composable is in the composition, so back presses
    // reach onCloseListener only while the sheet is shown.
    BackHandler { onCloseListener() }
}
