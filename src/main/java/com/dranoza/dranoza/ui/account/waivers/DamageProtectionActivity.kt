/*
 * Shows a list of damage protection waiver options, driven by a view model that comes through
 * Hilt. onCreate sets up the toolbar and the list, then subscribes to the view model's state,
 * message and call-dialog streams. User actions are handed to the view model rather than handled
 * here: picking a waiver, the call menu item, the learn-more link and the dialog callbacks. The
 * confirm-call dialog reference is shared by the observer that shows it and by onPause, which
 * closes it. Callers build the launch intent with getStartingIntent.
 */
package com.dranoza.dranoza.ui.account.waivers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.drive.report.dialogs.ConfirmCallDialog
import com.dranoza.dranoza.ui.drive.report.dialogs.ConfirmCallDialogHost
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.BottomSheetData

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.activity_damage_protection.*
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DamageProtectionActivity :
    Hilt_DamageProtectionActivity<DamageProtectionViewModel>(),
    ConfirmCallDialogHost,
    DamageProtectionConfirmationDialogListener {

    @Inject
    override lateinit var viewModelProvider: Provider<DamageProtectionViewModel>

    @Inject
    lateinit var rateHelper: RateHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    private lateinit var waiverAdapter: WaiverAdapter

    /**
     * Holds the most recently shown confirm-call dialog so onPause can dismiss it; stays null
     * until the view model first asks for the dialog.
     */
    private var confirmCallDialog: ConfirmCallDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_damage_protection)

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.damage_protection_title)
        }

        // The adapter must be assigned before observePresenter runs, because updateView writes to
        // it as soon as view state is delivered. A waiver tapped in the list goes straight to the
        // view model.
        waiverAdapter = WaiverAdapter(this, viewModel::onWaiverOptionSelected)
        waiver_list.adapter = waiverAdapter
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        waiver_list.layoutManager = mLayoutManager

        observePresenter()

        setupListeners()
    }

    override fun onPause() {
        // Dismisses the dialog before the activity pauses; the safe call makes this a no-op when
        // no dialog has been shown.
        confirmCallDialog?.dismiss()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.call_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the call item is handled here; every other item, including the toolbar's up arrow,
        // falls through to the superclass.
        if (item.itemId == R.id.call_item) {
            viewModel.callMemberServicesButtonClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCallButtonClicked() = viewModel.onCallDranoza()

    override fun showUpdateWaiverPlanMessage(messageId: Int) = showMessage(messageId, Snackbar.LENGTH_SHORT)

    override fun refreshSelectedWaiver() = viewModel.refreshSelectedWaiver()

    override fun resetSelectedWaiver() = viewModel.resetSelectedWaiver()

    private fun updateView(viewState: DamageProtectionViewState) {
        with(viewState) {
            waiverAdapter.waivers = viewState.waiverList
            // GONE rather than INVISIBLE, so the hidden indicator takes up no layout space.
            loading_indicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            header_content.text = headerContentText
        }
    }

    override fun showPreAuthFailureBottomSheet(bottomSheetData: BottomSheetData) {
        viewModel.showBottomSheet(bottomSheetData)
    }

    override fun showAccountSuspendedDialog() {
        viewModel.showAccountSuspendedDialog()
    }

    override fun showStatusErrorMessage(message: String) {
        showMessage(message)
    }

    private fun observePresenter() {
        viewModel.viewState.observe(this, ::updateView)

        viewModel.actionShowMessage.observe(this, ::showMessage)

        viewModel.showConfirmCallDialog.observe(this) {
            // Each emission creates a fresh dialog and overwrites the stored reference, so onPause
            // only dismisses the latest one.
            confirmCallDialog = ConfirmCallDialog.newInstance()
            confirmCallDialog?.show(supportFragmentManager, "")
        }
        observeViewModelActions(this, viewModel)
    }

    private fun setupListeners() {
        payment_learn_more.setSingleOnClickListener {
            viewModel.showHelpArticle()
        }
    }

    companion object {
        fun getStartingIntent(context: Context, request: DamageProtectionNavigationRequest): Intent =
            Intent(context, DamageProtectionActivity::class.java).apply {
                // The request is wrapped twice: it is stored under "request" inside a bundle, and
                // that bundle is the "DAMAGE_PROTECTION_EXTRA" extra. A reader must unwrap both
                // keys, and the request type must be Serializable.
                val bundle = Bundle()
                bundle.putSerializable("request", request)
                putExtra(
                    "DAMAGE_PROTECTION_EXTRA",
                    bundle
                )
            }
    }
}
