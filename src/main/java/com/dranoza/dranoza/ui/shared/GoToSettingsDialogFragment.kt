package com.dranoza.dranoza.ui.shared

/**
 * Older name of the location rationale dialog; the fragment tag it is shown under,
 * TAG_GO_TO_SETTINGS_DIALOG, and its request-code argument are declared with
 * [GoToLocationSettingsDialogFragment].
 */
typealias GoToSettingsDialogFragment = GoToLocationSettingsDialogFragment
