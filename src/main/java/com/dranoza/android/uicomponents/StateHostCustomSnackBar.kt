/*
 * Draws whatever message a caller-owned SnackbarHostState is showing, as a rounded card near the
 * top with a leading icon and the message text. Colors default to the negative theme tokens, and
 * isSuccess swaps the icon for a fixed success drawable. If the message has an action label, it
 * becomes tappable text that runs the caller's callback and then dismisses the snackbar. The
 * caller shows messages through the state; this code only renders them.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zc.android.R
import com.dranoza.android.uicomponents.theme.bgNegativeWeak
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNegativeBold

/**
 * The default onActionClick is a remembered no-op, so tapping the action still dismisses the
 * snackbar when no callback is passed.
 */
@Composable
fun StateHostCustomSnackBar(
    state: SnackbarHostState,
    containerColor: Color = bgNegativeWeak,
    contentColor: Color = textNegativeBold,
    actionColor: Color = textNegativeBold,
    isSuccess: Boolean = false,
    @DrawableRes icon: Int = R.drawable.ic_snackbar_error,
    onActionClick: () -> Unit = remember { {} },
) {

    // The Box supplies the BoxScope that align needs.
    Box(Modifier) {
        SnackbarHost(
            hostState = state,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            snackbar = {
                Snackbar(
                    action = {
                        val actionLabel = it.actionLabel
                        if (actionLabel != null) {
                            // Keyed on state and onActionClick, so a new callback or host state
                            // makes a new lambda instead of keeping a stale one.
                            val onClick = remember(state, onActionClick) {
                                {
                                    onActionClick()
                                    // Runs after the callback. The safe call skips dismissal if no
                                    // snackbar is showing by then.
                                    state.currentSnackbarData?.dismiss()
                                }
                            }
                            // Padding comes before clickable, so the 8dp ring around the label is
                            // outside the tap area.
                            Text(
                                modifier = Modifier.padding(8.dp).clickable { onClick() },
                                text = actionLabel,
                                color = actionColor,
                                style = label2,
                            )
                        }
                    },
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = containerColor,
                ) {

                    Row(
                        modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With isSuccess true, the icon argument is ignored. A null
                        // contentDescription marks the image as decorative.
                        Image(
                            painterResource(id = if(isSuccess){R.drawable.ic_success_snack} else {icon}),
                            contentDescription = null
                        )
                        // The text comes from the current SnackbarData, so it follows each new
                        // message the state shows.
                        Text(
                            modifier = Modifier.padding(start= 16.dp),
                            text = it.message,
                            color = contentColor,
                            style = body2,
                            textAlign = TextAlign.Left
                        )
                    }
                }
            }
        )
    }
}
