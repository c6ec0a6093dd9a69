/*
 * Builds the clickable informational subtext. The highlight string is looked up first and inserted
 * into the full format string as its argument. That same substring is then made clickable and
 * invokes the caller's action when tapped.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import androidx.annotation.StringRes
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject

class CleanCarHubUseCase @Inject constructor(
    private val formatHelper: FormatHelper,
    private val resourceHelper: ResourceHelper
) {

    fun makeSubText(@StringRes urlText: Int, @StringRes text: Int, action: () -> Unit): ClickableTextContent =
        resourceHelper.getString(urlText).let {
            formatHelper.makeClickableText(
                fullText = resourceHelper.getString(text, it),
                clickableText = it,
                action = { action() }
            )
        }
}
