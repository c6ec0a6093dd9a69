/*
 * Gathers many no-argument callbacks from wallet, rewards, late-return and other screens into one
 * class. Each instance carries an id and an optional captured function, and invoke dispatches on
 * that id. Ids 2 to 4 call the function themselves and return Unit, id 1 builds a pager state, and
 * the rest hand the function to a helper and return its result.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.pager.DefaultPagerState
import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetKt
import com.dranoza.dranoza.ui.account.wallet.WalletScreenKt
import com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionScreenKt
import com.dranoza.dranoza.ui.axle.AxleConnectedInsuranceScreenKt
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.CancelTripOrKeepTripScreenKt
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingScreenKt
import com.dranoza.dranoza.ui.drive.rating.TripCompletedViewModel
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosViewModel
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraViewModel
import com.dranoza.dranoza.ui.rewards.challenge.ChallangeBottomSheetKt
import com.dranoza.dranoza.ui.rewards.challenge.CompletedChallengeScreenKt
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsScreenKt
import com.dranoza.dranoza.ui.rewards.intro.RewardsIntroKt
import com.dranoza.dranoza.ui.shared.ModalBottomSheetKt

/**
 * No-argument function that runs one of several lambda bodies, chosen by [classId],
 * each working with the captured [function].
 */
class PromoBottomSheetCallbackLambda(val classId: Int, val function: Function0<*>?) : Function0<Any?> {

    /**
     * Every classId outside 0-28 falls to the last branch, so an unknown id silently runs the
     * modal bottom sheet body.
     */
    override fun invoke(): Any? {
        // The id is never reassigned, so a given instance takes the same branch on every call.
        when (classId) {
            0 -> return PromoBottomSheetKt.firstCallbackLambda(function)
            1 -> {
                // The cast to a non-null type throws on a null function. The Int result is not
                // checked here, only when the pager reads its page count; it starts at page 0 with
                // offset 0.
                @Suppress("UNCHECKED_CAST")
                return DefaultPagerState(0, 0.0f, function as () -> Int)
            }
            2 -> {
                // Branches 2 and 3 throw NullPointerException when function is null, while branch
                // 4 just skips the call.
                function!!.invoke()
                // The function's own result is dropped; this id always yields Unit.
                return Unit
            }
            // Identical to id 2, including the failure on a null function.
            3 -> {
                function!!.invoke()
                return Unit
            }
            4 -> {
                // With no captured function this id does nothing and still returns Unit.
                if (function != null) {
                    function.invoke()
                }
                return Unit
            }
            // From here on function is passed through as is, possibly null, and the callee's
            // result is returned.
            5 -> return AddCreditBottomSheetKt.callbackLambda(function)
            // Ids 6 to 8 map in order to the first, second and third WalletScreenKt helpers.
            6 -> return WalletScreenKt.firstCallbackLambda(function)
            7 -> return WalletScreenKt.secondCallbackLambda(function)
            8 -> return WalletScreenKt.thirdCallbackLambda(function)
            9 -> return PaymentSelectionScreenKt.firstCallbackLambda(function)
            10 -> return PaymentSelectionScreenKt.secondCallbackLambda(function)
            11 -> return AxleConnectedInsuranceScreenKt.callbackLambda(function)
            // The PromoBottomSheetKt helpers sit at ids 0, 12 and 13, so they are not contiguous.
            12 -> return PromoBottomSheetKt.secondCallbackLambda(function)
            13 -> return PromoBottomSheetKt.thirdCallbackLambda(function)
            14 -> return CancelTripOrKeepTripScreenKt.firstCallbackLambda(function)
            15 -> return CancelTripOrKeepTripScreenKt.secondCallbackLambda(function)
            16 -> return ThankYouWaitingScreenKt.callbackLambda(function)
            17 -> return TripCompletedViewModel.firstCallbackLambda(function)
            18 -> return TripCompletedViewModel.secondCallbackLambda(function)
            19 -> return TakePhotosViewModel.callbackLambda(function)
            20 -> return ReportingCameraViewModel.callbackLambda(function)
            // Ids 21 to 24 map in order to the four ChallangeBottomSheetKt helpers.
            21 -> return ChallangeBottomSheetKt.firstCallbackLambda(function)
            22 -> return ChallangeBottomSheetKt.secondCallbackLambda(function)
            23 -> return ChallangeBottomSheetKt.thirdCallbackLambda(function)
            24 -> return ChallangeBottomSheetKt.fourthCallbackLambda(function)
            25 -> return CompletedChallengeScreenKt.callbackLambda(function)
            26 -> return RewardDetailsScreenKt.firstCallbackLambda(function)
            27 -> return RewardDetailsScreenKt.secondCallbackLambda(function)
            // A new target needs its own case before else, since every unmatched id already runs
            // the fallback.
            28 -> return RewardsIntroKt.callbackLambda(function)
            else -> return ModalBottomSheetKt.callbackLambda(function)
        }
    }
}
