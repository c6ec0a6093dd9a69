/*
 * Relays each ActionType it receives, unchanged, to the fragment's showPermissionsSoftPrompt
 * method, keeping no state of its own.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker.ActionType

internal class ShowPermissionsSoftPromptObserver(
  private val fragment: SearchResultsFragment
) : Function1<ActionType, Unit> {
  public override fun invoke(type: ActionType) {
    fragment.showPermissionsSoftPrompt(type)
  }
}
