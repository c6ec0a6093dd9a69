/*
 * Shows one feature flag as a checkable control whose text, checked state and enabled state come
 * from a DebugFlagViewState, and reports clicks to onClickListener.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dranoza.dranoza.databinding.ItemFeatureFlagBinding
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.dev.featureflags.DebugFlagViewState
import com.dranoza.libui.ViewHelper

class DebugFlagSettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = ItemFeatureFlagBinding.inflate(ViewHelper.layoutInflater(this), this, true)

    var onClickListener: ((FeatureFlag, Boolean) -> Unit)? = null

    fun update(viewState: DebugFlagViewState) {
        binding.enabled.apply {
            text = viewState.description
            isChecked = viewState.checked
            isEnabled = viewState.enabled
            // Reads isChecked at click time rather than from viewState, so the listener gets the
            // control's current value; each update replaces the handler so it pairs that value
            // with the latest flag.
            setOnClickListener { onClickListener?.invoke(viewState.flag, binding.enabled.isChecked) }
        }
    }
}
