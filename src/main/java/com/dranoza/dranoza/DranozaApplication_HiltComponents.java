/*
 * Declares the Dagger component tree Hilt uses to inject the app's Android classes. A singleton
 * root has child subcomponents for services, activity-retained state, activities, ViewModels,
 * fragments and views. Each small builder module names one child subcomponent and binds its
 * builder to Hilt's matching builder type, which is how a parent hands out children. A class
 * becomes injectable when its injector interface is listed on the component whose lifetime matches
 * it. ViewModel wiring is split between key modules on the activity-retained component and binding
 * modules on the ViewModel component, and both lists name the same ViewModels in the same order.
 */
package com.dranoza.dranoza;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dranoza.dranoza.api.rest.AdyenDropInService_GeneratedInjector;
import com.dranoza.dranoza.ble.helpers.ReservationHoldExpiredBroadcastReceiver_GeneratedInjector;
import com.dranoza.dranoza.helpers.CameraTrampolineActivity_GeneratedInjector;
import com.dranoza.dranoza.shared.helpers.FireBaseMessageReceiver_GeneratedInjector;
import com.dranoza.dranoza.ui.account.AccountFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.AccountProblemActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.BaseLoginActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.LoginActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.LoginFlowFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.LoginFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.MaintenanceFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.NotificationPromptFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.NotificationSettingsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.TermsDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.account.TurnOnNotificationsDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.account.authentication.AuthenticationDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.credits.DrivingCreditFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.credits.RedeemPromoFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.delete_account.AccountCancellationFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.delete_account.DeleteMyAccountFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.delete_account.PrivacyAndLegalFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.account.payment_method.PaymentMethodFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter.GlobalHelpCenterFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.update.email.UpdateEmailFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.update.license.UpdateLicenseFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.update.name.UpdateNameFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.update.password.UpdatePasswordFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.personalinfo.update.phone.UpdatePhoneFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionConfirmationDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.account.wallet.WalletFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.alternativevehicle.AlternativeVehicleActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.axle.AxleErrorFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.axle.AxleInsuranceConnectedFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.ChangeCarSearchResultsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.CrystalClearFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.LocalDatePickerDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.book.LocalTimePickerDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.book.LocationDetailFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.SearchChoiceSheetFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.SearchResultsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.TripDetailPaymentView_GeneratedInjector;
import com.dranoza.dranoza.ui.book.dialogs.AccountTooltipAlertViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.filter.VehicleModelsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.filter.VehicleTypesAndModelsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.filter.VehicleTypesFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.DailyRateView_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.flexreviewandpay.FlexReviewAndPayFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.protectionoptions.ALIConfirmationDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsMoreInfoFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandupdate.ReviewAndUpdateFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.MyTripsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.cancel.CancelTripFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.DeveloperSettingsActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.ble.BleOperationsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.buildinfo.BuildInfoFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.featureflags.FeatureFlagsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.featureflags.views.DriverFeaturesView_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.featureflags.views.TripFeaturesView_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.history.RequestDetailsDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.dev.history.RequestHistoryActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.DriveFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.DriveRetryFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.cancel.CancelLateReturnActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.cancel.CancelTripSuccessActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.checkin.CheckInFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.checkinhub.CheckInHubFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourDriveFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.DropOffMapFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.LowChargeDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.StartTripDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripInfoFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripProgressFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.CancelTripOrKeepTripFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.rating.RoundTripCompletedActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.GalleryActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.VehicleReportActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.fuel.FuelAndEarnFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelReportFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.DamageCarHubFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.reporting.ReportingCategoriesFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.reporting.ReportingGalleryFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.reporting.ReportingHubFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.reporting.ReportingRatingFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.helpcenter.ArticleFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.helpcenter.ElectricHelpCenterFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.helpcenter.HelpFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.helpcenter.TroubleShootingFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.home.HomeActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.launch.DeepLinkHandlerActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.overdue.OverdueBalanceFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.rewards.RewardsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.rewards.challenge.CompletedChallengeFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.rewards.intro.RewardsIntroFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.search.SearchFilterFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.BaseActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.IndicatorFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.ModalBottomSheetFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.SimpleFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.location.LargeLocationPhotoActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.location.LocationFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.location.LocationSearchActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.location.LocationSearchFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.widgets.daypicker.DayPickerWidgetFragment_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import com.dranoza.dranoza.modules.DatabaseModule;
import com.dranoza.dranoza.modules.GlobalApiErrorListenerModule;
import com.dranoza.dranoza.modules.TimeModule;
import com.dranoza.dranoza.shared.injection.ApplicationModule;
import com.dranoza.dranoza.shared.injection.ObjectGraphEntryPoint;
import javax.inject.Provider;
import com.dranoza.dranoza.ui.account.AccountViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.LoginFragmentViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.LoginViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.MaintenanceViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.NotificationSettingsViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.authentication.AuthenticationViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.credits.DrivingCreditViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.credits.RedeemPromoViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.delete_account.AccountCancellationViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.delete_account.DeleteMyAccountViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.delete_account.PrivacyAndLegalViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.payment_method.PaymentMethodViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter.GlobalHelpCenterViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.update.email.UpdateEmailViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.update.license.UpdateLicenseViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.update.name.UpdateNameViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.update.password.UpdatePasswordViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.personalinfo.update.phone.UpdatePhoneViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.wallet.AddCreditDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.wallet.WalletViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionViewModel_HiltModules;
import com.dranoza.dranoza.ui.axle.AxleErrorViewModel_HiltModules;
import com.dranoza.dranoza.ui.axle.AxleInsuranceConnectedViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.SearchChoiceSheetViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.SearchViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.filter.VehicleModelsViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.filter.VehicleTypesViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.flexreviewandpay.FlexReviewAndPayViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.protectionoptions.ALIConfirmationDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsMoreInfoViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.reviewandupdate.ReviewAndUpdateViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.vehicledetails.BannerCarouselPagerViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.trips.MyTripsViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.trips.cancel.CancelTripViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapViewModel_HiltModules;
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel_HiltModules;
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesViewModel_HiltModules;
import com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsViewModel_HiltModules;
import com.dranoza.dranoza.ui.dev.ble.BleOperationsViewModel_HiltModules;
import com.dranoza.dranoza.ui.dev.featureflags.FeatureFlagsViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.DriveViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.checkin.CheckInViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.checkinhub.CheckInHubViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.DropOffMapViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.LowChargeDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripInfoViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripProgressViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.CancelTripOrKeepTripViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.error.ErrorViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.fuel.FuelAndEarnViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.DamageCarHubViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.reporting.ReportingCategoriesViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.reporting.ReportingGalleryViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.reporting.ReportingHubViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.reporting.ReportingRatingViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapViewModel_HiltModules;
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationViewModel_HiltModules;
import com.dranoza.dranoza.ui.helpcenter.ArticleViewModel_HiltModules;
import com.dranoza.dranoza.ui.helpcenter.ElectricHelpCenterViewModel_HiltModules;
import com.dranoza.dranoza.ui.helpcenter.HelpViewModel_HiltModules;
import com.dranoza.dranoza.ui.helpcenter.TroubleShootingViewModel_HiltModules;
import com.dranoza.dranoza.ui.home.HomeViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyCameraViewModel_HiltModules;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.PushSettingsViewModel_HiltModules;
import com.dranoza.dranoza.ui.account.dialogs.CommunityGuidelinesViewModel_HiltModules;
import com.dranoza.dranoza.ui.overdue.OverdueBalanceViewModel_HiltModules;
import com.dranoza.dranoza.ui.estimate.EstimateDetailsViewModel_HiltModules;
import com.dranoza.dranoza.ui.rewards.RewardsViewModel_HiltModules;
import com.dranoza.dranoza.ui.rewards.challenge.CompletedChallengeViewModel_HiltModules;
import com.dranoza.dranoza.ui.onboarding.RulesOfRoadViewModel_HiltModules;
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewModel_HiltModules;
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsViewModel_HiltModules;
import com.dranoza.dranoza.ui.rewards.intro.RewardsIntroViewModel_HiltModules;
import com.dranoza.dranoza.ui.search.SearchFilterViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.FeedbackBottomDialogViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.ModalBottomSheetViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.VehicleLocationViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.location.LocationsViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptViewModel_HiltModules;
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootViewModel_HiltModules;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;
import com.dranoza.dranoza.ui.account.NotificationPromptActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.PushSettingsActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.account.dialogs.CommunityGuidelinesDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.account.payment.PaymentMethodActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.availability.ReservationActionFailedDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.book.dialogs.AccountLockedDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.dialogs.AccountTooltipAlertFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.dialogs.RetriesRemainingDialogFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.filter.VehicleTypesAndModelsActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateDetailsView_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.vehicledetails.BannerCarouselPagerFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.CostBreakdownView_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailCostBreakDownView_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.NoActiveReservationsFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.dialogs.AddressInfoDialog_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyCameraFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.help.FuelAndEarnActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.latereturn.error.ErrorFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelReportActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.DamageCarHubActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.estimate.EstimateDetailsActivity_GeneratedInjector;
import com.dranoza.dranoza.ui.onboarding.RulesOfRoadFragment_GeneratedInjector;
import com.dranoza.dranoza.ui.onboarding.pager.RulesOfRoadPagerFragment_GeneratedInjector;

