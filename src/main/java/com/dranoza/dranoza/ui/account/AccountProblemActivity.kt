/*
 * Shows a blocking screen for a driver whose account has a problem, configured from three intent
 * extras that getStartIntent writes and onCreate reads back. A rejected eligibility status shows
 * help-center text with a clickable link plus a reapply button. Every other status, or a missing
 * one, shows an unknown-problem message with a button that dials member services. The resolving
 * flag, set by the resolve button and by the help-center link, decides whether onDestroy sends a
 * LogoutEvent. Returning from the help center triggers a refresh in onResume that finishes with
 * RESULT_OK, and alerts go through an AlertDialogHostDelegate and are dismissed on pause.
 */
package com.dranoza.dranoza.ui.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityAccountProblemBinding
import com.dranoza.dranoza.events.AccountProblemException
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.DialerHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Driver.EligibilityStatus
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.shared.AlertActionType
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.AlertDialogFragment
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Intent extra keys; getStartIntent and onCreate must use the same three keys for the values to
 * round-trip.
 */
private const val MEMBER_SERVICE_PHONE_NUMBER = "MEMBER_SERVICE_PHONE_NUMBER"

private const val IS_UK_DRIVER = "IS_UK_DRIVER"

private const val ELIGIBILITY_ACCOUNT_STATUS = "ELIGIBILITY_ACCOUNT_STATUS"

@AndroidEntryPoint
class AccountProblemActivity : Hilt_AccountProblemActivity(), AlertDialogHost {

    companion object {
        /**
         * The eligibility status travels as a Serializable extra; a null phone number comes back
         * as null from getStringExtra, which onCreate turns into an empty string.
         */
        fun getStartIntent(
            context: Context,
            memberServicesPhoneNumber: String?,
            eligibilityStatus: Driver.EligibilityStatus,
            isUkDriver: Boolean
        ): Intent {
            val intent = Intent(context, AccountProblemActivity::class.java)
            intent.putExtra(ELIGIBILITY_ACCOUNT_STATUS, eligibilityStatus)
            intent.putExtra(MEMBER_SERVICE_PHONE_NUMBER, memberServicesPhoneNumber)
            intent.putExtra(IS_UK_DRIVER, isUkDriver)
            return intent
        }
    }

    @Inject
    lateinit var logoutNotifier: LogoutNotifier

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var dialerHelper: DialerHelper

    @Inject
    lateinit var alertDialogHelper: AlertDialogHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var loggingHelper: LoggingHelper

