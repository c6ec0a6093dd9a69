/*
 * Wraps the four-banner column from WaitTimeBannerPreviewLambda1 in a Material Surface.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun WaitTimeBannerPreviewLambda2() {
    Surface(content = { WaitTimeBannerPreviewLambda1() })
}
