/*
 * Routes navigation requests to the matching activity or dialog. navigate() checks the request
 * type in a fixed order. Some requests start an activity from the starter's host activity. Report
 * screens are started for a result with a request code, so their outcome returns to the starter.
 * Payment and damage-protection requests show dialog fragments on the host. The home shortcuts
 * open HomeActivity on a target screen. Intents are built with the injected application context,
 * while the caller's activity or context starts them. The developer and BLE debug routes throw.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionConfirmationDialog
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionConfirmationDialogListener
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionConfirmationRequest
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.book.SearchNavigationRequest
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnActivity
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnNavigationRequest
import com.dranoza.dranoza.ui.drive.cancel.CancelTripSuccessActivity
import com.dranoza.dranoza.ui.drive.cancel.CancelTripSuccessNavigationRequest
import com.dranoza.dranoza.ui.drive.help.FuelAndEarnActivity
import com.dranoza.dranoza.ui.drive.help.FuelAndEarnNavigationRequest
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarActivity
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarActivity
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardActivity
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardNavigationRequest
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelNavigationRequest
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelReportActivity
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.home.UnsupportedVersionActivity
import com.dranoza.dranoza.ui.home.UnsupportedVersionNavigationRequest
import com.dranoza.dranoza.ui.shared.getActivity
import javax.inject.Inject

class AppNavigationHelper @Inject constructor(@ApplicationContext private var context: Context) {

    /**
     * The parameter only starts the activity. The intent itself is built from the injected
     * application context.
     */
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

    /**
     * All three home shortcuts share this builder and differ only in the target screen passed.
     */
    private fun buildHomeActivityIntent(targetScreen: TargetScreen): Intent =
        HomeActivity.IntentBuilder(context)
            .targetScreen(targetScreen)
            .build()

    /**
     * Always throws IllegalStateException with the release-build message.
     */
    fun goToDeveloperSettings(context: Context) {
        error("Trying to start DeveloperInfoActivity in release build.")
    }

    /**
     * The first matching type wins, and a request of any other type is ignored. A null host
     * activity makes the activity-based branches do nothing, but the for-result branches still go
     * through the starter itself.
     */
    fun navigate(view: ActivityStarter, navigationRequest: NavigationRequest) {
        if (navigationRequest is BleDebugNavigationRequest) {
            goToBleDebugView(view)
        } else if (navigationRequest is UnsupportedVersionNavigationRequest) {
            goToUnsupportedVersionActivity(view, navigationRequest)
        } else if (navigationRequest is AdyenPaymentMethodNavigationRequest) {
            goToUpdateAdyenPaymentMethod(activity = view.activity, request = navigationRequest)
        } else if (navigationRequest is CancelLateReturnNavigationRequest) {
            // The intent is built with the application context but started from the host activity.
            // Nothing happens when the host activity is null.
            view.activity?.startActivity(CancelLateReturnActivity.getStartingIntent(context, navigationRequest))
        } else if (navigationRequest is CancelTripSuccessNavigationRequest) {
            view.activity?.startActivity(CancelTripSuccessActivity.getStartingIntent(context, navigationRequest))
        } else if (navigationRequest is SearchNavigationRequest) {
            // Runs only when the starter has an activity. That activity then starts the
            // HomeActivity search intent.
            view.activity?.let { goToSearchScreen(it) }
        } else if (navigationRequest is DamageProtectionConfirmationRequest) {
            goToDamageProtectionConfirmation(activity = view.activity, request = navigationRequest)
        } else if (navigationRequest is LowFuelNavigationRequest) {
            // The result comes back to the starter under REQUEST_LOW_FUEL_REPORT. The fuel-card
            // and damage branches below follow the same pattern with their own codes.
            view.startActivityForResult(buildTripIntent(LowFuelReportActivity::class.java, navigationRequest.trip), REQUEST_LOW_FUEL_REPORT)
        } else if (navigationRequest is FuelCardNavigationRequest) {
            view.startActivityForResult(buildTripIntent(FuelCardActivity::class.java, navigationRequest.trip), REQUEST_FUEL_CARD_REPORT)
        } else if (navigationRequest is ReportDamagedCarNavigationRequest) {
            view.startActivityForResult(buildTripIntent(ReportDamagedCarActivity::class.java, navigationRequest.trip), REQUEST_REPORT_DAMAGE_RATING)
        } else if (navigationRequest is ReportDirtyCarNavigationRequest) {
            // Unlike the other reports, the dirty-car screen receives a navigation data object
            // under the "request" extra, carrying the trip, source and both entry flags, instead
            // of the trip extra.
            val data = with(navigationRequest) { ReportDirtyCarNavigationData(trip, source, fromHelpSection, fromHub) }
            view.startActivityForResult(Intent(context, ReportDirtyCarActivity::class.java).putExtra("request", data), REQUEST_REPORT_DIRTY)
        } else if (navigationRequest is FuelAndEarnNavigationRequest) {
            // Plain start: no extras are passed and no result is requested.
            view.activity?.startActivity(Intent(context, FuelAndEarnActivity::class.java))
        }
    }

    private fun goToBleDebugView(view: ActivityStarter) {
        // Always throws, so a BleDebugNavigationRequest ends navigate() with an
        // IllegalStateException.
        error("Trying to start BleDebug in release build.")
    }

    private fun goToUnsupportedVersionActivity(view: ActivityStarter, navigationRequest: UnsupportedVersionNavigationRequest) {
        // Skipped entirely when the starter has no activity.
        view.activity?.apply {
            startActivity(
                UnsupportedVersionActivity.getStartingIntent(
                    context = context,
                    message = navigationRequest.message,
                    downloadUrl = navigationRequest.downloadUrl,
                )
            )
            // Finishing after the start removes the current screen, so pressing back from the
            // unsupported-version screen does not return to it.
            finish()
        }
    }

    /**
     * The report screens read the trip from this extra; their results come back to the starter
     * under the request code.
     */
    private fun buildTripIntent(screen: Class<out Activity>, trip: Trip): Intent =
        Intent(context, screen).putExtra("RESERVATION_TRIP_EXTRA", trip)

    /**
     * Does nothing unless the activity is the dialog's listener. The dialog is shown with no
     * fragment tag.
     */
    private fun goToDamageProtectionConfirmation(activity: Activity?, request: DamageProtectionConfirmationRequest) {
        val host = activity?.getActivity()
        if (host is DamageProtectionConfirmationDialogListener) {
            DamageProtectionConfirmationDialog
                .newInstance(request, host)
                .show(host.supportFragmentManager, null)
        }
    }

    /**
     * Shows the payment dialog on the resolved activity's fragment manager. If the activity is
     * null or does not resolve, nothing is shown. No listener is passed, unlike the
     * damage-protection dialog.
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
