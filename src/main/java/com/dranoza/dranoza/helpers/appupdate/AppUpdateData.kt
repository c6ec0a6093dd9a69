/*
 * Builds the update dialog's content from remote config values, with string resources as
 * fallbacks, and sorts the installed version against two minimum version codes. getUpdateData
 * reads the hard and soft minimums through getMinimum, reads the texts, then builds the object and
 * copies it with the type chosen by getUpdateRequired. An enabled feature switch lifts either
 * minimum to Int.MAX_VALUE, so that check applies to every version.
 */
package com.dranoza.dranoza.helpers.appupdate

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

data class AppUpdateData(
    val hardMinimum: Int = 1,
    val softMinimum: Int = 1,
    val title: String? = null,
    val okText: String = "",
    val dismissText: String = "",
    val htmlBodyText: AnnotatedString? = null,
    val updateType: UpdateType = UpdateType.NONE,
) {
    /**
     * The hard minimum is checked first, so a version below both reports FORCE. With hardMinimum 5
     * and softMinimum 8: version 4 gives FORCE, 6 gives SOFT and 8 gives NONE.
     */
    fun getUpdateRequired(currentVersionCode: Int) =
        when {
            currentVersionCode < hardMinimum -> UpdateType.FORCE
            currentVersionCode < softMinimum -> UpdateType.SOFT
            else -> UpdateType.NONE
        }

    companion object {
        private fun getMinimum(
            featureSwitch: FeatureSwitch,
            optimizelyHelper: OptimizelyHelper,
            userId: String,
            checktype: UpdateCheckType
        ): Int = if (featureSwitch.isEnabled(checktype.featureFlag)) {
            // MAX_VALUE is above every version code, so an enabled flag makes this check match
            // whatever the remote value is.
            Int.MAX_VALUE
        } else {
            // A missing remote value gives 1, which no positive version code is below, so this
            // check stays inactive.
            optimizelyHelper.getIntegerValue(APP_UPDATE_KEY, checktype.optimizelyKey, userId)
                ?: 1
        }

        fun getUpdateData(
            optimizelyHelper: OptimizelyHelper,
            userId: String,
            currentVersionCode: Int,
            resourceHelper: ResourceHelper,
            featureSwitch: FeatureSwitch
        ): AppUpdateData {
            val hardMinimum =
                getMinimum(featureSwitch, optimizelyHelper, userId, UpdateCheckType.CHECK_FORCE)

            val softMinimum =
                getMinimum(featureSwitch, optimizelyHelper, userId, UpdateCheckType.CHECK_SOFT)

            val title =
                optimizelyHelper.getStringValue(APP_UPDATE_KEY, TITLE_KEY, userId)
                    ?: resourceHelper.getString(R.string.update_app)

            val okText =
                optimizelyHelper.getStringValue(APP_UPDATE_KEY, OK_KEY, userId)
                    ?: resourceHelper.getString(R.string.dialog_confirm_button)

            val dismissText =
                optimizelyHelper.getStringValue(APP_UPDATE_KEY, DISMISS_KEY, userId)
                    ?: resourceHelper.getString(R.string.dialog_cancel_button)

            // There is no resource fallback here, so a missing remote body leaves htmlBodyText
            // null, unlike the other texts.
            val htmlBodyText =
                optimizelyHelper.getStringValue(APP_UPDATE_KEY, UPDATE_HTML_KEY, userId)
                    ?.let { AnnotatedString.fromHtml(it) }

            return AppUpdateData(
                hardMinimum = hardMinimum,
                softMinimum = softMinimum,
                title = title,
                okText = okText,
                dismissText = dismissText,
                htmlBodyText = htmlBodyText
            ).let {
                // The type is set after construction because getUpdateRequired reads the
                // instance's own minimums. copy keeps every other field.
                it.copy(updateType = it.getUpdateRequired(currentVersionCode))
            }
        }
    }
}
