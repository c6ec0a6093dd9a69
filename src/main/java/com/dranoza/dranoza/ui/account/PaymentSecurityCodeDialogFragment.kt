/*
 * Shows the dialog_payment_security_code layout as a bottom sheet, and the sheet's got-it button
 * dismisses it.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranoza.dranoza.R

public class PaymentSecurityCodeDialogFragment : BottomSheetDialogFragment() {

    public override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?,
    ): View? {
        // The superclass result is discarded, and the freshly inflated layout is returned instead.
        // attachToRoot is false because the fragment attaches the view itself.
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        return aInflater.inflate(R.layout.dialog_payment_security_code, aContainer, false)
    }

    public override fun onViewCreated(aView: View, aSavedInstanceState: Bundle?) {
        super.onViewCreated(aView, aSavedInstanceState)
        // requireView() here returns the view that onCreateView just returned, the same one as
        // aView.
        val gotItButton = requireView().findViewById<Button>(R.id.button_got_it)
        gotItButton.setOnClickListener {
            dismiss()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

}
