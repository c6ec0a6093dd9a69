/*
 * Recomposes one preview composable chosen by an integer id fixed at construction. Each instance
 * holds a changed value and a lambdaId, both read-only. On each invoke, with a Composer and an
 * Int, the when on lambdaId forwards all three values to exactly one preview function and returns
 * that function's result. Instances share no state, so each id stays bound to its target for the
 * object's whole life.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.runtime.Composer

import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargerCardAvailablePreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargerCardBusyPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargerCardOfflinePreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargerCardPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargerCardUnknownPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargingErrorPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargingLoadingPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargingStartedPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargingStoppedPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeChargingViewPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeGracePeriodViewPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeLocationCardPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeLocationCardsEmptyPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeLocationCardsLoadingPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeLocationCardsPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeZapmapBottomSheetPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeZapmapScreenEmptyPreview
import com.dranoza.dranoza.ui.drive.zapmap.recomposeZapmapScreenPreview

// Recomposition callback carrying the caller's changed flags; lambdaId selects the composable.
class RewardsCardKtPreviewRecomposer(
    val changed: Int,
    val lambdaId: Int
) : Function2<Composer, Int, Any?> {
    /**
     * The changed value captured at construction goes first, then the composer and the Int
     * supplied on this call. That order must match every target's parameters.
     */
    override fun invoke(composer: Composer, intValue: Int): Any? {
        // Ids 1–18 route to zapmap previews and the rest to rewards previews. The id fixed at
        // construction alone decides which preview is recomposed.
        return when (lambdaId) {
            // Id 0 is the only rewards preview below 19, so the rewards targets are not
            // contiguous: 0, then 19 onward. Unimported targets like this one resolve from this
            // package.
            0 -> recomposeRewardsCardPreview(changed, composer, intValue)
            // Ids 1 to 6 form the charging group: view, started, stopped, error, loading and grace
            // period.
            1 -> recomposeChargingViewPreview(changed, composer, intValue)
            2 -> recomposeChargingStartedPreview(changed, composer, intValue)
            3 -> recomposeChargingStoppedPreview(changed, composer, intValue)
            4 -> recomposeChargingErrorPreview(changed, composer, intValue)
            5 -> recomposeChargingLoadingPreview(changed, composer, intValue)
            6 -> recomposeGracePeriodViewPreview(changed, composer, intValue)
            7 -> recomposeZapmapBottomSheetPreview(changed, composer, intValue)
            // Ids 8 to 12 are the charger card variants. Each status has its own id, so a new
            // status needs a new id and cannot reuse 8.
            8 -> recomposeChargerCardPreview(changed, composer, intValue)
            9 -> recomposeChargerCardAvailablePreview(changed, composer, intValue)
            10 -> recomposeChargerCardBusyPreview(changed, composer, intValue)
            11 -> recomposeChargerCardOfflinePreview(changed, composer, intValue)
            12 -> recomposeChargerCardUnknownPreview(changed, composer, intValue)
            // Ids 13 to 16 cover the location cards: list, single card, empty and loading.
            13 -> recomposeLocationCardsPreview(changed, composer, intValue)
            14 -> recomposeLocationCardPreview(changed, composer, intValue)
            15 -> recomposeLocationCardsEmptyPreview(changed, composer, intValue)
            16 -> recomposeLocationCardsLoadingPreview(changed, composer, intValue)
            // Ids 17 and 18 close the zapmap range. Inserting a preview here would shift every
            // rewards id after it and send existing instances to other previews.
            17 -> recomposeZapmapScreenPreview(changed, composer, intValue)
            18 -> recomposeZapmapScreenEmptyPreview(changed, composer, intValue)
            19 -> recomposeAnimatedButtonPreview(changed, composer, intValue)
            20 -> recomposeChallengeCardPreview(changed, composer, intValue)
            21 -> recomposeCompletedChallengeCardPreview(changed, composer, intValue)
            22 -> recomposeRedeemRewardBottomSheetPreview(changed, composer, intValue)
            23 -> recomposeRedeemRewardBottomSheetErrorPreview(changed, composer, intValue)
            24 -> recomposeRedeemTooltipPreview(changed, composer, intValue)
            25 -> recomposeRewardProgressViewPreview(changed, composer, intValue)
            // For example, an instance built with changed = 5 and lambdaId = 27 calls
            // recomposeRewardProgressHalfPreview(5, composer, intValue).
            26 -> recomposeRewardProgressEmptyPreview(changed, composer, intValue)
            27 -> recomposeRewardProgressHalfPreview(changed, composer, intValue)
            // 28 is the last explicit id. Id 29 and any unlisted value, negatives included, reach
            // the expanded card preview, so a wrong id recomposes that preview instead of
            // throwing.
            28 -> recomposeRewardProgressFullPreview(changed, composer, intValue)
            else -> recomposeRewardsCardExpandedPreview(changed, composer, intValue)
        }
    }
}
