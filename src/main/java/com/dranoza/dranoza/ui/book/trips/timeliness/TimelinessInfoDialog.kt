/*
 * Bottom sheet of timeliness information that TimelinessFragment opens from its info button. Its
 * close and confirm buttons both only dismiss it, and it holds no state and passes no result back.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogTimlinessInfoBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

class TimelinessInfoDialog : BaseBottomSheetDialogFragment() {
    override val binding: DialogTimlinessInfoBinding by viewBinding(DialogTimlinessInfoBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after the base setup so the bound views already exist.
        addListeners()
    }

    private fun addListeners() = with(binding) {
        timelinessInfoClose.setOnClickListener {
            dismiss()
        }
        timelinessConfirmButton.setOnClickListener {
            dismiss()
        }
    }
}
