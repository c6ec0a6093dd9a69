/*
 * Shows a selectable list of vehicle models, which the view model fetches using a search position
 * and a model id taken from the fragment arguments. onCreateView sets up the adapter and the retry
 * button, onViewCreated subscribes to view model events, and onResume asks for data. Loaded models
 * are shown behind an extra "all models" entry, and a load error swaps the list for a retry
 * container. Selection events from the view model go to the parent fragment or activity, if it
 * implements VehicleFilterChooserListener.
 */
package com.dranoza.dranoza.ui.book.filter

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
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.ui.book.VehicleFilterChooserListener
import javax.inject.Inject

/**
 * newInstance writes this argument key and requestData reads it, so both sides must keep using
 * this same constant.
 */
private const val MODEL_ID = "MODEL_ID"

class VehicleModelsFragment : Hilt_VehicleModelsFragment<VehicleModelsViewModel>() {
    @Inject
    lateinit var imageHelper: ImageHelper

    override val binding by viewBinding(FragmentVehicleTypesModelsBinding::inflate)
    override val viewModel by viewModels<VehicleModelsViewModel>()
    private var vehicleModelsAdapter: VehicleModelsAdapter? = null

    /**
     * Builds the extra first entry, with a drawable resource URI as its image, an empty make and a
     * fixed id that no fetched model supplies.
     */
    private fun createAllVehiclesModel(isSelected: Boolean): VehicleModel {
        val uriPath = ResourceHelper.getResourceUri(context, R.drawable.all_cars)
        return VehicleModel(
            id = "ALL_VEHICLES_ID",
            name = getString(R.string.all_models),
            image = uriPath,
            isSelected = isSelected,
            make = ""
        )
    }

    /**
     * The adapter is kept in a field so that handleModels can submit lists to it, and taps go
     * straight to the view model.
     */
    private fun initializeRecyclerView() = binding.recyclerview.apply {
        vehicleModelsAdapter = VehicleModelsAdapter(imageHelper) { vehicle ->
            viewModel.onItemSelected(vehicle)
        }
        adapter = vehicleModelsAdapter
        layoutManager = LinearLayoutManager(context)
    }

    private fun observeLiveData() {
        with(viewModel) {
            viewLifecycleOwner.observe(getVehicleModelsLiveEvent(), ::handleModels)
            viewLifecycleOwner.observe(getVehicleModelsErrorLiveAction()) { offerRetry() }
            viewLifecycleOwner.observe(getModelSelectedLiveEvent()) { model ->
                // The parent fragment receives the selection if present, otherwise the activity
                (if (parentFragment != null) {
                    parentFragment as? VehicleFilterChooserListener
                } else {
                    activity as? VehicleFilterChooserListener
                })?.run {
                    onVehicleFilterSelected(model)
                }
            }
        }
    }

    private fun offerRetry() = with(binding) {
        recyclerview.gone()
        loadingIndicator.gone()
        retryContainer.show()
    }

    private fun setListener() {
        // Hides the retry container and requests again; the list stays hidden until handleModels
        // shows it.
        binding.retryButton.setOnClickListener {
            binding.retryContainer.gone()
            requestData()
        }
    }

    fun handleModels(models: List<VehicleModel>): Unit = with(binding) {
        loadingIndicator.gone()
        recyclerview.show()

        // A new list is built so that inserting at index 0 leaves the caller's list unchanged,
        // while the model objects themselves stay shared.
        val itemsDeepCopy: MutableList<VehicleModel> = mutableListOf<VehicleModel>().apply {
            addAll(models)
        }
        // The "all models" entry is selected when no other model is
        val isAnotherVehicleSelected = itemsDeepCopy.none { it.isSelected }
        // For [A, B(selected)] the list becomes [All, A, B], and the view scrolls to index 2; with
        // nothing selected, All is selected and the view scrolls to 0.
        itemsDeepCopy.add(0, createAllVehiclesModel(isAnotherVehicleSelected))
        vehicleModelsAdapter?.submitList(itemsDeepCopy)

        itemsDeepCopy.firstOrNull { it.isSelected }?.let { selected ->
            recyclerview.scrollToPosition(itemsDeepCopy.indexOf(selected))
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
        // Runs on every resume, so coming back to this fragment reloads the models.
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    fun requestData() {
        binding.loadingIndicator.show()
        // Both arguments may be null, since newInstance accepts nullable values; on older APIs, a
        // missing or mistyped position becomes null through the safe cast.
        viewModel.fetchModels(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "SEARCH_POSITION_EXTRA",
                    GeoPosition::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("SEARCH_POSITION_EXTRA") as? GeoPosition
            },
            requireArguments().getString(MODEL_ID)
        )
    }

    companion object {
        /**
         * Puts both values into the arguments bundle that requestData later reads with
         * requireArguments.
         */
        fun newInstance(searchPosition: GeoPosition?, vehicleFilterId: String?) =
            VehicleModelsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SEARCH_POSITION_EXTRA", searchPosition)
                    putString(MODEL_ID, vehicleFilterId)
                }
            }
    }
}
