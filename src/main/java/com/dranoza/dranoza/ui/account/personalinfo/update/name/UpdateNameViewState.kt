package com.dranoza.dranoza.ui.account.personalinfo.update.name

/**
 * Flags for one screen update; each is false unless set, and the view model posts a new instance
 * for every change.
 */
data class UpdateNameViewState(val loading: Boolean = false,
                               val enableButton: Boolean = false,
                               val dismissKeyboard: Boolean = false,
                               val error: Boolean = false,
                               val navigateBack: Boolean = false)
