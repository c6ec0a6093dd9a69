/*
 * Display values for the pause-status banner; the defaults give a hidden banner with no resume
 * button or message.
 */
package com.dranoza.dranoza.ui.account

data class AccountPauseStatusBannerViewState(
    val accountPauseStatusBannerIsVisible: Boolean = false,
    val resumeButtonVisible: Boolean = false,
    val statusMessage: String = "",
    val isForFuturePause: Boolean = false
)
