package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnActivity
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnNavigationRequest
import com.dranoza.dranoza.ui.drive.cancel.CancelTripSuccessActivity
import com.dranoza.dranoza.ui.drive.cancel.CancelTripSuccessNavigationRequest
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.home.UnsupportedVersionActivity
import com.dranoza.dranoza.ui.home.UnsupportedVersionNavigationRequest
import com.dranoza.dranoza.ui.shared.getActivity
import javax.inject.Inject

/**
 * The injected context builds every intent. The context parameters on the go methods are only used
 * to start the activity.
 */
class AppNavigationHelper @Inject constructor(@ApplicationContext private var context: Context) {

    fun goToSearchScreen(context: Context) {
        val intent = buildHomeActivityIntent(TargetScreen.SEARCH)
        context.startActivity(intent)
    }

    fun goToMyTripsScreen(context: Context) {
        val intent = buildHomeActivityIntent(TargetScreen.MY_TRIPS)
        context.startActivity(intent)
    }

    fun goToDriveScreen(context: Context) {
        val intent = buildHomeActivityIntent(TargetScreen.DRIVE)
        context.startActivity(intent)
    }

    private fun buildHomeActivityIntent(targetScreen: TargetScreen): Intent =
        HomeActivity.IntentBuilder(context)
            .targetScreen(targetScreen)
            .build()

    /**
     * Always throws; this is not available in this build.
     */
    fun goToDeveloperSettings(context: Context) {
        error("Trying to start DeveloperInfoActivity in release build.")
    }

    /**
     * Requests of any other type are silently ignored.
     */
    fun navigate(view: ActivityStarter, navigationRequest: NavigationRequest) {
        if (navigationRequest is BleDebugNavigationRequest) {
            goToBleDebugView(view)
        } else if (navigationRequest is UnsupportedVersionNavigationRequest) {
            goToUnsupportedVersionActivity(view, navigationRequest)
        } else if (navigationRequest is AdyenPaymentMethodNavigationRequest) {
            goToUpdateAdyenPaymentMethod(activity = view.activity, request = navigationRequest)
        } else if (navigationRequest is CancelLateReturnNavigationRequest) {
            view.activity?.startActivity(CancelLateReturnActivity.getStartingIntent(context, navigationRequest))
        } else if (navigationRequest is CancelTripSuccessNavigationRequest) {
            view.activity?.startActivity(CancelTripSuccessActivity.getStartingIntent(context, navigationRequest))
        }
    }

    /**
     * Always throws; BLE debug cannot be opened in this build.
     */
    private fun goToBleDebugView(view: ActivityStarter) {
        error("Trying to start BleDebug in release build.")
    }

    private fun goToUnsupportedVersionActivity(view: ActivityStarter, navigationRequest: UnsupportedVersionNavigationRequest) {
        // Does nothing if the starter has no activity. Activity has no context property, so the
        // context below is the injected one. Finishing the current activity drops it from the back
        // stack.
        view.activity?.apply {
            startActivity(
                UnsupportedVersionActivity.getStartingIntent(
                    context = context,
                    message = navigationRequest.message,
                    downloadUrl = navigationRequest.downloadUrl,
                )
            )
            finish()
        }
    }

    /**
     * Does nothing if either the activity or getActivity() yields null. The dialog is shown with
     * no fragment tag.
     */
    private fun goToUpdateAdyenPaymentMethod(activity: Activity?, request: AdyenPaymentMethodNavigationRequest) {
        activity
            ?.getActivity()
            ?.let { activity ->
                AdyenPaymentMethodDialog
                    .newInstance(request)
                    .show(activity.supportFragmentManager, null)
            }
    }
}
