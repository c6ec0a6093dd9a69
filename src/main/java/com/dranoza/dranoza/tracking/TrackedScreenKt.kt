/*
 * Maps a screen object to its TrackedScreen entry by runtime type, and from there to the name
 * Localytics should log. The object may be a view model, fragment or activity. trackingScreen does
 * the type match. getLocalyticsTrackingName, the localyticsTrackingName property and trackingName
 * all delegate to it, so editing its when block changes every one of them. The JvmName annotation
 * makes Java callers see these as static methods of TrackedScreenKt. Without it, the class name
 * would come from the file name TrackedScreenKt.kt and would be TrackedScreenKtKt.
 */
@file:JvmName("TrackedScreenKt")

package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.ui.account.AccountProblemActivity
import com.dranoza.dranoza.ui.account.AccountViewModel
import com.dranoza.dranoza.ui.account.LoginFragment
import com.dranoza.dranoza.ui.account.MaintenanceViewModel
import com.dranoza.dranoza.ui.account.NotificationPromptViewModel
import com.dranoza.dranoza.ui.account.NotificationSettingsViewModel
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodViewModel
import com.dranoza.dranoza.ui.account.credits.DrivingCreditViewModel
import com.dranoza.dranoza.ui.account.credits.RedeemPromoViewModel
import com.dranoza.dranoza.ui.account.payment_method.PaymentMethodViewModel
import com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoViewModel
import com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter.GlobalHelpCenterViewModel
import com.dranoza.dranoza.ui.account.personalinfo.update.email.UpdateEmailViewModel
import com.dranoza.dranoza.ui.account.personalinfo.update.license.UpdateLicenseViewModel
import com.dranoza.dranoza.ui.account.personalinfo.update.name.UpdateNameViewModel
import com.dranoza.dranoza.ui.account.personalinfo.update.password.UpdatePasswordViewModel
import com.dranoza.dranoza.ui.account.personalinfo.update.phone.UpdatePhoneViewModel
import com.dranoza.dranoza.ui.account.wallet.WalletViewModel
import com.dranoza.dranoza.ui.book.SearchViewModel
import com.dranoza.dranoza.ui.book.filter.VehicleTypesAndModelsFragment
import com.dranoza.dranoza.ui.book.review.flexreviewandpay.FlexReviewAndPayViewModel
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewModel
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsMoreInfoViewModel
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsViewModel
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryViewModel
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateViewModel
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationFragment
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationViewModel
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsViewModel
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesViewModel
import com.dranoza.dranoza.ui.book.trips.MyTripsViewModel
import com.dranoza.dranoza.ui.book.trips.cancel.CancelTripViewModel
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessViewModel
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesViewModel
import com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsViewModel
import com.dranoza.dranoza.ui.dev.ble.BleOperationsViewModel
import com.dranoza.dranoza.ui.drive.DriveViewModel
import com.dranoza.dranoza.ui.drive.checkin.CheckInViewModel
import com.dranoza.dranoza.ui.drive.checkinhub.CheckInHubViewModel
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripViewModel
import com.dranoza.dranoza.ui.drive.dialogs.DropOffMapViewModel
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripViewModel
import com.dranoza.dranoza.ui.drive.end_trip.EndTripProgressViewModel
import com.dranoza.dranoza.ui.drive.rating.TripCompletedViewModel
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarViewModel
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarViewModel
import com.dranoza.dranoza.ui.drive.report.fuel.FuelAndEarnViewModel
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardViewModel
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelViewModel
import com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubViewModel
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.DamageCarHubViewModel
import com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubViewModel
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingViewModel
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosViewModel
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewModel
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationViewModel
import com.dranoza.dranoza.ui.helpcenter.ElectricHelpCenterViewModel
import com.dranoza.dranoza.ui.helpcenter.HelpViewModel
import com.dranoza.dranoza.ui.home.UnsupportedVersionActivity
import com.dranoza.dranoza.ui.rewards.RewardsViewModel
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewModel
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsViewModel
import com.dranoza.dranoza.ui.search.SearchFilterViewModel
import com.dranoza.dranoza.ui.shared.VehicleLocationViewModel
import com.dranoza.dranoza.ui.shared.location.LocationsViewModel
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptViewModel
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootViewModel

