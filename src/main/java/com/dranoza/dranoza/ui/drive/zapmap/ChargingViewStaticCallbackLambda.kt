/*
 * Maps an int fixed at construction to one no-argument function, and invoke returns whatever that
 * call returns. Cases 0 and 3 to 12 go to ChargingViewKt, 1 and 2 go to
 * VehicleLocationDetailsScreenKt, 13 to 18 go to ZapmapBottomSheetKt, and 19 to 28 plus the
 * fallback go to ZapmapScreenKt.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsScreenKt

/**
 * Every target takes no arguments, so classId is this object's only state. Values above 28, or
 * negative ones, all reach the last ZapmapScreenKt target.
 */
class ChargingViewStaticCallbackLambda(
    @JvmField val classId: Int
) : Function0<Any?> {

    /**
     * There are no captures to cast, so nothing here depends on the input type, and every classId
     * reaches some target.
     */
    override fun invoke(): Any? {
        // Callers pass only the number, so each case must stay bound to the same target. Inserting
        // or renumbering cases changes the function that existing instances call.
        return when (classId) {
            // Each case is an exact match with no ranges. For example, classId 12 is the last
            // ChargingViewKt case and 13 the first ZapmapBottomSheetKt one, so each group forms
            // one contiguous run, apart from ChargingViewKt's case 0.
            0 -> ChargingViewKt.`$r8$lambda$ni4wvypWA8YcX3JWoKQCKHz1Yew`()
            1 -> VehicleLocationDetailsScreenKt.`$r8$lambda$glVEskA5dTwcXFmS0A8EtQ8QgOU`()
            2 -> VehicleLocationDetailsScreenKt.`$r8$lambda$AAA86ry2g8t629GAR35XsEcsWx0`()
            3 -> ChargingViewKt.`$r8$lambda$bIqXfhSh7Px2AXnVqVa_V5O4Lgw`()
            4 -> ChargingViewKt.`$r8$lambda$uu_7xLBb3UbqihuEWh3_d9tr4tk`()
            5 -> ChargingViewKt.`$r8$lambda$TjYl7RGJwM38YkR9ITbTiFist1Q`()
            6 -> ChargingViewKt.`$r8$lambda$TDYquXAs0bMYPHmnsRt3Ca6aPiA`()
            7 -> ChargingViewKt.`$r8$lambda$NB9o5ifbxuER2a2w7xxDm8BGfeY`()
            8 -> ChargingViewKt.`$r8$lambda$GNtLZpY54W0FfUU2x1OcE8QmG_4`()
            9 -> ChargingViewKt.`$r8$lambda$46q0gItxSSjnufe8Ntsck_45Vdc`()
            10 -> ChargingViewKt.`$r8$lambda$qxP4fxUE6xSFN3sEPFkNXsfz_nw`()
            11 -> ChargingViewKt.`$r8$lambda$sHAHpqUSEPgSre6Mn_GEsMMHrGg`()
            12 -> ChargingViewKt.`$r8$lambda$92p64qRVyuNTg_gE9iqi3s8wRn8`()
            13 -> ZapmapBottomSheetKt.`$r8$lambda$g3dM_wVCE8vo87W8PnoqkpoNNic`()
            14 -> ZapmapBottomSheetKt.`$r8$lambda$QNdg0crTFeeXzryWKXxnehCX2mY`()
            15 -> ZapmapBottomSheetKt.`$r8$lambda$Cvx32hED6tjAbvEtdcSW2hSBS_I`()
            16 -> ZapmapBottomSheetKt.`$r8$lambda$uh8F6xhvW7OEEE2ULGjadZWANLw`()
            17 -> ZapmapBottomSheetKt.`$r8$lambda$irAM8AfvL1_8EvwreOrrurmQ70Q`()
            18 -> ZapmapBottomSheetKt.`$r8$lambda$oYo5oLcWMTrdYRDVWsyTRY72o4M`()
            19 -> ZapmapScreenKt.`$r8$lambda$LT3hTPW8Kb4KX3J6SDLgPYS_psI`()
            20 -> ZapmapScreenKt.`$r8$lambda$IYI_kCGNmwyzDTgBQjaeg07d_i4`()
            21 -> ZapmapScreenKt.`$r8$lambda$k_SDz2z91dR5K7mFSS9gupZXknw`()
            22 -> ZapmapScreenKt.`$r8$lambda$mHfhiF0ji_NP0lUPBxWXgwbSUY4`()
            23 -> ZapmapScreenKt.`$r8$lambda$cTT2RjjxrpmLSfQXgzX0embPl4Q`()
            24 -> ZapmapScreenKt.`$r8$lambda$rUTXj1BGPxk9Ix6Kw_6hHp4qVsY`()
            25 -> ZapmapScreenKt.`$r8$lambda$2WISyg_fy_TinXX57etGXflXH_w`()
            26 -> ZapmapScreenKt.`$r8$lambda$IpqQle8O4OTWKus5RGu9rA0QMLU`()
            27 -> ZapmapScreenKt.`$r8$lambda$tRx9fSkapBxe_QBTKd3OPPHBMWg`()
            // Case 28 shares ZapmapScreenKt with the fallback but calls a different function, so
            // the two cases are not interchangeable.
            28 -> ZapmapScreenKt.`$r8$lambda$WKL2FvlhmmdlSYEFNzc2_jGqMSM`()
            else -> ZapmapScreenKt.`$r8$lambda$gTmKsH6ZcTNGLo4oYgL7S8sy6JA`()
        }
    }
}