/**
 * Holds only nested component and module types and carries no state. Dagger reads the annotations
 * on the nested types to build the real graph. Hilt's component managers reach that graph through
 * the builder and entry point interfaces that the nested classes implement.
 */
public final class DranozaApplication_HiltComponents {
  /**
   * The private constructor stops instances being made outside the class; none are needed because
   * every member is a static nested type.
   */
  private DranozaApplication_HiltComponents() {  }

  /**
   * Installing this module in a component makes ServiceC a child of that component, so the parent
   * can hand out ServiceC builders. SingletonC installs it, which puts service components directly
   * under the application graph.
   */
  @Module(subcomponents = ServiceC.class)
  public interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder under Hilt's generic ServiceComponentBuilder type, so library
     * code can build a service component without knowing this app-specific class. Without this
     * binding, the serviceComponentBuilder accessor on SingletonC would have nothing to return and
     * the graph would not compile.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child of whichever component installs this module. SingletonC
   * installs it, so the retained component can see the singleton bindings.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets Hilt's retained-component manager ask for an ActivityRetainedComponentBuilder and
     * receive the ActivityRetainedC builder. SingletonC's retainedComponentBuilder accessor
     * depends on this binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, the component that installs this module. One
   * retained component can then create a fresh activity component for each activity instance, for
   * example across a rotation, while its retained bindings stay shared.
   */
  @Module(subcomponents = ActivityC.class)
  public interface ActivityCBuilderModule {
    /**
     * Supplies the builder returned by ActivityRetainedC.activityComponentBuilder.
     * ActivityComponentManager calls that accessor, passes the Activity into the builder and then
     * builds.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Places ViewModelC under ActivityRetainedC rather than under ActivityC. A ViewModel's
   * dependencies can therefore come from retained and singleton bindings but not from
   * activity-scoped ones, which would tie it to an activity instance that a rotation replaces.
   */
  @Module(subcomponents = ViewModelC.class)
  public interface ViewModelCBuilderModule {
    /**
     * Binds the ViewModelC builder to the type Hilt's ViewModel factory uses to make ViewModel
     * components. The factory sets the SavedStateHandle and ViewModelLifecycle on it before
     * calling build.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so views injected through ViewC can use activity, retained
   * and singleton bindings but not fragment ones.
   */
  @Module(subcomponents = ViewC.class)
  public interface ViewCBuilderModule {
    /**
     * Backs ActivityC.viewComponentBuilder, which ViewComponentManager calls to create a ViewC for
     * an injected view.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, so each fragment component can reach the bindings of the
   * activity that hosts the fragment.
   */
  @Module(subcomponents = FragmentC.class)
  public interface FragmentCBuilderModule {
    /**
     * Backs ActivityC.fragmentComponentBuilder, which FragmentComponentManager uses when a
     * fragment asks to be injected.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC is the only component that installs this module. ViewWithFragmentC therefore sits
   * below a fragment's component and gets fragment bindings that ViewC does not have.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Backs FragmentC.viewWithFragmentComponentBuilder, the builder ViewComponentManager uses for
     * views that need fragment bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          GlobalApiErrorListenerModule.class,
          TimeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements DranozaApplication_GeneratedInjector,
      ReservationHoldExpiredBroadcastReceiver_GeneratedInjector,
      ObjectGraphEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    // Multibound set that Hilt's fragment support reads to decide whether to turn off its
    // Fragment.getContext fix. The FragmentGetContextFix module listed above fills it, and the
    // qualifier keeps it apart from any other Set<Boolean> binding.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    // Called by ServiceComponentManager when an injected service is created. Each call returns a
    // new builder from the ServiceCBuilderModule binding, and each build makes a separate
    // ServiceC.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // Called by Hilt's activity-retained manager to create an ActivityRetainedC for a retained
    // activity owner. Each build makes a separate component, so retained-scoped objects are not
    // shared between different activities.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      AdyenDropInService_GeneratedInjector,
      FireBaseMessageReceiver_GeneratedInjector,
      GeneratedComponent {
    /**
     * Builder that Hilt's ServiceComponentManager drives: the manager passes the Service through
     * service() and then calls build().
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
      /**
       * The return type is narrowed to Hilt's ServiceComponent so library code can hold the result
       * without knowing ServiceC. The object is still a ServiceC, and the service's injection code
       * casts it to the injector interface listed above.
       */
      @Override
      ServiceComponent build();

