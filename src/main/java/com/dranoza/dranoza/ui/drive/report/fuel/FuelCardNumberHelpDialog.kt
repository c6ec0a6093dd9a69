/*
 * Shows a bottom sheet of help about the fuel card number, with its layout inflated through the
 * viewBinding delegate. Its confirm button only dismisses the sheet.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogFuelCardNumberHelpBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

class FuelCardNumberHelpDialog : BaseBottomSheetDialogFragment() {
  override val binding by viewBinding(DialogFuelCardNumberHelpBinding::inflate)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Listeners are attached here, after super, because the bound views exist only once the view
    // is created.
    addListeners()
  }

  private fun addListeners() {
    binding.fuelCardNumberConfirmButton.setOnClickListener { dismiss() }
  }
}
