/*
 * Routes one untyped argument to a named event function, casting it to that function's parameter
 * type and returning the function's result. Ids 1 to 20 call Zapmap map, preview, tooltip and
 * charging handlers from the zapmap package; 0, 21 to 28 and every other id call rewards-card,
 * challenge-card and redeem-sheet handlers. lambdaId is fixed at construction and is the only
 * state.
 */
package com.dranoza.dranoza.ui.rewards

import com.google.android.gms.maps.model.LatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.ui.drive.zapmap.ChargingEvent
import com.dranoza.dranoza.ui.drive.zapmap.TooltipType
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapLocatioDetailsNavigationData
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapScreenState
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapBottomSheetLocationSelected
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapBottomSheetTooltipClick
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapCameraMoved
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapChargerDetailsClick
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapChargerSelected
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapChargingStarted
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapChargingStopped
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapLocationCardClick
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapLocationCardNavigate
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapNavigateToLocation
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewCameraMoved
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewChargerDetailsClick
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewChargerSelected
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewNavigateToLocation
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewScreenStateChanged
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapPreviewSearchQueryChanged
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapScreenStateChanged
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapSearchQueryChanged
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapTooltipDismissed
import com.dranoza.dranoza.ui.drive.zapmap.onZapmapTooltipShown

// Single-argument callback; lambdaId selects the handler and the argument's type.
class RewardsCardKtEventHandler(
    val lambdaId: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Any id outside 0 to 28, negative ones included, falls to onRewardsCardExpandedChange and
        // then needs a Boolean argument.
        return when (lambdaId) {
            // A null or wrongly typed o throws at the cast before the handler runs; Boolean is
            // expected for 0, 25, 27, 28 and the fallback.
            0 -> onRewardsCardCheckedChange(o as Boolean)
            // TooltipType is taken by 1, 9 and 13; ChargerLocation by 2 and 3.
            1 -> onZapmapBottomSheetTooltipClick(o as TooltipType)
            2 -> onZapmapBottomSheetLocationSelected(o as ChargerLocation)
            3 -> onZapmapLocationCardClick(o as ChargerLocation)
            // ZapmapLocatioDetailsNavigationData is taken by 4, 14 and 20.
            4 -> onZapmapLocationCardNavigate(o as ZapmapLocatioDetailsNavigationData)
            5 -> onZapmapChargerSelected(o as ChargerLocation.Chargers.ChargerDetails)
            6 -> onZapmapChargerDetailsClick(o as ChargerLocation.Chargers.ChargerDetails)
            7 -> onZapmapChargingStarted(o as ChargingEvent)
            8 -> onZapmapChargingStopped(o as ChargingEvent)
            9 -> onZapmapTooltipShown(o as TooltipType)
            10 -> onZapmapScreenStateChanged(o as ZapmapScreenState)
            // LatLng is taken by 11 and its preview twin 18; String by 12, 19, 23 and 26.
            11 -> onZapmapCameraMoved(o as LatLng)
            12 -> onZapmapSearchQueryChanged(o as String)
            13 -> onZapmapTooltipDismissed(o as TooltipType)
            14 -> onZapmapNavigateToLocation(o as ZapmapLocatioDetailsNavigationData)
            // Ids 15 to 20 are the preview counterparts of 5, 6, 10, 11, 12 and 14, taking the
            // same argument types.
            15 -> onZapmapPreviewChargerSelected(o as ChargerLocation.Chargers.ChargerDetails)
            16 -> onZapmapPreviewChargerDetailsClick(o as ChargerLocation.Chargers.ChargerDetails)
            17 -> onZapmapPreviewScreenStateChanged(o as ZapmapScreenState)
            18 -> onZapmapPreviewCameraMoved(o as LatLng)
            19 -> onZapmapPreviewSearchQueryChanged(o as String)
            20 -> onZapmapPreviewNavigateToLocation(o as ZapmapLocatioDetailsNavigationData)
            21 -> onChallengeCardClick(o as ChallengeViewState)
            22 -> onChallengeCardInfoClick(o as ChallengeViewState)
            23 -> onRedeemRewardCodeChanged(o as String)
            // o must be a boxed Int; a Long or other Number fails the cast.
            24 -> onRedeemRewardAmountSelected(o as Int)
            25 -> onRedeemRewardConfirmChecked(o as Boolean)
            26 -> onRedeemRewardRedeemClick(o as String)
            27 -> onRedeemRewardSheetVisibilityChange(o as Boolean)
            28 -> onRewardsCardOptInChange(o as Boolean)
            else -> onRewardsCardExpandedChange(o as Boolean)
        }
    }
}