    /**
     * Inflated on first access with no locking; every access in this class comes from lifecycle
     * callbacks and click listeners on the main thread.
     */
    val binding: ActivityAccountProblemBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAccountProblemBinding.inflate(layoutInflater) }

    /**
     * Set when the help-center link is clicked; onResume reads it to refresh once the user comes
     * back from the browser tab.
     */
    private var isHelpCenterVisible = false

    private val alertDialogHostDelegate = AlertDialogHostDelegate()

    /**
     * Each AlertDialogHost member forwards to the delegate, which holds the current dialog.
     */
    override var alertDialog: AlertDialogFragment?
        get() = alertDialogHostDelegate.alertDialog
        set(alertDialogFragment) {
            alertDialogHostDelegate.alertDialog = alertDialogFragment
        }

    override fun showAlert(data: AlertDialogData, fragmentManager: FragmentManager) {
        alertDialogHostDelegate.showAlert(data, fragmentManager)
    }

    override fun alertAction(actionType: AlertActionType) {
        alertDialogHostDelegate.alertAction(actionType)
    }

    override fun dismissAlert() {
        alertDialogHostDelegate.dismissAlert()
    }

    // used for determining if app should be logged out
    private var resolving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackScreenView(this.trackingScreen())
        setupToolbar()

        // API 33 and above use the typed getSerializableExtra overload, and older versions use the
        // untyped call with a safe cast, so a missing or wrongly typed extra yields null in both
        // branches.
        val eligibilityStatus: Driver.EligibilityStatus? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ELIGIBILITY_ACCOUNT_STATUS, Driver.EligibilityStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(ELIGIBILITY_ACCOUNT_STATUS) as? Driver.EligibilityStatus
        }
        val memberServicesPhoneNumber = intent.getStringExtra(MEMBER_SERVICE_PHONE_NUMBER) ?: ""

        // IS_UK_DRIVER defaults to false when absent, which selects the non-UK help-center label
        // and URL.
        configureForSpecificProblem(memberServicesPhoneNumber, eligibilityStatus, intent.getBooleanExtra(IS_UK_DRIVER, false))
    }

    override fun onResume() {
        super.onResume()
        // Example: the user taps the help-center link, the custom tab opens and this activity
        // pauses; on return the flag is true, so the screen closes with RESULT_OK for the caller
        // to recheck the account.
        if (isHelpCenterVisible) {
            callRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears any visible alert before the activity goes to the background.
        dismissAlert()
    }

    override fun onDestroy() {
        // Unless an action set resolving, closing this screen by any route, including back,
        // signals a logout with AccountProblemException as the cause.
        if (!resolving) {
            logoutNotifier.notify(LogoutEvent(false, "", AccountProblemException))
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.refresh_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.refresh_item -> {
            callRefresh()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Used by both the refresh menu item and onResume; it leaves resolving as it is, so onDestroy
     * still decides logout from whichever action ran before.
     */
    fun callRefresh() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun configureForSpecificProblem(memberServicesPhoneNumber: String, eligibilityStatus: EligibilityStatus?, isUkDriver: Boolean) {
        when {
            // Statuses are matched by apiStatus, so only a status sharing REJECTED's apiStatus
            // value gets the rejected layout.
            eligibilityStatus != null ->
                when (eligibilityStatus.apiStatus) {
                    EligibilityStatus.REJECTED.apiStatus -> configureForRejected(isUkDriver)
                    else -> {
                        configureForCallDranoza(R.string.account_problem_unknown, memberServicesPhoneNumber)
                    }
                }
            else -> {
                // A null status means the extra was missing or not an EligibilityStatus; it is
                // logged and the generic call screen is shown.
                loggingHelper.logException(RuntimeException("Unexpected account status"))
                configureForCallDranoza(R.string.account_problem_unknown, memberServicesPhoneNumber)
            }
        }
    }

    private fun configureForCallDranoza(@StringRes problemDescription: Int, memberServicesPhoneNumber: String) {
        binding.problemDescription.setText(problemDescription)
        binding.resolveProblemButton.setText(R.string.call_dranoza_message)

        setListenerWithAction(Runnable {
            // The passed number, possibly empty, goes to DialerHelper to get the number to dial;
            // if startDialer returns false, an alert showing that number appears instead.
            val phoneNumber = dialerHelper.getMemberServicesPhoneNumber(memberServicesPhoneNumber)
            if (!dialerHelper.startDialer(phoneNumber)) {
                startNoPhoneAlert(phoneNumber)
            }
        })
    }

    private fun configureForRejected(isUkDriver: Boolean) {
        binding.problemDescription.clickableText = getRejectedApplicationText(isUkDriver)
        // The rejected case swaps the call button for the reapply button, so setListenerWithAction
        // is never wired here.
        binding.resolveProblemButton.isVisible = false

        binding.reapplyButton.isVisible = true
        binding.reapplyButton.setSingleOnClickListener {
            redirectToWebAccountPage()
        }
    }

    private fun getRejectedApplicationText(isUkDriver: Boolean): ClickableTextContent {
        val helpCenterStr = resourceHelper.getString(if (isUkDriver) R.string.help_center_uk else R.string.help_center)
        // The help-center label is inserted into the rejected message and also passed as the span
        // text, so the link lands on the exact label that appears in the formatted text.
        val text = resourceHelper.getString(R.string.account_problem_rejected, helpCenterStr)
        return formatHelper.makeClickableText(text, helpCenterStr, {
            // Sets resolving so returning from the help center refreshes instead of logging out.
            resolving = true
            isHelpCenterVisible = true
            onHelpCenterClicked(isUkDriver)
        })
    }

    private fun onHelpCenterClicked(isUkDriver: Boolean) {
        // The UK URL is chosen by the same flag that picked the UK label; if no custom tab can
        // open, the no-browser alert is shown.
        val urlStringRes = if (isUkDriver) {
            R.string.rejected_application_help_center_url_uk
        } else {
            R.string.rejected_application_help_center_url
        }
        if (!webRedirectHelper.openCustomTabsUrl(this@AccountProblemActivity, getString(urlStringRes))) {
            showNoBrowserAlert()
        }
    }

    private fun redirectToWebAccountPage() {
        // Runs in lifecycleScope, so opening the authenticated URL is tied to this activity and
        // cancelled if it is destroyed.
        lifecycleScope.launch {
            if (!webRedirectHelper.openAuthenticatedUrl(this@AccountProblemActivity, webRedirectHelper.manageMembershipUrl)) {
                showNoBrowserAlert()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Installs the binding's toolbar as the action bar, so onCreateOptionsMenu places the
            // refresh item there.
            setSupportActionBar(this)
            setTitle(R.string.app_name)
        }
    }

    @SuppressLint("RestrictedApi")
    fun setListenerWithAction(action: Runnable) {
        binding.resolveProblemButton.setOnClickListener {
            // Set before the action runs, so the activity being destroyed after handing off to the
            // dialer does not trigger a logout.
            resolving = true
            action.run()
        }
    }

    /**
     * Both alerts go through showAlert, so the delegate tracks them and onPause can dismiss them.
     */
    internal fun showNoBrowserAlert() = showAlert(alertDialogHelper.getNoBrowserData(), supportFragmentManager)

    private fun startNoPhoneAlert(phoneNumber: String) =
        showAlert(alertDialogHelper.getNoPhoneAlert(phoneNumber), supportFragmentManager)
}
