/*
 * Calls one of thirty Composer-taking functions picked by a selector, forwarding a stored int as
 * first argument and the Composer and Int received by invoke. Both ints are fixed at construction;
 * invoke casts its arguments once before choosing, so every branch gets the same Composer and Int.
 * The targets come from several screen files in the drive and booking packages, grouped by
 * selector ranges.
 */
package com.dranoza.dranoza.ui.drive;

import androidx.compose.runtime.Composer;
import com.dranoza.dranoza.ui.book.review.reviewandreserve.*;
import com.dranoza.dranoza.ui.drive.checkinhub.*;
import com.dranoza.dranoza.ui.drive.dialogs.*;
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.*;
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.*;
import com.dranoza.dranoza.ui.drive.latereturn.error.*;
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.*;
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.*;
import com.dranoza.dranoza.ui.drive.vehiclelocation.*;
import com.dranoza.dranoza.ui.drive.zapmap.*;

import kotlin.jvm.functions.Function2;

public final class PromoBottomSheetComposableLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;

    /**
     * Argument order is swapped relative to the fields: the first parameter becomes f$0 and the
     * second the selector, so new PromoBottomSheetComposableLambda(7, 3) calls the case 3 target
     * with 7.
     */
    public PromoBottomSheetComposableLambda(int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int i2 = this.f$0;
        Composer composer = (Composer) obj;
        // Unboxes the second argument; a null or non-Integer value throws before any target runs,
        // as does a first argument that is not a Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            // Selectors 0 and 4 go to PromoBottomSheetKt, 1 and 2 to TotalCostLineScreenKt, and 3
            // to LocateVehicleScreenKt.
            case 0:
                return PromoBottomSheetKt.$r8$lambda$1JQA4C6wdK_IlCnMYrEg_7BOz0s(i2, composer, intValue);
            case 1:
                return TotalCostLineScreenKt.$r8$lambda$qWp5sUgO6omANZRq5jG9jDNrqt8(i2, composer, intValue);
            case 2:
                return TotalCostLineScreenKt.$r8$lambda$oKgPhpGDT9PSzsYknsafoHWrLjM(i2, composer, intValue);
            case 3:
                return LocateVehicleScreenKt.$r8$lambda$8c_bhvAAYOQ3TRMzIK0EE6z9qZg(i2, composer, intValue);
            case 4:
                return PromoBottomSheetKt.$r8$lambda$9uJE8BYn276PeXpFGrTdmzK_2oI(i2, composer, intValue);
            // Selectors 5 through 11 all go to EnjoyYourTripScreenKt targets.
            case 5:
                return EnjoyYourTripScreenKt.$r8$lambda$TiCqc_2f4Uss_wT6vr_H7GQSQsg(i2, composer, intValue);
            case 6:
                return EnjoyYourTripScreenKt.$r8$lambda$dXzcaEBAI3p9MFsO1OPUdpsl490(i2, composer, intValue);
            case 7:
                return EnjoyYourTripScreenKt.$r8$lambda$2e9vzj77BEqjy7gCR_o4yT15k3s(i2, composer, intValue);
            case 8:
                return EnjoyYourTripScreenKt.$r8$lambda$kEYY5ugY4GBgfVFGTIcsuPoA2P0(i2, composer, intValue);
            case 9:
                return EnjoyYourTripScreenKt.$r8$lambda$Gsl38pvWdOTLCyQKDk1_HHWeXcU(i2, composer, intValue);
            case 10:
                return EnjoyYourTripScreenKt.$r8$lambda$wQxwJ_BuKpJKrRoFt9G9I9rVeRs(i2, composer, intValue);
            case 11:
                return EnjoyYourTripScreenKt.$r8$lambda$eFAjCTanKIfir47Q5V6FZprn68Y(i2, composer, intValue);
            // Selectors 12 to 18 cover LateReturnBottomSheetKt (12), CancelTripOrKeepTripScreenKt
            // (13), ChangeCarOrCancelTripScreenKt (14, 15), HelpOptionErrorScreenKt (16) and
            // ThankYouWaitingScreenKt (17, 18).
            case 12:
                return LateReturnBottomSheetKt.$r8$lambda$7lCDrQTW141eELxFFuxft6DgC_M(i2, composer, intValue);
            case 13:
                return CancelTripOrKeepTripScreenKt.$r8$lambda$fkM2Tf1i2nKO05QQ9sRwTm1Bqv0(i2, composer, intValue);
            case 14:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$9pEVNE00dBkqdY9z9l46hvPajko(i2, composer, intValue);
            case 15:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$Cq0HZoO6gHFFOfsGLFnUDn4ABa8(i2, composer, intValue);
            case 16:
                return HelpOptionErrorScreenKt.$r8$lambda$Mx_dAfHfXS_DOGq83nfLSqytbso(i2, composer, intValue);
            case 17:
                return ThankYouWaitingScreenKt.$r8$lambda$uC_J42g11vjmCs5ZAgtbsjcfv5Q(i2, composer, intValue);
            case 18:
                return ThankYouWaitingScreenKt.$r8$lambda$0l_isNCQMHbq8i1jDW5dytUioCc(i2, composer, intValue);
            // Selectors 19 to 22 go to WaitForCarOptionScreenKt, and 23 and 24 to
            // VehicleLocationDetailsScreenKt.
            case 19:
                return WaitForCarOptionScreenKt.$r8$lambda$s1udak61DMYPlCMAmMZaCYTTLJc(i2, composer, intValue);
            case 20:
                return WaitForCarOptionScreenKt.$r8$lambda$mhdg8_dZYe_S1eHSJgEe1Ru_mQY(i2, composer, intValue);
            case 21:
                return WaitForCarOptionScreenKt.$r8$lambda$BUHjj4NsZPVDHicEVuQfZMKM_bI(i2, composer, intValue);
            case 22:
                return WaitForCarOptionScreenKt.$r8$lambda$j9HfSJwcB5KeAQj__BADXxPaeXU(i2, composer, intValue);
            case 23:
                return VehicleLocationDetailsScreenKt.$r8$lambda$90l7DJPcpiiwy4xO9CwClk9KEKY(i2, composer, intValue);
            case 24:
                return VehicleLocationDetailsScreenKt.$r8$lambda$odZsEya_lBnu_hZ5ausWJ4WkhDM(i2, composer, intValue);
            // Selectors 25 to 28 and every unlisted value, negative included, go to ChargingViewKt
            // targets, so any out-of-range selector runs the default one.
            case 25:
                return ChargingViewKt.$r8$lambda$zV6u4T63CTTUk56RbpgrOVwJttY(i2, composer, intValue);
            case 26:
                return ChargingViewKt.$r8$lambda$CzWpRgLnX_ZebZ7WiOtZhRSs8hc(i2, composer, intValue);
            case 27:
                return ChargingViewKt.$r8$lambda$qTD8UloH94PJ9riEe5obe42BQXI(i2, composer, intValue);
            case 28:
                return ChargingViewKt.$r8$lambda$PmCr5_qh8Rt4CBTT80S_T78_AAs(i2, composer, intValue);
            default:
                return ChargingViewKt.$r8$lambda$Qkra8LJFCba3lxaPGlldChw4qZY(i2, composer, intValue);
        }
    }
}
