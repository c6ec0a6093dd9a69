/*
 * Wraps the Cleared banner sample from WaitTimeBannerPreviewLambda3 in a Material Surface.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun WaitTimeBannerPreviewLambda4() {
    Surface(content = { WaitTimeBannerPreviewLambda3() })
}
