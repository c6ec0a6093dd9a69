/*
 * Lets one class serve as thirty different single-argument callbacks that capture nothing: an
 * instance fixes a classId, and invoke casts its argument to the type that id's target takes,
 * calls the target and returns the result as Any?. Nothing checks the argument type before the
 * call, so a mismatch fails only when the callback runs, and renumbering a branch redirects every
 * instance built with that number.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.book.filter.VehicleModelsViewModel
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoRewardState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewModel
import com.dranoza.dranoza.ui.book.review.promotion_rewards.addPromoScreenLambda1
import com.dranoza.dranoza.ui.book.review.promotion_rewards.addPromoScreenLambda2
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionScreenLambda1
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionScreenLambda2
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionScreenLambda3
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionScreenLambda4
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionScreenLambda5
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixture
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixtureInterceptor
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.DriveFragment
import com.dranoza.dranoza.ui.drive.promoBottomSheetLambda1
import com.dranoza.dranoza.ui.drive.promoBottomSheetLambda2
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda1
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda2
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda3
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda4
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda5
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda6
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripScreenLambda7
import com.dranoza.dranoza.ui.drive.latereturn.error.helpOptionErrorScreenLambda1
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.waitForCarOptionScreenLambda1
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction

/** Shared single-argument lambda without captures; [classId] selects which lambda body runs. */
class SearchViewModelNoCaptureDispatcher(
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The result is whatever the selected target returns; for a target returning Unit that is the
     * Unit object, passed back as Any?.
     */
    override fun invoke(o: Any?): Any? {
        // Ids 0 through 28 match exactly; 29 and every other value, negatives included, reach
        // waitForCarOptionScreenLambda1 with a WaitForCarOptionType.
        return when (classId) {
            0 -> SearchViewModel.loadNearbyLocationsLocationLambda(o as Location)
            // Ids 1 to 3 feed searchResultsMapView targets, each expecting a different type: a
            // String, a VehicleWithLocation, then a Location.
            1 -> searchResultsMapViewLambda1(o as String)
            2 -> searchResultsMapViewLambda2(o as VehicleWithLocation)
            3 -> searchResultsMapViewLambda3(o as Location)
            // Id 4 expects a Compose GraphicsLayerScope and id 5 a Location, both for
            // vehicleLocationHeader targets.
            4 -> vehicleLocationHeaderLambda1(o as GraphicsLayerScope)
            5 -> vehicleLocationHeaderLambda2(o as Location)
            // Ids 6 and 7 both take a VehicleModel and differ only in which clearPendingRemoteUrl
            // lambda runs.
            6 -> VehicleModelsViewModel.clearPendingRemoteUrlLambda1(o as VehicleModel)
            7 -> VehicleModelsViewModel.clearPendingRemoteUrlLambda2(o as VehicleModel)
            8 -> addPromoScreenLambda1(o as String)
            9 -> addPromoScreenLambda2(o as String)
            // Ids 10 to 14 serve promotionScreen targets; 12 takes a ContentDrawScope while the
            // others take a PromoRewardState.
            10 -> promotionScreenLambda1(o as PromoRewardState)
            11 -> promotionScreenLambda2(o as PromoRewardState)
            12 -> promotionScreenLambda3(o as ContentDrawScope)
            13 -> promotionScreenLambda4(o as PromoRewardState)
            14 -> promotionScreenLambda5(o as PromoRewardState)
            15 -> PromotionViewModel.rewardProductOfferingLambda(o as PromoScreenItem)
            // Ids 16 and 17 hand an ApiFixture or a BleInteraction to the ApiFixtureInterceptor
            // and BleHistoryRepository companions.
            16 -> ApiFixtureInterceptor.performOnLambda(o as ApiFixture)
            17 -> BleHistoryRepository.toJsonLambda(o as BleInteraction)
            // The star projection means the cast checks only that the argument is an
            // AnimatedContentTransitionScope, not its type argument.
            18 -> DriveFragment.setupDriveNavAnimationLambda(o as AnimatedContentTransitionScope<*>)
            19 -> promoBottomSheetLambda1(o as String)
            20 -> promoBottomSheetLambda2(o as String)
            // Ids 21 to 27 take an Int; the cast unboxes the argument, so a null argument throws
            // instead of reaching the target.
            21 -> enjoyYourTripScreenLambda1(o as Int)
            22 -> enjoyYourTripScreenLambda2(o as Int)
            23 -> enjoyYourTripScreenLambda3(o as Int)
            24 -> enjoyYourTripScreenLambda4(o as Int)
            25 -> enjoyYourTripScreenLambda5(o as Int)
            26 -> enjoyYourTripScreenLambda6(o as Int)
            27 -> enjoyYourTripScreenLambda7(o as Int)
            28 -> helpOptionErrorScreenLambda1(o as HelpAction)
            else -> waitForCarOptionScreenLambda1(o as WaitForCarOptionType)
        }
    }
}
