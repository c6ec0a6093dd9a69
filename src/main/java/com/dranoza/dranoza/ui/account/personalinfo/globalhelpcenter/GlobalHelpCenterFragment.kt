/*
 * Shows a help-center screen with two buttons, a global help page and an electric-vehicle help
 * section. Taps are passed to the view model, and the fragment navigates to the EV help
 * destination when the view model emits a source string. The back button and the toolbar up-arrow
 * both move up the navigation graph. Listeners and observers are attached in onViewCreated, after
 * the binding has a view.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentGlobalHelpCenterBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GlobalHelpCenterFragment :
    Hilt_GlobalHelpCenterFragment<GlobalHelpCenterViewModel>() {

    /**
     * Scoped to this fragment, so the view model lives as long as this screen stays on the back
     * stack.
     */
    override val viewModel: GlobalHelpCenterViewModel by viewModels()
    override val binding by viewBinding(FragmentGlobalHelpCenterBinding::inflate)

    /**
     * Read lazily from the fragment arguments. Building it throws if helpCenterUrl is missing or
     * null.
     */
    val args: GlobalHelpCenterFragmentArgs by navArgs()

    /**
     * The source value comes from the view model's emission and is sent on unchanged inside the
     * navigation request.
     */
    private fun navigateToElectricHelpCenter(source: String) {
        navigate(
            GlobalHelpCenterFragmentDirections.actionGlobalHelpCenterToEvHelp(
                ElectricVehicleHelpNavigationRequest(source = source)
            )
        )
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Each value the view model emits triggers one navigation, so the view model alone decides
        // when the EV screen opens.
        observe(viewModel.actionToElectricVehicleCenter, ::navigateToElectricHelpCenter)
    }

    private fun setClickListeners() {
        binding.apply {
            globalHelp.setSingleOnClickListener {
                // The URL is taken from the navigation arguments at tap time and passed in, so the
                // view model does not read the arguments itself.
                viewModel.openGlobalHelpCenterPage(args.helpCenterUrl)
            }
            electricVehicleHelp.setSingleOnClickListener {
                viewModel.goToElectricVehicleHelpCenter()
            }
        }
    }

    /**
     * Back press navigates up from this screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring the toolbar to the NavController lets its up-arrow navigate up. The icon is set
        // after setup so it replaces the default drawable.
        binding.globalHelpCenterToolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        // Runs after super.onViewCreated so the binding and the view lifecycle are ready for
        // observers.
        observeLiveData()
        setClickListeners()
    }
}
