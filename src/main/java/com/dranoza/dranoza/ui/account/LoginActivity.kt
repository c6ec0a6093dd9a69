/*
 * Hosts the login screen, and when the view model emits an app-update event, shows a Compose alert
 * in a dialog container. The binding is inflated before the observer is registered because the
 * update handler writes into binding.dialogContainer. Either button reports the choice to the view
 * model, clears a remembered flag so the alert leaves composition, and hides the container.
 * Confirm also calls redirectToAppPlayMarketPage.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityLoginBinding
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), LoginFragmentHost {

    private lateinit var binding : ActivityLoginBinding
    private val viewModel : LoginViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.activity_login_title)

        observe(this, viewModel.updateEvent, ::showAppUpdateDialog)
    }

    private fun showAppUpdateDialog(updateData: AppUpdateData) {
        binding.dialogContainer.show()
        binding.dialogContainer.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties the
            // dialog's Compose state to this activity.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Setting this false removes the alert from composition on recomposition, which is
                // separate from hiding the container view.
                val shouldBeAlive = remember { mutableStateOf(true) }
                if (shouldBeAlive.value) {
                    // Keyed on the activity and the container, so the same handler lambdas are
                    // reused across recompositions.
                    val onActionHandler = remember(this@LoginActivity, this@apply) {
                        {
                            viewModel.onBottomSheetAction(BottomSheetAction.CONFIRM)
                            shouldBeAlive.value = false
                            this@apply.hide()
                            redirectToAppPlayMarketPage()
                        }
                    }
                    val onCancelHandler = remember(this@LoginActivity, this@apply) {
                        {
                            viewModel.onBottomSheetAction(BottomSheetAction.CANCEL)
                            shouldBeAlive.value = false
                            this@apply.hide()
                        }
                    }
                    // Show dismiss button depending on UpdateType
                    DranozaAlertDialog(
                        tag = "SOFT_UPDATE_ALERT",
                        title = updateData.title,
                        annotatedText = updateData.htmlBodyText,
                        confirmText = updateData.okText,
                        cancelText = if (updateData.updateType == UpdateType.SOFT) updateData.dismissText else null,
                        onConfirm = onActionHandler,
                        onCancel = onCancelHandler)
                }
            }
        }
    }

    override fun needsUserNameAndPassword() {}
    /**
     * Delegates to the view model; the dialog is only ever shown from the updateEvent observer
     * registered in onCreate.
     */
    override fun checkAppUpdate() = viewModel.checkUpdateVersion()
}
