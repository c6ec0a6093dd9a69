/*
 * Shows a single Cleared wait time banner in a 20 dp spaced column. It passes the same colors,
 * false flag and empty callback that WaitTimeBannerPreviewLambda1 uses.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun WaitTimeBannerPreviewLambda3() {
    // With only one child in the column, the 20 dp spacing adds no visible gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        WaitTimeBanner(
            WaitTimeBannerType.Cleared,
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