/**
 * Reads localyticsName from the entry that trackingScreen picks and turns a null into an empty
 * string, so the result is never null. For example, an AccountViewModel maps to ACCOUNT and yields
 * "Account". A WalletViewModel maps to WALLET_SCREEN, which has only a FullStory name, so the
 * result is empty. An object of any unlisted type, such as a plain String, falls to DEFAULT and
 * yields "not-tracked". Because the mapping is by type, the result depends only on the object's
 * class and not on its state.
 */
internal fun Any.getLocalyticsTrackingName(): String = trackingScreen().localyticsName ?: ""

/**
 * Tests the receiver's runtime type against each branch from top to bottom and returns the entry
 * of the first match. A subclass of a listed type therefore gets its parent's entry. If an object
 * matches two branches, only the earlier one counts, so reordering branches can change results.
 * Branches that list several comma-separated types, such as ReviewAndPayViewModel and
 * ReviewAndPayFragment, send them all to one entry. Activities and fragments are matched alongside
 * view models. Unlisted types fall through to DEFAULT, so unknown objects never throw. The
 * receiver is non-null Any, so a nullable reference needs a safe call.
 */
internal fun Any.trackingScreen(): TrackedScreen =
    when (this) {
        is LocationsViewModel -> TrackedScreen.LOCATIONS
        is LoginFragment -> TrackedScreen.LOGIN
        is FlexReviewAndPayViewModel -> TrackedScreen.REVIEW_AND_RESERVE
        is SearchViewModel -> TrackedScreen.SEARCH

        is AccountViewModel -> TrackedScreen.ACCOUNT
        is AccountProblemActivity -> TrackedScreen.ACCOUNT_PROBLEM
        is AdyenPaymentMethodViewModel -> TrackedScreen.ADYEN_PAYMENT_METHOD
        is ApiFixturesViewModel -> TrackedScreen.API_FIXTURES
        is ApiSettingsViewModel -> TrackedScreen.API_SETTINGS
        is BleOperationsViewModel -> TrackedScreen.BLE_OPERATIONS
        is CancelTripViewModel -> TrackedScreen.CANCEL_TRIP
        is CheckInViewModel -> TrackedScreen.CHECK_IN
        is CheckInHubViewModel -> TrackedScreen.CHECK_IN_HUB
        is CheckListEndTripViewModel -> TrackedScreen.CHECK_LIST_END_TRIP
        is CleanCarHubViewModel -> TrackedScreen.CLEAN_CAR_HUB
        is ElectricHelpCenterViewModel -> TrackedScreen.ELECTRIC_VEHICLE_HELP_CENTER
        is DamageCarHubViewModel -> TrackedScreen.DAMAGE_CAR_HUB
        is DirtyCarHubViewModel -> TrackedScreen.DIRTY_CAR_HUB
        is DriveViewModel -> TrackedScreen.DRIVE
        is DrivingCreditViewModel -> TrackedScreen.DRIVING_CREDIT
        is DropOffMapViewModel -> TrackedScreen.DROP_OFF_MAP
        is EndTripProgressViewModel -> TrackedScreen.END_TRIP_PROGRESS
        is TripCompletedViewModel -> TrackedScreen.END_TRIP_SUCCESS
        is EnjoyYourTripViewModel -> TrackedScreen.ENJOY_YOUR_TRIP
        is FirstDriveEducationViewModel -> TrackedScreen.FIRST_DRIVE_EDUCATION
        is FuelAndEarnViewModel -> TrackedScreen.FUEL_AND_EARN
        is FuelCardViewModel -> TrackedScreen.FUEL_CARD
        is GlobalHelpCenterViewModel -> TrackedScreen.HELP_CENTER
        is HelpViewModel -> TrackedScreen.HELP
        is TakePhotosViewModel -> TrackedScreen.PHOTO_CAROUSEL
        is LocationDetailsViewModel -> TrackedScreen.LOCATION_DETAILS
        is LocationGalleryViewModel -> TrackedScreen.LOCATION_GALLERY
        is LowFuelViewModel -> TrackedScreen.LOW_FUEL
        is MaintenanceViewModel -> TrackedScreen.MAINTENANCE_MODE
        is MyTripsViewModel -> TrackedScreen.MY_TRIPS
        is NotificationPromptViewModel -> TrackedScreen.NOTIFICATIONS_PROMPT
        is PaymentMethodViewModel -> TrackedScreen.PAYMENT_METHOD
        is PermissionsSoftPromptViewModel -> TrackedScreen.PERMISSION_SOFT_PROMPT
        is PersonalInfoViewModel -> TrackedScreen.PERSONAL_INFO
        is NotificationSettingsViewModel -> TrackedScreen.NOTIFICATIONS_SETTINGS
        is InsuranceOptionsMoreInfoViewModel,
        -> TrackedScreen.PROTECTION_OPTION_INFO
        is PromotionViewModel -> TrackedScreen.PROMOTION
        is RedeemPromoViewModel -> TrackedScreen.REDEEM_PROMO
        is ReportDamagedCarViewModel -> TrackedScreen.REPORT_DAMAGED_CAR
        is ReportDirtyCarViewModel -> TrackedScreen.REPORT_DIRTY_CAR
        is ReportRatingViewModel -> TrackedScreen.REPORT_RATING
        is ReviewAndPayViewModel,
        is ReviewAndPayFragment,
        -> TrackedScreen.REVIEW_AND_PAY
        is RewardsViewModel -> TrackedScreen.REWARDS_HOME
        is RewardsHistoryViewModel -> TrackedScreen.REWARDS_HISTORY
        is RewardDetailsViewModel -> TrackedScreen.REWARDS_HISTORY_DETAIL

        is SearchFilterViewModel -> TrackedScreen.SEARCH_FILTER
        is TimelinessViewModel -> TrackedScreen.TIMELINESS
        is TripCostEstimateViewModel -> TrackedScreen.TRIP_COST_ESTIMATE
        is TripDetailViewModel,
        is TripDetailFragment,
        -> TrackedScreen.TRIP_DETAILS

        is TroubleShootViewModel -> TrackedScreen.TROUBLE_SHOOT

        is VehicleDetailsViewModel -> TrackedScreen.VEHICLE_DETAILS
        is VehicleFeaturesViewModel -> TrackedScreen.VEHICLE_FEATURES
        is VehicleLocationDetailsViewModel -> TrackedScreen.VEHICLE_LOCATION_DETAILS
        is VehicleLocationViewModel -> TrackedScreen.VEHICLE_LOCATION
        is VehicleTypesAndModelsFragment -> TrackedScreen.VEHICLE_TYPES_AND_MODELS

        is WalletViewModel -> TrackedScreen.WALLET_SCREEN

        is UnsupportedVersionActivity -> TrackedScreen.UNSUPPORTED_VERSION
        is UpdateEmailViewModel -> TrackedScreen.UPDATE_EMAIL
        is UpdateLicenseViewModel -> TrackedScreen.UPDATE_LICENSE
        is UpdateNameViewModel -> TrackedScreen.UPDATE_NAME
        is UpdatePasswordViewModel -> TrackedScreen.UPDATE_PASSWORD
        is UpdatePhoneViewModel -> TrackedScreen.UPDATE_PHONE
        is UpdateReservationViewModel,
        is UpdateReservationFragment,
        -> TrackedScreen.UPDATE_RESERVATION

        else -> TrackedScreen.DEFAULT
    }

/**
 * The TrackedScreen this screen object reports as; the same as trackingScreen().
 */
internal fun Any.trackingName(): TrackedScreen = trackingScreen()

/**
 * Property form of getLocalyticsTrackingName().
 */
internal val Any.localyticsTrackingName: String
    /**
     * An extension property getter on Any compiles to a static method named
     * getLocalyticsTrackingName that takes an Object. That method would have the same JVM
     * signature as the getLocalyticsTrackingName function above and fail with a declaration clash.
     * Renaming the getter to localyticsTrackingNameOf lets both exist. Java calls it as
     * TrackedScreenKt.localyticsTrackingNameOf(obj). Kotlin still reads it as
     * obj.localyticsTrackingName and gets the same string, empty string fallback included.
     */
    @JvmName("localyticsTrackingNameOf") get() = getLocalyticsTrackingName()
