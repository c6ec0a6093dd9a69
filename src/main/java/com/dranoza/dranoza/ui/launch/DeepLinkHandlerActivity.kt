/*
 * Handles incoming deep links by parsing the link, waiting for the login fragment to report
 * success, then opening the chosen home screen and finishing. processIntent stores the destination
 * type and query returned by LoginViewModel.handleLink. loginSucceeded then builds a
 * DeepLinkHandlingUseCase, which turns the stored type into a TargetScreen for HomeActivity. These
 * stored fields are shared between the two steps, so a link must be processed before login
 * succeeds for it to be used. A settings link skips login and opens the system app-details page,
 * and update events from the view model raise an update dialog.
 */
package com.dranoza.dranoza.ui.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityLoginBinding
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.account.LoginFragment
import com.dranoza.dranoza.ui.account.LoginFragmentHost
import com.dranoza.dranoza.ui.account.LoginViewModel
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeepLinkHandlerActivity : Hilt_DeepLinkHandlerActivity(), LoginFragmentHost {

    /**
     * Assigned in onCreate; showAppUpdateDialog reads its dialogContainer, so that dialog depends
     * on onCreate having run.
     */
    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var timeHelper: TimeHelper

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Trip reported by loginSucceeded and passed on to HomeActivity; it is null until login
     * succeeds or when no trip is returned.
     */
    private var currentTrip: Trip? = null
    /**
     * Destination and query from the latest processed link; onNewIntent overwrites them, so the
     * last link processed before login is the one used.
     */
    private var deepLinkType: DeepLinkType? = null
    private var queryString: String? = null
    /**
     * Created only in loginSucceeded, so initiateDeepLinkHandling does nothing before login.
     */
    private var handlingUseCase: DeepLinkHandlingUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.activity_login_title)
        processIntent(intent)
        observe(
            viewModel.updateEvent,
            ::showAppUpdateDialog
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The login form is hidden on each resume and becomes visible only when
        // needsUserNameAndPassword is called.
        fragment()?.view?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
    }

    private fun fragment(): LoginFragment? {
        return supportFragmentManager.findFragmentById(R.id.login_fragment) as? LoginFragment
    }

    private fun goToHomeWithoutRestart(targetScreen: TargetScreen) {
        // Used only for the damage protection and completed challenge targets; it calls launchHome
        // rather than launchHomeAsNewTask.
        HomeActivity.launchHome(
            context = this,
            targetScreen = targetScreen,
            currentTrip = currentTrip,
            queryString = queryString
        )
        finish()
    }

    private fun goToHomeScreen(targetScreen: TargetScreen) {
        HomeActivity.launchHomeAsNewTask(
            context = this,
            targetScreen = targetScreen,
            currentTrip = currentTrip,
            queryString = queryString
        )
        finish()
    }

    private fun goToSystemSettingsScreen() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: Uri built from this app's package name opens the app's own details page in
        // system settings.
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
        finish()
    }

    private fun processIntent(intent: Intent) {
        val deepLink = viewModel.handleLink(intent.data)
        deepLinkType = deepLink.destination
        queryString = deepLink.query
        // Checked right after parsing, so a settings link never waits for loginSucceeded.
        if (deepLinkType == DeepLinkType.SYSTEM_SETTINGS_DEEP_LINK) {
            goToSystemSettingsScreen()
        }
    }

    private fun initiateDeepLinkHandling() {
        handlingUseCase?.let {
            // The use case receives the stored link type; for example, DAMAGE_PROTECTION goes
            // through goToHomeWithoutRestart, and any other target goes through goToHomeScreen.
            val destination = it.handleDeepLink(deepLinkType)
            when (destination) {
                TargetScreen.DAMAGE_PROTECTION,
                TargetScreen.COMPLETED_CHALLENGE -> goToHomeWithoutRestart(destination)

                else -> goToHomeScreen(destination)
            }
        }
    }

    override fun loginSucceeded(currentTrip: Trip?) {
        this.currentTrip = currentTrip
        // A new use case is built for each login, and it is given the trip before handling starts.
        DeepLinkHandlingUseCase(tracker).also {
            handlingUseCase = it
            it.currentTrip = currentTrip
        }
        initiateDeepLinkHandling()
    }

    override fun checkAppUpdate() {
        viewModel.checkUpdateVersion()
    }

    override fun needsUserNameAndPassword() {
        // Reveals the login form hidden in onResume so the user can enter credentials.
        fragment()?.view?.visibility = View.VISIBLE
    }

    @Suppress("MagicNumber")
    fun showAppUpdateDialog(data: AppUpdateData) {
        val dialogContainer = binding.dialogContainer
        with(dialogContainer) {
            show()
            // Disposes the Compose content when the activity's view tree lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Local visibility flag; either button sets it to false, which removes the dialog
                // from composition.
                val state = remember { mutableStateOf(true) }
                if (state.value) {
                    DranozaAlertDialog(
                        tag = "SOFT_UPDATE_ALERT",
                        title = data.title,
                        annotatedText = data.htmlBodyText,
                        confirmText = data.okText,
                        cancelText = if (data.updateType == UpdateType.SOFT) data.dismissText else null,
                        onConfirm = remember(this@DeepLinkHandlerActivity, dialogContainer) {
                            {
                                // Reports the choice to the view model, hides the container, then
                                // calls redirectToAppPlayMarketPage.
                                viewModel.onBottomSheetAction(BottomSheetAction.CONFIRM)
                                state.value = false
                                dialogContainer.hide()
                                redirectToAppPlayMarketPage()
                            }
                        },
                        onCancel = if (data.updateType == UpdateType.SOFT) {
                            remember(this@DeepLinkHandlerActivity, dialogContainer) {
                                {
                                    viewModel.onBottomSheetAction(BottomSheetAction.CANCEL)
                                    state.value = false
                                    dialogContainer.hide()
                                }
                            }
                        } else null
                    )
                }
            }
        }
    }
}
