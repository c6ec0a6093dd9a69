/*
 * Adapts one-argument callbacks from several screens to a single Function1 type. classId picks the
 * target function and the cast applied to the argument, and the target's result is returned. Id 0
 * and ids 11 to 25 go to ChargingViewKt, and ids 1 to 4 go to WaitForCarOptionScreenKt. Ids 5 and
 * 6 go to the dirty-car view models, ids 7 to 10 to VehicleLocationDetailsScreenKt, and 26 and
 * above to ZapmapBottomSheetKt.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.ui.unit.Density
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionScreenKt
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionsItemViewState
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarViewModel
import com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubViewModel
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsScreenKt

/**
 * classId is fixed at construction. The caller must pair it with values of the type its branch
 * casts to, since a mismatched value fails with ClassCastException only when invoke runs.
 */
class ChargingViewEventLambda(
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Every id not matched by a branch, negative ones included, falls through to the final
        // branch, which needs a non-null Float argument.
        return when (classId) {
            0 -> ChargingViewKt.`$r8$lambda$5qcv3ZtrB4Ft7AI1a6vvP0oHJwI`(value as ChargingEvent?)
            1 -> WaitForCarOptionScreenKt.`$r8$lambda$YkVU2xderWhoQ3IRwwql0yXrgI8`(value as WaitForCarOptionsItemViewState?)
            2 -> WaitForCarOptionScreenKt.`$r8$lambda$XE21fvCXAO4C6qmP6652GANKYdI`(value as WaitForCarOptionType?)
            3 -> WaitForCarOptionScreenKt.`$r8$lambda$a_Ftn7p_LavAsNV2Ar_0RjepmVU`(value as WaitForCarOptionType?)
            4 -> WaitForCarOptionScreenKt.`$r8$lambda$I8YrDCcoL_z_DLYt4aRbaM8ro8k`(value as WaitForCarOptionType?)
            // Ids 5 and 6 take a nullable String and call a function held by a view-model class
            // rather than a screen file.
            5 -> ReportDirtyCarViewModel.`$r8$lambda$Aw0f2cm_s0PeZqeaeBOTMYb06B0`(value as String?)
            6 -> DirtyCarHubViewModel.`$r8$lambda$PJkpVaIDp6AbaN_5IVntniwUWGg`(value as String?)
            // Ids 7 and 9 need a non-null Int; a null argument fails this cast, unlike the
            // nullable casts in most other branches.
            7 -> VehicleLocationDetailsScreenKt.`$r8$lambda$YvsTJmywsvSUTfOWL6XoK_8U_94`(value as Int)
            8 -> VehicleLocationDetailsScreenKt.`$r8$lambda$_iC4UWI3wAbjD97Ak7f1zWMv63E`(value as HelpAction?)
            9 -> VehicleLocationDetailsScreenKt.`$r8$lambda$KT_1y6hGRaKPwvNscRqKlCVFIf4`(value as Int)
            10 -> VehicleLocationDetailsScreenKt.`$r8$lambda$0GaIp3_HVaCY7Kt_kt1xW5l5SSU`(value as HelpAction?)
            11 -> ChargingViewKt.`$r8$lambda$Q3e802qGnLb_f_ot69RM6lSvBTE`(value as ChargingEvent?)
            // Ids 12, 14, 17, 20 and 25 take a TooltipType, while the other ChargingViewKt ids
            // take a ChargingEvent, except 22, which takes a Density.
            12 -> ChargingViewKt.`$r8$lambda$SzWR5sOWfqPdmwDgTTZ1ocWZNgs`(value as TooltipType?)
            13 -> ChargingViewKt.`$r8$lambda$x0jKBoA7yHMLc1kQKzMlEA6Itdw`(value as ChargingEvent?)
            14 -> ChargingViewKt.`$r8$lambda$xDLy2npLCjlDnMpZvnl6V7Pc6r0`(value as TooltipType?)
            15 -> ChargingViewKt.`$r8$lambda$0kn1t4ottQiZ6oxhimauQEZwrmM`(value as ChargingEvent?)
            16 -> ChargingViewKt.`$r8$lambda$ewStjb96JWDklHi_cahe428xDgo`(value as ChargingEvent?)
            17 -> ChargingViewKt.`$r8$lambda$dcTVJY3eNDn2HQNl1C44g5H2tTE`(value as TooltipType?)
            18 -> ChargingViewKt.`$r8$lambda$vMGjHi5mcDcfxu6W4_NLi5f9fB4`(value as ChargingEvent?)
            19 -> ChargingViewKt.`$r8$lambda$TRaU0cWzJZ_o8jqe5C4Yo39x4p0`(value as ChargingEvent?)
            20 -> ChargingViewKt.`$r8$lambda$48whhbVeme4FRLu0SmO3YDke92Y`(value as TooltipType?)
            21 -> ChargingViewKt.`$r8$lambda$_qi3FDlR6iXgotpyohFOArCvitA`(value as ChargingEvent?)
            22 -> ChargingViewKt.`$r8$lambda$62fdwArcKWzMWPnLMiZoIKUcT8Y`(value as Density?)
            23 -> ChargingViewKt.`$r8$lambda$vdaG8IiLnIybADyiAQLZL2hx_ik`(value as ChargingEvent?)
            24 -> ChargingViewKt.`$r8$lambda$ruxM8E7TYtTVJBZViYFzUiGmNXI`(value as ChargingEvent?)
            25 -> ChargingViewKt.`$r8$lambda$sGM5IHqvUmLpB51S4ZAD1NGRHdo`(value as TooltipType?)
            // Ids 26 to 28 take a charger location, the details-dialog data and a single charger's
            // details, respectively.
            26 -> ZapmapBottomSheetKt.`$r8$lambda$mhRmnJqP_6OSAisxB0roDA5CUIo`(value as ChargerLocation?)
            27 -> ZapmapBottomSheetKt.`$r8$lambda$_Zh3dDOp8vX2z7QQ_QmC6eKtH9U`(value as ZapmapLocatioDetailsNavigationData?)
            28 -> ZapmapBottomSheetKt.`$r8$lambda$9gxaZVdvtVHnWDhpWHXpi9S4vmI`(value as ChargerLocation.Chargers.ChargerDetails?)
            else -> ZapmapBottomSheetKt.`$r8$lambda$L4pbCyRoTjv6vnVf3joO27Eqlyw`(value as Float)
        }
    }
}
