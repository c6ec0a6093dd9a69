/*
 * Shows a list of vehicle types for a search position and reports the chosen filter to the
 * surrounding screen. onCreateView builds the adapter and the retry button handler, and
 * onViewCreated subscribes to three view model streams. Each onResume shows the loading indicator
 * and asks the view model for types, using the arguments stored by newInstance. Results go to
 * handleTypes, errors go to offerRetry, and item clicks go back to the view model, whose selection
 * event is passed on to a listener. The list always starts with a built-in "all types" entry.
 */
package com.dranoza.dranoza.ui.book.filter

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleTypesModelsBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleType
import com.dranoza.dranoza.ui.book.VehicleFilterChooserListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Argument key for the preselected filter id, written by newInstance and read by requestData.
 */
private const val VEHICLE_TYPE_ID = "VEHICLE_TYPE_ID"

@AndroidEntryPoint
class VehicleTypesFragment : Hilt_VehicleTypesFragment<VehicleTypesViewModel>() {

    override val binding by viewBinding(FragmentVehicleTypesModelsBinding::inflate)

    @Inject
    lateinit var imageHelper: ImageHelper

    override val viewModel: VehicleTypesViewModel by viewModels()

    var vehicleTypesAdapter: VehicleTypesAdapter? = null

    /**
     * Builds the built-in "all types" entry, which is always placed at index 0 of the displayed
     * list.
     */
    private fun createAllVehiclesTypes(isSelected: Boolean) =
        VehicleType(
            id = "ALL_VEHICLES_ID",
            name = getString(R.string.all_types),
            image = ResourceHelper.getResourceUri(context, R.drawable.all_cars),
            isSelected = isSelected
        )

    @SuppressLint("NotifyDataSetChanged")
    internal fun handleTypes(vehiclesTypes: List<VehicleType>) {
        binding.loadingIndicator.gone()
        binding.recyclerview.show()

        val vehicleTypesUpdatedList = arrayListOf<VehicleType>()
        vehicleTypesUpdatedList.addAll(vehiclesTypes)

        // The "all" entry is selected only when no fetched type is. For example, with three
        // unselected types the list is [all*, A, B, C]; if B is selected it becomes [all, A, B*,
        // C].
        val isAllVehiclesNeedToBeSelected = vehiclesTypes.none { it.isSelected }
        vehicleTypesUpdatedList.add(0, createAllVehiclesTypes(isAllVehiclesNeedToBeSelected))

        vehicleTypesAdapter?.submitList(vehicleTypesUpdatedList)

        // A selected item always exists here, either a fetched type or the "all" entry. The list
        // scrolls to the first one, index 2 in the B example.
        vehicleTypesUpdatedList.firstOrNull { it.isSelected }?.let { selectedItem ->
            val selectedItemIndex: Int =
                vehicleTypesUpdatedList.indexOf(selectedItem)
            binding.recyclerview.scrollToPosition(selectedItemIndex)
        }
    }

    private fun initializeRecyclerView() {
        // A click is only forwarded to the view model. The resulting selection comes back through
        // typeSelectedLiveEvent.
        vehicleTypesAdapter = VehicleTypesAdapter(
            imageHelper = imageHelper,
            listener = { viewModel.onItemSelected(it) }
        )

        binding.recyclerview.adapter = vehicleTypesAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    private fun observeLiveData() {
        with(viewModel) {
            // Observing with the view lifecycle owner ties these subscriptions to the view rather
            // than the fragment.
            typesLiveEvent.observe(this@VehicleTypesFragment.viewLifecycleOwner, ::handleTypes)
            typesErrorLiveAction.observe(this@VehicleTypesFragment.viewLifecycleOwner) { offerRetry() }
            typeSelectedLiveEvent.observe(this@VehicleTypesFragment.viewLifecycleOwner) { vehicleFilter ->
                // A parent fragment, when present, is the only listener considered
                val listener = if (parentFragment == null) {
                    activity as? VehicleFilterChooserListener
                } else {
                    parentFragment as? VehicleFilterChooserListener
                }
                listener?.onVehicleFilterSelected(vehicleFilter)
            }
        }
    }

    private fun offerRetry() {
        with(binding) {
            recyclerview.gone()
            loadingIndicator.gone()
            retryContainer.show()
        }
    }

    private fun requestData() {
        binding.loadingIndicator.show()

        val arguments = requireArguments()
        // API 33 and later use the typed overload. Older versions cast the result, which gives
        // null when the value is missing or of another type.
        val vehicleTypesPosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("SEARCH_POSITION_EXTRA", GeoPosition::class.java)
        } else {
            arguments.getSerializable("SEARCH_POSITION_EXTRA") as? GeoPosition
        }

        // Both values may be null when newInstance was given nulls.
        viewModel.fetchTypes(vehicleTypesPosition, requireArguments().getString(VEHICLE_TYPE_ID))
    }

    private fun setListener() {
        // Hides the retry UI and starts a new request, which shows the loading indicator again.
        binding.retryButton.setOnClickListener {
            binding.retryContainer.gone()
            requestData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initializeRecyclerView()
        setListener()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the types each time the fragment comes back to the
        // foreground.
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    companion object {

        fun newInstance(searchPosition: GeoPosition?, vehicleFilterId: String?):
            VehicleTypesFragment {
            val fragment = VehicleTypesFragment()

            val args = Bundle()
            // A null position is stored as given, and requestData then reads it back as null.
            args.putSerializable("SEARCH_POSITION_EXTRA", searchPosition)
            args.putString(VEHICLE_TYPE_ID, vehicleFilterId)
            fragment.arguments = args

            return fragment
        }
    }
}