      @Override
      @BindsInstance
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Component that outlives configuration changes and holds state shared by an activity's
   * successive instances and by its ViewModels. Its modules supply the builders for ActivityC and
   * ViewModelC, lifecycle and SavedStateHandle support, and a key module for each listed
   * ViewModel. The keys tell the activity-side factory which ViewModel classes Hilt builds, while
   * the matching BindsModule entries in ViewModelC supply their providers. A ViewModel needs an
   * entry in both lists. The fully qualified entries at the end avoid clashing with same-named
   * classes imported from other packages.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          LoginFragmentViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          AdyenPaymentMethodViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          DrivingCreditViewModel_HiltModules.KeyModule.class,
          RedeemPromoViewModel_HiltModules.KeyModule.class,
          AccountCancellationViewModel_HiltModules.KeyModule.class,
          DeleteMyAccountViewModel_HiltModules.KeyModule.class,
          PrivacyAndLegalViewModel_HiltModules.KeyModule.class,
          AccountSwitchViewModel_HiltModules.KeyModule.class,
          PaymentMethodViewModel_HiltModules.KeyModule.class,
          PersonalInfoViewModel_HiltModules.KeyModule.class,
          GlobalHelpCenterViewModel_HiltModules.KeyModule.class,
          UpdateEmailViewModel_HiltModules.KeyModule.class,
          UpdateLicenseViewModel_HiltModules.KeyModule.class,
          UpdateNameViewModel_HiltModules.KeyModule.class,
          UpdatePasswordViewModel_HiltModules.KeyModule.class,
          UpdatePhoneViewModel_HiltModules.KeyModule.class,
          AddCreditDialogViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          PaymentSelectionViewModel_HiltModules.KeyModule.class,
          AxleErrorViewModel_HiltModules.KeyModule.class,
          AxleInsuranceConnectedViewModel_HiltModules.KeyModule.class,
          SearchChoiceSheetViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          VehicleModelsViewModel_HiltModules.KeyModule.class,
          VehicleTypesViewModel_HiltModules.KeyModule.class,
          FlexReviewAndPayViewModel_HiltModules.KeyModule.class,
          PromotionViewModel_HiltModules.KeyModule.class,
          ALIConfirmationDialogViewModel_HiltModules.KeyModule.class,
          InsuranceOptionsMoreInfoViewModel_HiltModules.KeyModule.class,
          ReviewAndPayViewModel_HiltModules.KeyModule.class,
          LocationDetailsViewModel_HiltModules.KeyModule.class,
          LocationGalleryViewModel_HiltModules.KeyModule.class,
          ReviewAndUpdateViewModel_HiltModules.KeyModule.class,
          TripCostEstimateViewModel_HiltModules.KeyModule.class,
          UpdateReservationViewModel_HiltModules.KeyModule.class,
          BannerCarouselPagerViewModel_HiltModules.KeyModule.class,
          VehicleDetailsViewModel_HiltModules.KeyModule.class,
          VehicleFeaturesViewModel_HiltModules.KeyModule.class,
          MyTripsViewModel_HiltModules.KeyModule.class,
          CancelTripViewModel_HiltModules.KeyModule.class,
          TimelinessViewModel_HiltModules.KeyModule.class,
          LocationMapViewModel_HiltModules.KeyModule.class,
          TripDetailViewModel_HiltModules.KeyModule.class,
          ApiFixturesViewModel_HiltModules.KeyModule.class,
          ApiSettingsViewModel_HiltModules.KeyModule.class,
          BleOperationsViewModel_HiltModules.KeyModule.class,
          FeatureFlagsViewModel_HiltModules.KeyModule.class,
          DriveViewModel_HiltModules.KeyModule.class,
          CheckInViewModel_HiltModules.KeyModule.class,
          CheckInHubViewModel_HiltModules.KeyModule.class,
          EnjoyYourTripViewModel_HiltModules.KeyModule.class,
          AddHoldTimeDialogViewModel_HiltModules.KeyModule.class,
          CancelHoldDialogViewModel_HiltModules.KeyModule.class,
          DropOffMapViewModel_HiltModules.KeyModule.class,
          ExtendTripDialogViewModel_HiltModules.KeyModule.class,
          HoldExpiredDialogViewModel_HiltModules.KeyModule.class,
          LowChargeDialogViewModel_HiltModules.KeyModule.class,
          PaidHoldRequiredDialogViewModel_HiltModules.KeyModule.class,
          ParkingFinesDialogViewModel_HiltModules.KeyModule.class,
          CheckListEndTripViewModel_HiltModules.KeyModule.class,
          EndTripInfoViewModel_HiltModules.KeyModule.class,
          EndTripProgressViewModel_HiltModules.KeyModule.class,
          CancelTripOrKeepTripViewModel_HiltModules.KeyModule.class,
          ChangeCarOrCancelTripViewModel_HiltModules.KeyModule.class,
          ErrorViewModel_HiltModules.KeyModule.class,
          HelpOptionErrorViewModel_HiltModules.KeyModule.class,
          WaitForCarOptionViewModel_HiltModules.KeyModule.class,
          ThankYouWaitingViewModel_HiltModules.KeyModule.class,
          TripCompletedViewModel_HiltModules.KeyModule.class,
          ReportDamagedCarViewModel_HiltModules.KeyModule.class,
          ReportDirtyCarViewModel_HiltModules.KeyModule.class,
          FuelAndEarnViewModel_HiltModules.KeyModule.class,
          FuelCardViewModel_HiltModules.KeyModule.class,
          LowFuelViewModel_HiltModules.KeyModule.class,
          CleanCarHubViewModel_HiltModules.KeyModule.class,
          DamageCarHubViewModel_HiltModules.KeyModule.class,
          DirtyCarHubViewModel_HiltModules.KeyModule.class,
          ReportRatingViewModel_HiltModules.KeyModule.class,
          TakePhotosViewModel_HiltModules.KeyModule.class,
          ReportingCameraViewModel_HiltModules.KeyModule.class,
          ReportingCategoriesViewModel_HiltModules.KeyModule.class,
          ReportingGalleryViewModel_HiltModules.KeyModule.class,
          ReportingHubViewModel_HiltModules.KeyModule.class,
          ReportingRatingViewModel_HiltModules.KeyModule.class,
          VehicleLocationDetailsViewModel_HiltModules.KeyModule.class,
          ZapmapViewModel_HiltModules.KeyModule.class,
          FirstDriveEducationViewModel_HiltModules.KeyModule.class,
          ArticleViewModel_HiltModules.KeyModule.class,
          ElectricHelpCenterViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          TroubleShootingViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          EndTripDummyCameraViewModel_HiltModules.KeyModule.class,
          EndTripDummyGalleryViewModel_HiltModules.KeyModule.class,
          PushSettingsViewModel_HiltModules.KeyModule.class,
          CommunityGuidelinesViewModel_HiltModules.KeyModule.class,
          OverdueBalanceViewModel_HiltModules.KeyModule.class,
          EstimateDetailsViewModel_HiltModules.KeyModule.class,
          RewardsViewModel_HiltModules.KeyModule.class,
          CompletedChallengeViewModel_HiltModules.KeyModule.class,
          RulesOfRoadViewModel_HiltModules.KeyModule.class,
          RewardsHistoryViewModel_HiltModules.KeyModule.class,
          RewardDetailsViewModel_HiltModules.KeyModule.class,
          RewardsIntroViewModel_HiltModules.KeyModule.class,
          SearchFilterViewModel_HiltModules.KeyModule.class,
          FeedbackBottomDialogViewModel_HiltModules.KeyModule.class,
          ModalBottomSheetViewModel_HiltModules.KeyModule.class,
          VehicleLocationViewModel_HiltModules.KeyModule.class,
          LocationsViewModel_HiltModules.KeyModule.class,
          PermissionsSoftPromptViewModel_HiltModules.KeyModule.class,
          TroubleShootViewModel_HiltModules.KeyModule.class,
          AccountTooltipAlertViewModel_HiltModules.KeyModule.class,
          com.dranoza.dranoza.ui.account.payment.PaymentMethodViewModel_HiltModules.KeyModule.class,
          com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Read by ActivityComponentManager to create the component for each new activity instance.
    // Because every such component hangs off this retained component, activity instances created
    // from it share its retained bindings.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Exposes the lifecycle supplied by the lifecycle module above. Hilt uses it to notify
    // listeners registered by retained-scoped objects when this component is cleared, so they can
    // release resources.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    // Builder that Hilt's retained-component manager uses; it needs the SavedStateHandleHolder
    // before build().
    @Subcomponent.Builder

    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * Returns Hilt's interface type so the manager can store the result without knowing
       * ActivityRetainedC. Activity-side code later casts it to the entry point interfaces this
       * class implements.
       */
      @Override
      ActivityRetainedComponent build();

