/*
 * Shows the fuel and earn terms through a view-binding layout with a toolbar. The view model
 * pushes FuelAndEarnViewState through LiveData, and each emission rewrites the terms text. The
 * fuel-card button and the toolbar's info item only forward taps to the view model, which also
 * drives separate actions through observeViewModelActions.
 */
package com.dranoza.dranoza.ui.drive.help

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityFuelAndEarnBinding
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewModel
import com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * A screen to display the fuel and earn rules
 */
@AndroidEntryPoint
class FuelAndEarnActivity : Hilt_FuelAndEarnActivity<FuelAndEarnViewModel>() {

    /**
     * Uses LazyThreadSafetyMode.NONE, with no locking, so it is touched only from main-thread
     * callbacks; the first access, in onCreate, inflates the layout.
     */
    private val binding: ActivityFuelAndEarnBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFuelAndEarnBinding.inflate(layoutInflater)
    }

    override val viewModel: FuelAndEarnViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Must run before supportActionBar is used, since that property reflects the toolbar
        // installed here.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_cancel_24dp_green)
            title = getString(R.string.fuel_and_earn_title)
        }

        addViewModelObservers()
        setupListeners()
    }

    private fun addViewModelObservers() {
        observeViewModelActions(this, viewModel)

        // Bound to this activity as lifecycle owner, so updates arrive only while it is active and
        // stop when it is destroyed.
        viewModel.viewStateLiveData.observe(this) {
            updateView(it)
        }
    }

    private fun setupListeners() {
        binding.useFuelCardItem.buttonView.setOnClickListener {
            viewModel.onReimburseLinkClicked()
        }
    }

    /**
     * Returning true shows the inflated info menu in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info_menu, menu)
        return true
    }
    private fun updateView(state: FuelAndEarnViewState) {
        binding.fuelAndEarnTermsText.text = state.termsText
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is consumed here; every other item, including the home-as-up button,
        // goes to the superclass.
        if (item.itemId == R.id.info_item) {
            viewModel.onInformationButtonClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
