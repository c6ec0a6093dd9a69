/*
 * Lays out four wait time banner samples in a vertical column spaced 20 dp apart: one Assigned and
 * three Queued. Every call passes the same styling arguments, a false flag and an empty callback,
 * so the samples differ only in the banner type passed first. The Queued samples vary their first
 * flag and their response time, and vary whether two extra integers are supplied.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Being Composable, it can be called only from another composable, such as the Surface wrapper in
 * WaitTimeBannerPreviewLambda2.
 */
@Composable
internal fun WaitTimeBannerPreviewLambda1() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        WaitTimeBanner(
            WaitTimeBannerType.Assigned,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            Color.Green,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            false,
            { }
        )
        WaitTimeBanner(
            WaitTimeBannerType.Queued(
                true,
                ResponseTime(upper = 9000000674532536754L, lower = 1800000004532567453L),
                false
            ),
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            Color.Green,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            false,
            { }
        )
        // This sample matches the previous one, except that its third flag is true and two
        // integers, both 50, are added.
        WaitTimeBanner(
            WaitTimeBannerType.Queued(
                true,
                ResponseTime(upper = 9000000674532536754L, lower = 1800000004532567453L),
                true,
                50,
                50
            ),
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            Color.Green,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            false,
            { }
        )
        WaitTimeBanner(
            WaitTimeBannerType.Queued(false, ResponseTime(), true, 11, 11),
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            Color.Green,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.onBackground,
            false,
            { }
        )
    }
}