      /**
       * Binds the holder into the graph so the SavedStateHandle module installed above can supply
       * a SavedStateHandle at this level. A null argument is rejected, and leaving out the call
       * makes build() fail.
       */
      @Override
      @BindsInstance
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
    }
  }

  /**
   * Per-activity component, built from ActivityRetainedC for one Activity instance and dropped
   * with it. It installs the builders for its fragment and view children plus Hilt's activity
   * modules, and its injector interfaces list the activities it can inject. The fully qualified
   * LocationGalleryActivity and VehicleFeaturesActivity injectors belong to a different package
   * from the imported classes of the same simple name, so both versions of each are injectable.
   * Activity-scoped bindings are shared with this activity's fragments and views, but not with
   * ViewModels.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      NotificationPromptActivity_GeneratedInjector,
      PushSettingsActivity_GeneratedInjector,
      PaymentMethodActivity_GeneratedInjector,
      VehicleTypesAndModelsActivity_GeneratedInjector,
      LocationDetailsActivity_GeneratedInjector,
      LocationGalleryActivity_GeneratedInjector,
      TripCostEstimateActivity_GeneratedInjector,
      VehicleFeaturesActivity_GeneratedInjector,
      TimelinessActivity_GeneratedInjector,
      TripDetailActivity_GeneratedInjector,
      FuelAndEarnActivity_GeneratedInjector,
      TripCompletedActivity_GeneratedInjector,
      ReportDamagedCarActivity_GeneratedInjector,
      ReportDirtyCarActivity_GeneratedInjector,
      FuelCardActivity_GeneratedInjector,
      LowFuelReportActivity_GeneratedInjector,
      CleanCarHubActivity_GeneratedInjector,
      DamageCarHubActivity_GeneratedInjector,
      TakePhotosActivity_GeneratedInjector,
      FirstDriveEducationActivity_GeneratedInjector,
      EstimateDetailsActivity_GeneratedInjector,
      CameraTrampolineActivity_GeneratedInjector,
      AccountProblemActivity_GeneratedInjector,
      BaseLoginActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      DeveloperSettingsActivity_GeneratedInjector,
      ApiFixturesActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      DeepLinkHandlerActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      DamageProtectionActivity_GeneratedInjector,
      AlternativeVehicleActivity_GeneratedInjector,
      com.dranoza.dranoza.ui.book.reviewandreserve.LocationGalleryActivity_GeneratedInjector,
      com.dranoza.dranoza.ui.book.reviewandreserve.VehicleFeaturesActivity_GeneratedInjector,
      RequestHistoryActivity_GeneratedInjector,
      CancelLateReturnActivity_GeneratedInjector,
      CancelTripSuccessActivity_GeneratedInjector,
      RoundTripCompletedActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      VehicleReportActivity_GeneratedInjector,
      LargeLocationPhotoActivity_GeneratedInjector,
      LocationSearchActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Supplies what DefaultViewModelFactories needs to give the activity Hilt's default ViewModel
    // factory. That factory creates the ViewModels listed in the key modules through ViewModelC
    // and leaves other classes to the plain factory.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Returns a new fragment builder on each call. FragmentComponentManager sets the Fragment,
    // builds and keeps the result for that fragment, so each fragment instance gets its own
    // FragmentC.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Works the same way for views: ViewComponentManager gets this builder, sets the View and
    // builds a ViewC whose parent is this activity's component.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Builder that ActivityComponentManager drives with the Activity being created.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
      /**
       * Puts the Activity itself into the graph so activity-scoped bindings and Hilt's activity
       * module can depend on it. Null is rejected, and build() fails if this setter is never
       * called.
       */
      @Override
      @BindsInstance
      ActivityComponentBuilder activity(Activity activity);

