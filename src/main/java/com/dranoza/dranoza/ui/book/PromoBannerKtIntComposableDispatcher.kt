/*
 * Serves as the body of many composable lambdas that each capture one Int. The Int is kept in
 * `f$0` and a case number in `$r8$classId`. When invoke is called with a Composer and changed
 * flags, it picks the target by that number. Cases 1 and 2 draw an icon inline from `f$0`. Every
 * other case forwards the Int, the Composer and the flags to a function and returns its result.
 * Those functions sit in PromoBannerKt, account, wallet, payment selection and Axle screens,
 * EstimateDetailViewKt, CrystalClearBottomSheetKt or SearchChoiceComposeSheetKt.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.OpaqueKey
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt

import com.dranoza.android.uicomponents.theme.ColorKt
import com.dranoza.dranoza.ui.account.MaintenanceScreenKt
import com.dranoza.dranoza.ui.account.delete_account.AccountCancellationScreenKt
import com.dranoza.dranoza.ui.account.delete_account.DeleteAccountDisabledDialogKt
import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetKt
import com.dranoza.dranoza.ui.account.wallet.WalletScreenKt
import com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionScreenKt
import com.dranoza.dranoza.ui.axle.AxleConnectedInsuranceScreenKt
import com.dranoza.dranoza.ui.axle.AxleErrorScreenKt

import kotlin.UnsignedKt

/**
 * Both fields are set once by the constructor and never change. For cases 1 and 2, `f$0` must be a
 * drawable resource id, because it is passed to painterResource.
 */
