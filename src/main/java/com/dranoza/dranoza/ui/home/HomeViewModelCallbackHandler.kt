/*
 * Routes one call to one of many handlers: `$r8$classId`, fixed at construction, picks the case,
 * and `f$0` is the value bound to that case. invoke casts `f$0` and its argument to the types that
 * handler expects and returns whatever the handler returns. Every cast is to a non-null type, so a
 * null `f$0` or argument throws, as does a value of the wrong type. Ids 0 to 28 each have their
 * own case; every other id, negative ones included, falls to the challenge bottom sheet handler.
 */
package com.dranoza.dranoza.ui.home

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.ui.account.authentication.AuthenticationDialogFragment
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialog
import com.dranoza.dranoza.ui.account.payment_method.PaymentMethodViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.axle.AxleErrorFragment
import com.dranoza.dranoza.ui.book.availability.handleVehicleAvailabilityCallback
import com.dranoza.dranoza.ui.book.filter.VehicleTypesAndModelsFragment
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryFragment
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesFragment
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessFragment
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessViewModel
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapViewModel
import com.dranoza.dranoza.ui.dev.ble.BleOperationsFragment
import com.dranoza.dranoza.ui.dev.ble.BleOperationsViewState
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourDriveFragment
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogViewState
import com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogFragment
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripFragment
import com.dranoza.dranoza.ui.drive.handlePromoBottomSheetCallback
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.handleCancelTripCallback
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripFragment
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionFragment
import com.dranoza.dranoza.ui.drive.report.fuel.FuelAndEarnFragment
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingFragment
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosViewModel
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraFragment
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.StartFloatingInteractor
import com.dranoza.dranoza.ui.helpcenter.ArticleFragment
import com.dranoza.dranoza.ui.rewards.ChallengeDetailViewState
import com.dranoza.dranoza.ui.rewards.challenge.handleChallengeBottomSheetCallback

/**
 * One function object shared by several callbacks: the class id picks the callback,
 * which receives the captured value together with the invocation argument.
 */
class HomeViewModelCallbackHandler(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Int,
) : (Any?) -> Any? {

    /**
     * Example: built with a HomeViewModel and id 0, invoking with an AccountSwitchedEvent calls
     * HomeViewModel.handleCallback with both and returns its result; passing that event to an
     * instance with id 1 fails the CharSequence cast.
     */
    override fun invoke(obj: Any?): Any? {
        // The id is read on every call, but as a val it never changes, so one instance always
        // takes the same branch.
        return when (`$r8$classId`) {
            0 -> HomeViewModel.handleCallback(`f$0` as HomeViewModel, obj as AccountSwitchedEvent)
            1 -> AuthenticationDialogFragment.handleCallback(`f$0` as AuthenticationDialogFragment, obj as CharSequence)
            2 -> AccountSwitchDialog.handleCallback(`f$0` as AccountSwitchDialog, obj as View)
            3 -> PaymentMethodViewModel.handleCallback(`f$0` as PaymentMethodViewModel, obj as DriverAccount)
            // The Unit casts here and in cases 5, 20 and 21 need the caller to pass Unit itself;
            // null fails.
            4 -> BaseViewModel.handleCallback(`f$0` as SingleLiveAction, obj as Unit)
            5 -> AxleErrorFragment.handleCallback(`f$0` as AxleErrorFragment, obj as Unit)
            // Cases 6, 14, 19 and the else branch call package-level functions that take the bound
            // data plus a LazyListScope, not a method reached through a class name.
            6 -> handleVehicleAvailabilityCallback(`f$0` as List<*>, obj as LazyListScope)
            // Seven cases (7, 9, 10, 18, 22, 23, 27) take an OnBackPressedCallback as the
            // argument.
            7 -> VehicleTypesAndModelsFragment.handleCallback(`f$0` as VehicleTypesAndModelsFragment, obj as OnBackPressedCallback)
            8 -> ReviewAndPayViewModel.handleCallback(`f$0` as ReviewAndPayViewModel, obj as PaymentResponse)
            9 -> LocationGalleryFragment.handleCallback(`f$0` as LocationGalleryFragment, obj as OnBackPressedCallback)
            10 -> VehicleFeaturesFragment.handleCallback(`f$0` as VehicleFeaturesFragment, obj as OnBackPressedCallback)
            11 -> TimelinessFragment.handleCallback(`f$0` as TimelinessViewModel, obj as String)
            // A star-projected cast such as Result<*> checks only the outer type, not its type
            // argument; the casts to List<*>, Map<*, *> and State<*> behave the same way.
            12 -> LocationMapViewModel.handleCallback(`f$0` as LocationMapViewModel, obj as Result<*>)
            13 -> BleOperationsFragment.handleCallback(`f$0` as BleOperationsFragment, obj as BleOperationsViewState)
            14 -> handlePromoBottomSheetCallback(`f$0` as PromoScreenItem.CouponViewState, obj as LazyListScope)
            // The argument must be a boxed Int; null or another number type such as Long fails the
            // cast.
            15 -> EnjoyYourDriveFragment.handleCallback(`f$0` as EnjoyYourDriveFragment, obj as Int)
            16 -> HoldExpiredDialogFragment.handleCallback(`f$0` as HoldExpiredDialogFragment, obj as HoldExpiredDialogViewState)
            // The array cast checks the runtime array type, so an Array<Any?> holding only strings
            // still fails.
            17 -> ParkingFinesDialogFragment.handleCallback(`f$0` as ParkingFinesDialogFragment, obj as Array<String>)
            18 -> CheckListEndTripFragment.handleCallback(`f$0` as CheckListEndTripFragment, obj as OnBackPressedCallback)
            19 -> handleCancelTripCallback(`f$0` as State<*>, obj as LazyListScope)
            20 -> ChangeCarOrCancelTripFragment.handleCallback(`f$0` as ChangeCarOrCancelTripFragment, obj as Unit)
            21 -> WaitForCarOptionFragment.handleCallback(`f$0` as WaitForCarOptionFragment, obj as Unit)
            22 -> FuelAndEarnFragment.handleCallback(`f$0` as FuelAndEarnFragment, obj as OnBackPressedCallback)
            23 -> ReportRatingFragment.handleCallback(`f$0` as ReportRatingFragment, obj as OnBackPressedCallback)
            24 -> TakePhotosViewModel.handleCallback(`f$0` as TakePhotosViewModel, obj as Map<*, *>)
            25 -> ReportingCameraFragment.handleCallback(`f$0` as ReportingCameraViewModel, obj as View)
            26 -> StartFloatingInteractor.handleCallback(`f$0` as StartFloatingInteractor, obj as Result<*>)
            27 -> ArticleFragment.handleCallback(`f$0` as ArticleFragment, obj as OnBackPressedCallback)
            // UnsupportedVersionActivity resolves from this package, with no import.
            28 -> UnsupportedVersionActivity.handleCallback(`f$0` as UnsupportedVersionActivity, obj as View)
            else -> handleChallengeBottomSheetCallback(`f$0` as ChallengeDetailViewState, obj as LazyListScope)
        }
    }
}
