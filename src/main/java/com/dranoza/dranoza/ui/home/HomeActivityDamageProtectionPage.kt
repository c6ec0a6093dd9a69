/*
 * Opens the damage-protection page through an authenticated URL, and if opening fails, shows the
 * activity's no-browser alert instead.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.helpers.WebRedirectHelper

private suspend fun WebRedirectHelper.showDamageProtectionWebPage(activity: HomeActivity) {
    if (!openAuthenticatedUrl(activity, damageProtectionUrl)) {
        activity.showNoBrowserAlert()
    }
}
