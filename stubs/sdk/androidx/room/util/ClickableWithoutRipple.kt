// Stand-in for the app helper Modifier.clickableWithoutRipple that RedeemRewardBottomSheet imports
// from androidx.room.util (Room has no such member); it forwards to the app's uicomponents helper.
package androidx.room.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.extensions.clickableWithoutRipple as uiClickableWithoutRipple

/** Clickable without the ripple indication. */
@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = uiClickableWithoutRipple(onClick)
