/*
 * Adapts the drive view model into a callback for hold-time category results, passing each result
 * unchanged to its handler.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.HoldTimeCategory

internal class OnHoldTimeClickedAction(private val viewModel: DriveViewModel) :
    (Result<List<HoldTimeCategory>>) -> Unit {
  override fun invoke(result: Result<List<HoldTimeCategory>>) {
    viewModel.handleHoldTimeCategoriesResult(result)
  }
}