class PromoBannerKtIntComposableDispatcher(
    @JvmField val `f$0`: Int,
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped and each case casts them to Composer and Int, so a call with
     * other types throws ClassCastException before any target runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Cases 0 to 28 are listed. Any other number, negative ones included, falls to the else
        // branch and reaches SearchChoiceComposeSheetKt.
        return when (`$r8$classId`) {
            // Case 0 hands all three values to PromoBannerKt unchanged.
            0 -> PromoBannerKt.`$r8$lambda$k_8UcnB6tWsHcK9cINgIq2mKdG0`(`f$0`, composer as Composer, changed as Int)
            1 -> {
                val currentComposer = composer as Composer
                val flags = changed as Int
                // shouldExecute receives whether the low two bits differ from 2 and bit 0 of the
                // flags. When it returns false, the icon is not emitted and the group is skipped
                // instead.
                if (currentComposer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // The resource id in `f$0` becomes the icon's painter, and a number that names
                    // no drawable makes painterResource throw.
                    val painter: Painter = PainterResources_androidKt.painterResource(`f$0`, currentComposer, 0)
                    val colorPrimary: Long = ColorKt.colorPrimary
                    // The icon is described by the cancel string for accessibility and tinted with
                    // the theme's colorPrimary.
                    IconKt.Icon_ww6aTOc(painter,
                            UnsignedKt.stringResource(currentComposer, com.zc.android.R.string.cancel), null, colorPrimary,
                            currentComposer, 3072, 4)
                } else {
                    currentComposer.skipToGroupEnd()
                }
                // Cases 1 and 2 return Unit themselves instead of a target's result.
                Unit
            }
            // Case 2 repeats case 1 step for step with the same `f$0`, cancel string and tint, so
            // both produce the same icon and a change to one should be made to the other.
            2 -> {
                val currentComposer = composer as Composer
                val flags = changed as Int
                if (currentComposer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    val painter: Painter = PainterResources_androidKt.painterResource(`f$0`, currentComposer, 0)
                    val colorPrimary: Long = ColorKt.colorPrimary
                    IconKt.Icon_ww6aTOc(painter,
                            UnsignedKt.stringResource(currentComposer, com.zc.android.R.string.cancel), null, colorPrimary,
                            currentComposer, 3072, 4)
                } else {
                    currentComposer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 3 to 21 reach account, wallet, payment selection and Axle screen functions,
            // and each gets the Int, Composer and flags in that order.
            3 -> MaintenanceScreenKt.`$r8$lambda$__MkVXU347aXBELIvxQrGVni9p4`(`f$0`, composer as Composer, changed as Int)
            4 -> AccountCancellationScreenKt.`$r8$lambda$HnpCavElePNib2HRAFlQMe8ijEA`(`f$0`, composer as Composer, changed as Int)
            5 -> AccountCancellationScreenKt.`$r8$lambda$bGNT8RFKIijfywB__3j7_tEcP8Q`(`f$0`, composer as Composer, changed as Int)
            6 -> DeleteAccountDisabledDialogKt.`$r8$lambda$zbNJOAf6Jr39auh8fQtmj_mBBh0`(`f$0`, composer as Composer, changed as Int)
            7 -> AddCreditBottomSheetKt.`$r8$lambda$gxQaytRtrty51QjmiHPsWbjeciM`(`f$0`, composer as Composer, changed as Int)
            8 -> AddCreditBottomSheetKt.`$r8$lambda$qWQWoH5Bj6D5N_ruH91XkjQPaXM`(`f$0`, composer as Composer, changed as Int)
            9 -> AddCreditBottomSheetKt.`$r8$lambda$JJpzOG97vctDAwusvGur_Vmc8fA`(`f$0`, composer as Composer, changed as Int)
            10 -> WalletScreenKt.`$r8$lambda$xzalYJHD73G0hgdmEenfSVOVdYc`(`f$0`, composer as Composer, changed as Int)
            11 -> WalletScreenKt.`$r8$lambda$PkJj9da6SOCRvntg49pnPNb5fq8`(`f$0`, composer as Composer, changed as Int)
            12 -> PaymentSelectionScreenKt.`$r8$lambda$h3n_EQcXZ4DjMsgLqonlLlo4TU8`(`f$0`, composer as Composer, changed as Int)
            13 -> PaymentSelectionScreenKt.`$r8$lambda$OJf6wTXUWlKU7idMGL6f2IV5OFs`(`f$0`, composer as Composer, changed as Int)
            14 -> PaymentSelectionScreenKt.`$r8$lambda$E_euObM2P16ELXD8vn4WUKEjERE`(`f$0`, composer as Composer, changed as Int)
            15 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$0gnGbjS1P5KvFiP45sKxHZIGEFY`(`f$0`, composer as Composer, changed as Int)
            16 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$U9iH7BqXR1omyP0S1MUdWd03Jwc`(`f$0`, composer as Composer, changed as Int)
            17 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$4fC7ZYGtKzzxwMcVhkFf6lvnWww`(`f$0`, composer as Composer, changed as Int)
            18 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$JFb6zxwEZERran_8mwlUGUpXD_0`(`f$0`, composer as Composer, changed as Int)
            19 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$yhrbiRfzhjsaPEnrjgTzXG7sFls`(`f$0`, composer as Composer, changed as Int)
            20 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$aPxOju3iOTb39KAwAcxUtNdYUyY`(`f$0`, composer as Composer, changed as Int)
            21 -> AxleErrorScreenKt.`$r8$lambda$ItqkT_0YXtIXGRoMDzfJrDSG_AI`(`f$0`, composer as Composer, changed as Int)
            // Cases 22 to 26 call CrystalClearBottomSheetKt and EstimateDetailViewKt, which sit in
            // this package and so need no import.
            22 -> CrystalClearBottomSheetKt.`$r8$lambda$lpOVrqZ_qvkT8L94Pf4WVuKXjtA`(`f$0`, composer as Composer, changed as Int)
            23 -> EstimateDetailViewKt.`$r8$lambda$ccTR9y1WJkOWbS9EoWcVo_TpsVU`(`f$0`, composer as Composer, changed as Int)
            24 -> EstimateDetailViewKt.`$r8$lambda$7u8F2NAMP4xJxr1dK_0IUtTPyWo`(`f$0`, composer as Composer, changed as Int)
            25 -> EstimateDetailViewKt.`$r8$lambda$i9eGF_V6zK72VIaAx_wWSNYM5r0`(`f$0`, composer as Composer, changed as Int)
            26 -> EstimateDetailViewKt.`$r8$lambda$nbtpKskG_ZCyRTQg3kSsLxNBQNU`(`f$0`, composer as Composer, changed as Int)
            // Cases 27 and 28 go back to PromoBannerKt, so its functions appear at both ends of
            // the case range.
            27 -> PromoBannerKt.`$r8$lambda$20NuLTgPUiHuVG32RJGe_SkMlrU`(`f$0`, composer as Composer, changed as Int)
            28 -> PromoBannerKt.`$r8$lambda$PooEeMdCKZ9udCRUikTrXlrILzI`(`f$0`, composer as Composer, changed as Int)
            else -> SearchChoiceComposeSheetKt.`$r8$lambda$Hh83gNZhM8LPbH2Zmbojf7KkfF4`(`f$0`, composer as Composer, changed as Int)
        }
    }
}