      /**
       * Narrowed to Hilt's ActivityComponent. The activity's injection code casts the result to
       * its own injector interface, which works only for activities listed on ActivityC.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * Component made for one ViewModel instance. Its first module wires Hilt's ViewModel factory
   * support. Each BindsModule adds that ViewModel's provider to the map exposed below under its
   * class key, or, for assisted ViewModels, its factory to the assisted map. The list matches the
   * KeyModule list in ActivityRetainedC, entry for entry; a class named in only one of the two
   * lists is not built through Hilt. ViewModel-scoped bindings are shared only within a single
   * ViewModel's graph.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          LoginFragmentViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          AdyenPaymentMethodViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          DrivingCreditViewModel_HiltModules.BindsModule.class,
          RedeemPromoViewModel_HiltModules.BindsModule.class,
          AccountCancellationViewModel_HiltModules.BindsModule.class,
          DeleteMyAccountViewModel_HiltModules.BindsModule.class,
          PrivacyAndLegalViewModel_HiltModules.BindsModule.class,
          AccountSwitchViewModel_HiltModules.BindsModule.class,
          PaymentMethodViewModel_HiltModules.BindsModule.class,
          PersonalInfoViewModel_HiltModules.BindsModule.class,
          GlobalHelpCenterViewModel_HiltModules.BindsModule.class,
          UpdateEmailViewModel_HiltModules.BindsModule.class,
          UpdateLicenseViewModel_HiltModules.BindsModule.class,
          UpdateNameViewModel_HiltModules.BindsModule.class,
          UpdatePasswordViewModel_HiltModules.BindsModule.class,
          UpdatePhoneViewModel_HiltModules.BindsModule.class,
          AddCreditDialogViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          PaymentSelectionViewModel_HiltModules.BindsModule.class,
          AxleErrorViewModel_HiltModules.BindsModule.class,
          AxleInsuranceConnectedViewModel_HiltModules.BindsModule.class,
          SearchChoiceSheetViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          VehicleModelsViewModel_HiltModules.BindsModule.class,
          VehicleTypesViewModel_HiltModules.BindsModule.class,
          FlexReviewAndPayViewModel_HiltModules.BindsModule.class,
          PromotionViewModel_HiltModules.BindsModule.class,
          ALIConfirmationDialogViewModel_HiltModules.BindsModule.class,
          InsuranceOptionsMoreInfoViewModel_HiltModules.BindsModule.class,
          ReviewAndPayViewModel_HiltModules.BindsModule.class,
          LocationDetailsViewModel_HiltModules.BindsModule.class,
          LocationGalleryViewModel_HiltModules.BindsModule.class,
          ReviewAndUpdateViewModel_HiltModules.BindsModule.class,
          TripCostEstimateViewModel_HiltModules.BindsModule.class,
          UpdateReservationViewModel_HiltModules.BindsModule.class,
          BannerCarouselPagerViewModel_HiltModules.BindsModule.class,
          VehicleDetailsViewModel_HiltModules.BindsModule.class,
          VehicleFeaturesViewModel_HiltModules.BindsModule.class,
          MyTripsViewModel_HiltModules.BindsModule.class,
          CancelTripViewModel_HiltModules.BindsModule.class,
          TimelinessViewModel_HiltModules.BindsModule.class,
          LocationMapViewModel_HiltModules.BindsModule.class,
          TripDetailViewModel_HiltModules.BindsModule.class,
          ApiFixturesViewModel_HiltModules.BindsModule.class,
          ApiSettingsViewModel_HiltModules.BindsModule.class,
          BleOperationsViewModel_HiltModules.BindsModule.class,
          FeatureFlagsViewModel_HiltModules.BindsModule.class,
          DriveViewModel_HiltModules.BindsModule.class,
          CheckInViewModel_HiltModules.BindsModule.class,
          CheckInHubViewModel_HiltModules.BindsModule.class,
          EnjoyYourTripViewModel_HiltModules.BindsModule.class,
          AddHoldTimeDialogViewModel_HiltModules.BindsModule.class,
          CancelHoldDialogViewModel_HiltModules.BindsModule.class,
          DropOffMapViewModel_HiltModules.BindsModule.class,
          ExtendTripDialogViewModel_HiltModules.BindsModule.class,
          HoldExpiredDialogViewModel_HiltModules.BindsModule.class,
          LowChargeDialogViewModel_HiltModules.BindsModule.class,
          PaidHoldRequiredDialogViewModel_HiltModules.BindsModule.class,
          ParkingFinesDialogViewModel_HiltModules.BindsModule.class,
          CheckListEndTripViewModel_HiltModules.BindsModule.class,
          EndTripInfoViewModel_HiltModules.BindsModule.class,
          EndTripProgressViewModel_HiltModules.BindsModule.class,
          CancelTripOrKeepTripViewModel_HiltModules.BindsModule.class,
          ChangeCarOrCancelTripViewModel_HiltModules.BindsModule.class,
          ErrorViewModel_HiltModules.BindsModule.class,
          HelpOptionErrorViewModel_HiltModules.BindsModule.class,
          WaitForCarOptionViewModel_HiltModules.BindsModule.class,
          ThankYouWaitingViewModel_HiltModules.BindsModule.class,
          TripCompletedViewModel_HiltModules.BindsModule.class,
          ReportDamagedCarViewModel_HiltModules.BindsModule.class,
          ReportDirtyCarViewModel_HiltModules.BindsModule.class,
          FuelAndEarnViewModel_HiltModules.BindsModule.class,
          FuelCardViewModel_HiltModules.BindsModule.class,
          LowFuelViewModel_HiltModules.BindsModule.class,
          CleanCarHubViewModel_HiltModules.BindsModule.class,
          DamageCarHubViewModel_HiltModules.BindsModule.class,
          DirtyCarHubViewModel_HiltModules.BindsModule.class,
          ReportRatingViewModel_HiltModules.BindsModule.class,
          TakePhotosViewModel_HiltModules.BindsModule.class,
          ReportingCameraViewModel_HiltModules.BindsModule.class,
          ReportingCategoriesViewModel_HiltModules.BindsModule.class,
          ReportingGalleryViewModel_HiltModules.BindsModule.class,
          ReportingHubViewModel_HiltModules.BindsModule.class,
          ReportingRatingViewModel_HiltModules.BindsModule.class,
          VehicleLocationDetailsViewModel_HiltModules.BindsModule.class,
          ZapmapViewModel_HiltModules.BindsModule.class,
          FirstDriveEducationViewModel_HiltModules.BindsModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          ElectricHelpCenterViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          TroubleShootingViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          EndTripDummyCameraViewModel_HiltModules.BindsModule.class,
          EndTripDummyGalleryViewModel_HiltModules.BindsModule.class,
          PushSettingsViewModel_HiltModules.BindsModule.class,
          CommunityGuidelinesViewModel_HiltModules.BindsModule.class,
          OverdueBalanceViewModel_HiltModules.BindsModule.class,
          EstimateDetailsViewModel_HiltModules.BindsModule.class,
          RewardsViewModel_HiltModules.BindsModule.class,
          CompletedChallengeViewModel_HiltModules.BindsModule.class,
          RulesOfRoadViewModel_HiltModules.BindsModule.class,
          RewardsHistoryViewModel_HiltModules.BindsModule.class,
          RewardDetailsViewModel_HiltModules.BindsModule.class,
          RewardsIntroViewModel_HiltModules.BindsModule.class,
          SearchFilterViewModel_HiltModules.BindsModule.class,
          FeedbackBottomDialogViewModel_HiltModules.BindsModule.class,
          ModalBottomSheetViewModel_HiltModules.BindsModule.class,
          VehicleLocationViewModel_HiltModules.BindsModule.class,
          LocationsViewModel_HiltModules.BindsModule.class,
          PermissionsSoftPromptViewModel_HiltModules.BindsModule.class,
          TroubleShootViewModel_HiltModules.BindsModule.class,
          AccountTooltipAlertViewModel_HiltModules.BindsModule.class,
          com.dranoza.dranoza.ui.account.payment.PaymentMethodViewModel_HiltModules.BindsModule.class,
          com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Assisted factories keyed by ViewModel class, typed as Object because each factory interface
    // differs. HiltViewModelFactory looks here when a ViewModel needs runtime arguments besides
    // its injected ones.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

    // Maps each ViewModel class to a Provider rather than an instance, so a ViewModel is only
    // built when requested. HiltViewModelFactory finds the requested class here and calls get() on
    // its provider.
    @Override
    @HiltViewModelMap
    public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

    // Builder that HiltViewModelFactory fills for each ViewModel it creates; both instance setters
    // must be called before build().
    @Subcomponent.Builder

    public interface Builder extends ViewModelComponentBuilder {
      /**
       * Returns Hilt's ViewModelComponent. The factory then reads both maps through
       * ViewModelFactoriesEntryPoint, which this class implements.
       */
      @Override
      ViewModelComponent build();

