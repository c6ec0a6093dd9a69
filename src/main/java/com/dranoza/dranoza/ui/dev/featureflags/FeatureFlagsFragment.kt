/*
 * Renders a developer screen that lists feature flags in four groups and lets each flag be
 * overridden by hand. Once the view exists, the fragment observes the view model's view state.
 * Each emission builds one settings row per flag and appends it to the matching container. Each
 * row's callback is wired back to a view model override method. Debug rows report a Boolean, the
 * two on/off Optimizely groups report a FeatureFlagState, and multivariate rows report a
 * MultivariateTestFlagState.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentFeatureFlagsBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.dev.featureflags.views.DebugFlagSettingsView
import com.dranoza.dranoza.ui.dev.featureflags.views.OptimizelyEnumFlagSettingsView
import com.dranoza.dranoza.ui.dev.featureflags.views.OptimizelyFlagSettingsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeatureFlagsFragment : Hilt_FeatureFlagsFragment<FeatureFlagsViewModel>() {

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val binding: FragmentFeatureFlagsBinding by viewBinding(FragmentFeatureFlagsBinding::inflate)

    override val viewModel: FeatureFlagsViewModel by viewModels()

    private fun addObservers() {
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes again and LiveData redelivers the latest state, building the
        // rows into the new binding.
        viewModel.viewState.observe(viewLifecycleOwner) { updateViewState(it) }
    }

    private fun updateDebugFlags(viewState: List<DebugFlagViewState>) {
        viewState.forEach { state ->
            DebugFlagSettingsView(requireActivity()).also { settings ->
                settings.update(state)
                // A toggle only forwards the change to the view model; nothing here rebuilds the
                // rows afterwards, and the view model does not publish a new state when a flag is
                // overridden.
                settings.onClickListener = { flag, isEnabled ->
                    viewModel.onDebugFlagChanged(flag, isEnabled)
                }
                binding.featureFlags.addView(settings)
            }
        }
    }

    /**
     * Uses the same row type and callback as updateOptimizelyFlags; only the target container,
     * optimizelyTests, differs.
     */
    private fun updateOptimizelyABTests(viewState: List<OptimizelyFlagViewState>) {
        viewState.forEach { state ->
            OptimizelyFlagSettingsView(requireActivity()).also { settings ->
                settings.update(state)
                settings.onClickListener = { flag, optimizelyFlagState ->
                    viewModel.onOptimizelyFlagChanged(flag, optimizelyFlagState)
                }
                binding.optimizelyTests.addView(settings)
            }
        }
    }

    private fun updateOptimizelyFlags(viewState: List<OptimizelyFlagViewState>) {
        viewState.forEach { state ->
            OptimizelyFlagSettingsView(requireActivity()).also { settings ->
                settings.update(state)
                settings.onClickListener = { flag, optimizelyFlagState ->
                    viewModel.onOptimizelyFlagChanged(flag, optimizelyFlagState)
                }
                binding.optimizelyFlags.addView(settings)
            }
        }
    }

    private fun updateOptimizelyMultivariateTests(viewState: List<OptimizelyMultivariateTestFlagViewState>) {
        viewState.forEach { state ->
            OptimizelyEnumFlagSettingsView(requireActivity()).also { settings ->
                settings.update(state)
                // Multivariate rows report through onSelectedListener rather than onClickListener,
                // and the MultivariateTestFlagState argument selects the view model overload that
                // takes that type.
                settings.onSelectedListener = { flag, multivariateTestFlagState ->
                    viewModel.onOptimizelyFlagChanged(flag, multivariateTestFlagState)
                }
                binding.optimizelyMultivariateTests.addView(settings)
            }
        }
    }

    /**
     * Each group's rows are appended with addView and never removed here, so every delivered state
     * adds a full new set of rows to the four containers.
     */
    private fun updateViewState(viewState: FeatureFlagsViewState) {
        updateDebugFlags(viewState.debugFlags)
        updateOptimizelyFlags(viewState.optimizelyFlags)
        updateOptimizelyABTests(viewState.optimizelyTests)
        updateOptimizelyMultivariateTests(viewState.optimizelyMultivariateTests)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so that viewLifecycleOwner exists when the observer is
        // registered.
        addObservers()
        binding.tripFeatures.update()
        binding.driverFeatures.updateDriverFixtures()
    }
}
