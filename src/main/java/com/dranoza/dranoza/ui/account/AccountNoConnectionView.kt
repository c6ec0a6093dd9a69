/*
 * Shows the no-connection layout and passes try-again taps to the host that setListener last
 * stored.
 */
package com.dranoza.dranoza.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.databinding.NoConnectionViewBinding

class AccountNoConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var noConnectionHost: NoConnectionHost? = null
    /**
     * Declared above the init block, so the layout is inflated and attached to this view before
     * initialise wires the button.
     */
    private val binding = NoConnectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initialise()
    }

    private fun initialise() {
        binding.tryAgainButton.setOnClickListener {
            // Taps made before setListener is called find no host and do nothing.
            noConnectionHost?.onTryAgainClicked()
        }
    }

    fun setListener(noConnectionHost: NoConnectionHost) {
        this.noConnectionHost = noConnectionHost
    }
}
