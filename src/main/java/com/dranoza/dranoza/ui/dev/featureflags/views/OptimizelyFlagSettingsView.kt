/*
 * Shows one feature flag as a description and three choices: from Optimizely, enabled and
 * disabled. update is the only code here that sets the checked states, taking them from the view
 * state it is given. It also rebinds each choice so that a click reports that state's flag, with
 * the matching FeatureFlagState, through onClickListener.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranoza.dranoza.databinding.ItemOptimizelyFlagBinding
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureFlagState
import com.dranoza.dranoza.ui.dev.featureflags.OptimizelyFlagViewState

class OptimizelyFlagSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read when a click happens, not when update runs, so it can be set or replaced before or
     * after update.
     */
    var onClickListener: ((flag: FeatureFlag, state: FeatureFlagState) -> Unit)? = null
    private val binding = ItemOptimizelyFlagBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(viewState: OptimizelyFlagViewState) {
        binding.description.text = viewState.description

        binding.fromOptimizely.isChecked = viewState.fromOptimizelyChecked
        binding.enabled.isChecked = viewState.onChecked
        binding.disabled.isChecked = viewState.offChecked

        // Listeners are replaced on every update, so each click reports the flag from the most
        // recent view state.
        binding.fromOptimizely.setOnClickListener {
            onClickListener?.invoke(viewState.flag, FeatureFlagState.FROM_OPTIMIZELY)
        }
        binding.enabled.setOnClickListener {
            onClickListener?.invoke(viewState.flag, FeatureFlagState.ENABLED)
        }
        binding.disabled.setOnClickListener {
            onClickListener?.invoke(viewState.flag, FeatureFlagState.DISABLED)
        }
    }
}
