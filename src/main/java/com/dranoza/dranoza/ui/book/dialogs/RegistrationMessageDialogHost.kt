package com.dranoza.dranoza.ui.book.dialogs

/**
 * Implemented by the parent fragment or activity to hear the OK tap.
 */
interface RegistrationMessageDialogHost {
  fun onRegistrationMessageClicked()
}
