/*
 * Holds three reusable composable lambdas for the vehicle-locating screen: an empty Text, a green
 * cancel icon and a full-screen loading body. Each is built once through composableLambdaInstance
 * and cast to its plain composable function type, so slots can receive the same instance without a
 * new lambda each time. The loading body accepts the scaffold's PaddingValues but never reads
 * them.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgNeutralWeak
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.dranoza.R
import androidx.compose.ui.Modifier

// Composable lambda instances shared by the locate vehicle screen so they are created only once.
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$LocateVehicleScreenKt` {
    /**
     * A no-argument Text with no characters, typed to fit any slot that takes a plain composable.
     */
    internal val `lambda$143661053`: @Composable () -> Unit =
        composableLambdaInstance(
            143661053,
            false,
            @Composable { Text("") },
        ) as @Composable () -> Unit

    /**
     * The cancel icon uses the localized cancel string as its content description, read by
     * accessibility services, and is tinted with colorPrimary.
     */
    internal val `lambda$_536976353`: @Composable () -> Unit = composableLambdaInstance(-536976353, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel_24dp_green),
            contentDescription = stringResource(id = R.string.cancel),
            tint = colorPrimary
        )
    }) as @Composable () -> Unit

    /**
     * Alpha 0.95 lets content underneath show faintly through the surface colour, and fsUnmask
     * marks this subtree as unmasked for FullStory capture.
     */
    internal val `lambda$1420154248`: @Composable (PaddingValues) -> Unit = composableLambdaInstance(1420154248, false, @Composable { scaffoldPadding: PaddingValues ->
        Box(Modifier.fillMaxSize().background(MaterialTheme.colors.surface.copy(alpha = 0.95f)).fsUnmask(), contentAlignment = Alignment.Center) {
            // Because the column fills the full height, the Box's centre alignment only centres it
            // horizontally, and Arrangement.Top stacks the content from the top edge.
            Column(
                Modifier.fillMaxHeight().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 200dp square keeps the layout steady; the 64dp spinner centred inside
                // leaves (200 - 64) / 2 = 68dp on each side.
                Box(
                    Modifier.size(200.dp), contentAlignment = Alignment.Center
                ) {
                    // No progress value is passed, so the indicator spins indefinitely in the
                    // brand colour over a neutral track.
                    CircularProgressIndicator(
                        modifier = Modifier.size(64.dp),
                        color = bgBrand,
                        trackColor = bgNeutralWeak
                    )
                }
                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = stringResource(id = R.string.locating_your_vehicle),
                    style = heading2
                )
                // Centre alignment keeps wrapped lines of the description under the centred
                // heading.
                Text(
                    text = stringResource(id = R.string.locating_your_vehicle_description),
                    style = body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }) as @Composable (PaddingValues) -> Unit
}
