/*
 * Two singleton actions, so a when over them can be exhaustive.
 */
package com.dranoza.dranoza.ui.shared

sealed class AccountStatusBannerAction {
    object FinishAction : AccountStatusBannerAction()
    object UpdateAction : AccountStatusBannerAction()
}
