/*
 * Lets the guidelines dialog's parent fragment react to the continue button.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface CommunityGuidelinesListener {
    fun guidelinesContinueButtonClicked()
}
