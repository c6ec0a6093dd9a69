/*
 * Callbacks the guidelines dialog makes to its parent fragment or activity on accept, cancel and
 * pause.
 */
package com.dranoza.dranoza.ui.account.dialogs

interface CommunityGuidelinesDialogHost {
    fun onCommunityGuidelinesCancelled()
    fun onAcceptCommunityGuidelines()
    fun onDismissCommunityGuidelines()
}
