/*
 * Shows one multivariate test flag as a description plus a spinner. The spinner's first entry
 * means "take the value from the test", and the rest are the flag's variant keys. update rebuilds
 * the adapter and selection listener from the view state, then selects the entry that matches the
 * current state. When the user picks an entry, it is turned back into a MultivariateTestFlagState
 * and passed with the flag to onSelectedListener.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.dranoza.dranoza.databinding.ItemOptimizelyEnumFlagBinding
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.MultivariateTestFlagState
import com.dranoza.dranoza.shared.featureflags.OptimizelyTest
import com.dranoza.dranoza.ui.dev.featureflags.OptimizelyMultivariateTestFlagViewState
import com.dranoza.libui.ViewHelper

class OptimizelyEnumFlagSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Runs before binding is inflated, since this init block comes before that property: 16 dp of
     * padding on every side and a vertical layout.
     */
    init {
        val paddingInPixelSize = ViewHelper.convertDpToPixels(16, context)
        setPadding(paddingInPixelSize, paddingInPixelSize, paddingInPixelSize, paddingInPixelSize)
        orientation = VERTICAL
    }

    private val binding = ItemOptimizelyEnumFlagBinding.inflate(ViewHelper.layoutInflater(this), this)

    var onSelectedListener: ((FeatureFlag, MultivariateTestFlagState) -> Unit)? = null

    private fun handleItemSelected(
        position: Int,
        options: Array<out OptimizelyTest.TestVariantKey>,
        viewState: OptimizelyMultivariateTestFlagViewState
    ) {
        // Position 0 is the from-optimizely entry; other positions shift back by one to index
        // options, so position 3 maps to options[2]. An option that is not an Enum falls back to
        // FromOptimizely.
        val newState = if (position == FROM_OPTIMIZELY_POSITION) {
            MultivariateTestFlagState.FromOptimizely
        } else {
            val option = options[position - FIRST_ENUM_OPTION_POSITION]
            when (option) {
                is Enum<*> -> MultivariateTestFlagState.Override(option)
                else -> MultivariateTestFlagState.FromOptimizely
            }
        }
        onSelectedListener?.invoke(viewState.flag, newState)
    }

    private fun setInitialSelection(
        options: Array<out OptimizelyTest.TestVariantKey>,
        viewState: OptimizelyMultivariateTestFlagViewState
    ) {
        when (val state = viewState.state) {
            is MultivariateTestFlagState.Override<*> -> {
                // Matches by optimizelyKey rather than by identity; the cast throws if the
                // override value is not a TestVariantKey. When no option matches, no selection is
                // set.
                val position = options.indexOfFirst {
                    it.optimizelyKey == (state.value as OptimizelyTest.TestVariantKey).optimizelyKey
                }
                if (isFound(position)) {
                    //add extra position for 'from optimizely'
                    binding.options.setSelection(position + FIRST_ENUM_OPTION_POSITION)
                }
            }
            else ->
                binding.options.setSelection(FROM_OPTIMIZELY_POSITION)
        }
    }

    private fun isFound(position: Int) = position > -1

    fun update(viewState: OptimizelyMultivariateTestFlagViewState) {
        binding.description.text = viewState.description
        // Throws if the flag has no optimizelyTest. Prepending the from-optimizely text makes each
        // spinner position equal the option index plus one.
        val options = viewState.flag.optimizelyTest!!.options
        val adapterItemsList = arrayOf(FROM_OPTIMIZELY_TEXT) + options.map {
            it.optimizelyKey
        }

        ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                adapterItemsList
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Attached before the adapter and the initial selection, and recreated on each update
            // so it captures the latest viewState and options.
            binding.options.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    handleItemSelected(position, options, viewState)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            binding.options.adapter = adapter
        }

        setInitialSelection(options, viewState)
    }
}
