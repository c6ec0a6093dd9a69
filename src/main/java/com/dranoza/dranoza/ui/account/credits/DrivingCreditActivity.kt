/*
 * Shows the driver's credit balance. onCreate installs the toolbar with an up arrow and subscribes
 * to the injected view model; each viewState emission is passed to an AnimatedMoneyView. onResume
 * forwards to the view model. The menu's add-credit item opens the promo redemption screen. Back
 * and up both close the screen with a slide-out transition.
 */
package com.dranoza.dranoza.ui.account.credits

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.AnimatedMoneyView
import javax.inject.Inject
import javax.inject.Provider

class DrivingCreditActivity : BaseMvpActivity<DrivingCreditViewModel>() {

    companion object {
        const val REQUEST_CODE = 423
    }

    @Inject
    override lateinit var viewModelProvider: Provider<DrivingCreditViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driving_credit)
        val driving_credits_toolbar = findViewById<Toolbar>(R.id.drivingCreditsToolbar)
        setSupportActionBar(driving_credits_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.driving_credit_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.add_credit) {
            appNavigationHelper.goToRedeemPromoActivity(this)
            // Consumes the add-credit tap; any other item falls through to the base class.
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onUpPressed() {
        super.onUpPressed()
        // Routing up through onBackPressed gives up navigation the same exit animation as the back
        // button.
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the slide-right transition replaces the default one for the
        // finishing activity.
        overridePendingTransition(R.anim.stay, R.anim.slide_right_from_left)
    }

    private fun setObservers() {
        observeViewModelActions(viewModel)
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started.
        viewModel.viewState.observe(this, { drivingCreditViewState ->
            updateView(drivingCreditViewState)
        })
    }

    private fun updateView(drivingCreditViewState: DrivingCreditViewState) {
        findViewById<AnimatedMoneyView>(R.id.creditAmount).update(drivingCreditViewState)
    }
}
