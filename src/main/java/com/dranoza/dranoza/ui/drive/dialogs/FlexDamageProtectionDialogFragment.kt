/*
 * Bottom sheet that puts the rate passed to newInstance into the add button's label and forwards
 * the user's add or decline choice to a FlexDamageProtectionListener. The listener is the parent
 * fragment when there is one, otherwise the activity. A host that does not implement the interface
 * gets no callback. The sheet dismisses itself before notifying. The cancel view only dismisses
 * and reports nothing. Create the sheet through newInstance, because the rate is read from the
 * arguments.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogFlexDamageProtectionBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

private const val BUNDLE_KEY_RATE = "rate"

class FlexDamageProtectionDialogFragment : BaseBottomSheetDialogFragment() {
    override val binding by viewBinding(DialogFlexDamageProtectionBinding::inflate)

    /**
     * Read lazily on first use. requireArguments throws if the sheet was built without arguments.
     * A missing key gives an empty rate.
     */
    private val damageProtectionRate by lazy {
        requireArguments().getString(BUNDLE_KEY_RATE, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRateForButton(damageProtectionRate)
        setListener()
    }

    private fun setListener() {
    	binding.flexDamageProtectionDeclineButton.setOnClickListener {
            declineDamageProtection()
        }
        binding.addDamageProtectionButton.setOnClickListener {
            dismiss()
            // The same routing as declineDamageProtection: a sheet shown from a fragment talks to
            // that fragment, and otherwise to its activity.
            if (parentFragment == null) {
                (activity as? FlexDamageProtectionListener)?.quickAddDamageProtection()
            } else {
                (parentFragment as? FlexDamageProtectionListener)?.quickAddDamageProtection()
            }
        }

        // Closes without calling either listener method, so the host hears no choice.
        binding.cancelView.setOnClickListener {
            dismiss()
        }
    }

    private fun setRateForButton(rateString: String) {
        // The rate string is substituted into a formatted string resource, for example "$5" fills
        // its placeholder.
        binding.addDamageProtectionButton.text = getString(R.string.flex_damage_protection_footer_add_protection_button_text, rateString)
    }

    private fun declineDamageProtection(){
        dismiss()
        if (parentFragment == null) {
            (activity as? FlexDamageProtectionListener)?.declineDamageProtection()
        } else {
            (parentFragment as? FlexDamageProtectionListener)?.declineDamageProtection()
        }
    }

    companion object {
        /**
         * Stores the rate under BUNDLE_KEY_RATE so it survives re-creation and is read back by
         * damageProtectionRate.
         */
        fun newInstance(rate: String): FlexDamageProtectionDialogFragment {
            val bundle = Bundle()
            val fragment = FlexDamageProtectionDialogFragment()
            bundle.putString(BUNDLE_KEY_RATE, rate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