      /**
       * Makes the SavedStateHandle of the ViewModel being created injectable into it and into its
       * ViewModel-scoped dependencies; null is rejected.
       */
      @Override
      @BindsInstance
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      /**
       * Binds the lifecycle Hilt uses to tell ViewModel-scoped objects when their ViewModel is
       * cleared. Like the handle, it must be set or build() fails.
       */
      @Override
      @BindsInstance
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, TripDetailPaymentView_GeneratedInjector,
      EstimateDetailsView_GeneratedInjector,
      CostBreakdownView_GeneratedInjector,
      TripDetailCostBreakDownView_GeneratedInjector,
      DailyRateView_GeneratedInjector,
      DriverFeaturesView_GeneratedInjector,
      TripFeaturesView_GeneratedInjector,
      GeneratedComponent {
    /**
     * Builder that ViewComponentManager drives with the View to be injected.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
      /**
       * Returns Hilt's ViewComponent. The view's injection code casts it to its injector
       * interface, so a view not named in the list above cannot be injected through this
       * component.
       */
      @Override
      ViewComponent build();

      /**
       * Places the View into the graph for bindings that need it. The call is required, and null
       * is rejected.
       */
      @Override
      @BindsInstance
      ViewComponentBuilder view(View view);
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder that FragmentC hands out through viewWithFragmentComponentBuilder; the view must be
     * set before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * Returns Hilt's ViewWithFragmentComponent so library code can hold the component without
       * knowing this class.
       */
      ViewWithFragmentComponent build();

      /**
       * Binds the View into the graph. As with the other bound instances, the call is required and
       * null is rejected.
       */
      @Override
      @BindsInstance

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Per-fragment component, built from ActivityC for one Fragment instance. Fragment-scoped
   * bindings are shared within that fragment and with views built through its ViewWithFragmentC
   * child, whose builder comes from the one installed module. The injector list covers dialogs,
   * bottom sheets and pager fragments alike, and a fragment that injects must appear in it. The
   * fully qualified ALIConfirmationDialog injector is a separate class from the imported one with
   * the same simple name.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      CommunityGuidelinesDialogFragment_GeneratedInjector,
      ReservationActionFailedDialog_GeneratedInjector,
      AccountLockedDialogFragment_GeneratedInjector,
      AccountTooltipAlertFragment_GeneratedInjector,
      RetriesRemainingDialogFragment_GeneratedInjector,
      BannerCarouselPagerFragment_GeneratedInjector,
      NoActiveReservationsFragment_GeneratedInjector,
      AddressInfoDialog_GeneratedInjector,
      EndTripDummyCameraFragment_GeneratedInjector,
      EndTripDummyGalleryFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector,
      RulesOfRoadFragment_GeneratedInjector,
      RulesOfRoadPagerFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      LoginFlowFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MaintenanceFragment_GeneratedInjector,
      NoInternetDialogFragment_GeneratedInjector,
      NotificationPromptFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      TermsDialog_GeneratedInjector,
      TurnOnNotificationsDialogFragment_GeneratedInjector,
      AdyenPaymentMethodDialog_GeneratedInjector,
      AuthenticationDialogFragment_GeneratedInjector,
      DrivingCreditFragment_GeneratedInjector,
      RedeemPromoFragment_GeneratedInjector,
      AccountCancellationFragment_GeneratedInjector,
      DeleteMyAccountFragment_GeneratedInjector,
      PrivacyAndLegalFragment_GeneratedInjector,
      AccountSwitchDialog_GeneratedInjector,
      PaymentMethodFragment_GeneratedInjector,
      PersonalInfoFragment_GeneratedInjector,
      GlobalHelpCenterFragment_GeneratedInjector,
      UpdateEmailFragment_GeneratedInjector,
      UpdateLicenseFragment_GeneratedInjector,
      UpdateNameFragment_GeneratedInjector,
      UpdatePasswordFragment_GeneratedInjector,
      UpdatePhoneFragment_GeneratedInjector,
      AddCreditBottomSheetDialog_GeneratedInjector,
      WalletFragment_GeneratedInjector,
      PaymentSelectionFragment_GeneratedInjector,
      AxleErrorFragment_GeneratedInjector,
      AxleInsuranceConnectedFragment_GeneratedInjector,
      ChangeCarSearchResultsFragment_GeneratedInjector,
      CrystalClearFragment_GeneratedInjector,
      LocalDatePickerDialog_GeneratedInjector,
      LocalTimePickerDialog_GeneratedInjector,
      LocationDetailFragment_GeneratedInjector,
      SearchChoiceSheetFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      VehicleModelsFragment_GeneratedInjector,
      VehicleTypesAndModelsFragment_GeneratedInjector,
      VehicleTypesFragment_GeneratedInjector,
      FlexReviewAndPayFragment_GeneratedInjector,
      PromotionFragment_GeneratedInjector,
      ALIConfirmationDialog_GeneratedInjector,
      InsuranceOptionsMoreInfoFragment_GeneratedInjector,
      ReviewAndPayFragment_GeneratedInjector,
      LocationDetailsFragment_GeneratedInjector,
      LocationGalleryFragment_GeneratedInjector,
      ReviewAndUpdateFragment_GeneratedInjector,
      TripCostEstimateFragment_GeneratedInjector,
      UpdateReservationFragment_GeneratedInjector,
      VehicleDetailsFragment_GeneratedInjector,
      VehicleFeaturesFragment_GeneratedInjector,
      MyTripsFragment_GeneratedInjector,
      CancelTripFragment_GeneratedInjector,
      TimelinessFragment_GeneratedInjector,
      LocationMapFragment_GeneratedInjector,
      TripDetailFragment_GeneratedInjector,
      ApiSettingsFragment_GeneratedInjector,
      BleOperationsFragment_GeneratedInjector,
      BuildInfoFragment_GeneratedInjector,
      FeatureFlagsFragment_GeneratedInjector,
      DriveFragment_GeneratedInjector,
      DriveRetryFragment_GeneratedInjector,
      CheckInFragment_GeneratedInjector,
      CheckInHubFragment_GeneratedInjector,
      EnjoyYourDriveFragment_GeneratedInjector,
      AddHoldTimeDialog_GeneratedInjector,
      CancelHoldDialogFragment_GeneratedInjector,
      DropOffMapFragment_GeneratedInjector,
      ExtendTripDialogFragment_GeneratedInjector,
      HoldExpiredDialogFragment_GeneratedInjector,
      LowChargeDialogFragment_GeneratedInjector,
      PaidHoldRequiredDialogFragment_GeneratedInjector,
      ParkingFinesDialogFragment_GeneratedInjector,
      CheckListEndTripFragment_GeneratedInjector,
      EndTripInfoFragment_GeneratedInjector,
      EndTripProgressFragment_GeneratedInjector,
      CancelTripOrKeepTripFragment_GeneratedInjector,
      ChangeCarOrCancelTripFragment_GeneratedInjector,
      HelpOptionErrorFragment_GeneratedInjector,
      ThankYouWaitingFragment_GeneratedInjector,
      WaitForCarOptionFragment_GeneratedInjector,
      TripCompletedFragment_GeneratedInjector,
      ReportDamagedCarFragment_GeneratedInjector,
      ReportDirtyCarFragment_GeneratedInjector,
      FuelAndEarnFragment_GeneratedInjector,
      FuelCardFragment_GeneratedInjector,
      LowFuelReportFragment_GeneratedInjector,
      CleanCarHubFragment_GeneratedInjector,
      DamageCarHubFragment_GeneratedInjector,
      DirtyCarHubFragment_GeneratedInjector,
      ReportRatingFragment_GeneratedInjector,
      TakePhotosFragment_GeneratedInjector,
      ReportingCameraFragment_GeneratedInjector,
      ReportingCategoriesFragment_GeneratedInjector,
      ReportingGalleryFragment_GeneratedInjector,
      ReportingHubFragment_GeneratedInjector,
      ReportingRatingFragment_GeneratedInjector,
      VehicleLocationDetailsFragment_GeneratedInjector,
      ZapmapFragment_GeneratedInjector,
      FirstDriveEducationFragment_GeneratedInjector,
      ArticleFragment_GeneratedInjector,
      ElectricHelpCenterFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      TroubleShootingFragment_GeneratedInjector,
      OverdueBalanceFragment_GeneratedInjector,
      RewardsFragment_GeneratedInjector,
      CompletedChallengeFragment_GeneratedInjector,
      RewardsHistoryFragment_GeneratedInjector,
      RewardDetailsFragment_GeneratedInjector,
      RewardsIntroFragment_GeneratedInjector,
      SearchFilterFragment_GeneratedInjector,
      FeedbackBottomSheetDialog_GeneratedInjector,
      GoToLocationSettingsDialogFragment_GeneratedInjector,
      IndicatorFragment_GeneratedInjector,
      ModalBottomSheetFragment_GeneratedInjector,
      SimpleFragment_GeneratedInjector,
      TotalPriceModifierBottomSheet_GeneratedInjector,
      VehicleLocationFragment_GeneratedInjector,
      LocationFragment_GeneratedInjector,
      LocationSearchFragment_GeneratedInjector,
      PermissionsSoftPromptDialogFragment_GeneratedInjector,
      TroubleShootDialogFragment_GeneratedInjector,
      DayPickerWidgetFragment_GeneratedInjector,
      DamageProtectionConfirmationDialog_GeneratedInjector,
      com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIConfirmationDialog_GeneratedInjector,
      RequestDetailsDialog_GeneratedInjector,
      StartTripDialogFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // Plays the same role as in ActivityC, but for fragments. DefaultViewModelFactories uses it to
    // install Hilt's factory as the fragment's default ViewModel factory, so fragment-owned
    // ViewModels are still built through ViewModelC under the retained component.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Called by ViewComponentManager for views that need fragment bindings. Each call returns a
    // new builder whose component is a child of this fragment's component.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Builder that FragmentComponentManager drives with the fragment being injected.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
      /**
       * Returns Hilt's FragmentComponent. The fragment's injection code then casts it to its own
       * injector interface from the list above.
       */
      @Override
      FragmentComponent build();

      /**
       * Binds the Fragment into the graph so fragment-scoped bindings can depend on it. The
       * argument must be non-null and set before build().
       */
      @Override
      @BindsInstance
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }
}
