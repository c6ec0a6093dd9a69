/*
 * A no-argument function whose invoke calls one of thirty static no-argument functions and returns
 * that function's result. The int given to the constructor picks the target and never changes
 * afterwards, so each instance always calls the same function. The targets belong to
 * PromoBottomSheetKt, TripDetailFragment, DeveloperSettingsFragment, LocateVehicleScreenKt and
 * several late-return screen files, grouped by consecutive ids.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment;
import com.dranoza.dranoza.ui.dev.DeveloperSettingsFragment;
import com.dranoza.dranoza.ui.drive.checkinhub.*;
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.*;
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.*;
import com.dranoza.dranoza.ui.drive.latereturn.error.*;
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.*;

import kotlin.jvm.functions.Function0;

public final class PromoBottomSheetStaticCallbackLambda implements Function0 {
    /**
     * Selects the target in invoke; it is final and set only by the constructor.
     */
    public final int $r8$classId;

    /**
     * The value is not range-checked: ids other than 0 to 28 select the default branch.
     */
    public PromoBottomSheetStaticCallbackLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, new PromoBottomSheetStaticCallbackLambda(3).invoke() calls the second of
        // the four DeveloperSettingsFragment functions.
        switch (this.$r8$classId) {
            // Ids 0 and 7 both call into PromoBottomSheetKt, each to a different function.
            case 0:
                return PromoBottomSheetKt.$r8$lambda$6qooOva05__B2EttShaR5gXDxSw();
            case 1:
                return TripDetailFragment.$r8$lambda$yDLxWXCzFVxVDSpriHYSt5sFwHY();
            // Ids 2 to 5 go to DeveloperSettingsFragment.
            case 2:
                return DeveloperSettingsFragment.$r8$lambda$Rn_jIfwNPI0rGfV8gk9DuSX7iYc();
            case 3:
                return DeveloperSettingsFragment.$r8$lambda$sx15FZcTzbkj8WKRtCz4NCvo_P0();
            case 4:
                return DeveloperSettingsFragment.$r8$lambda$VDfRfc8puRo0JBnGwYJf2I7U0_c();
            case 5:
                return DeveloperSettingsFragment.$r8$lambda$LdtXizJpvxkFEz6EBWW7FcJWxaY();
            case 6:
                return LocateVehicleScreenKt.$r8$lambda$Z5YK7mCfiT2OsrIVlQzpdsG492Y();
            case 7:
                return PromoBottomSheetKt.$r8$lambda$vVVEVFRkteEXyW7TK9XchJGY20A();
            // Ids 8 to 14 go to EnjoyYourTripScreenKt.
            case 8:
                return EnjoyYourTripScreenKt.$r8$lambda$CkoxvPM1QFvjdoIld3ukIZ1ovKw();
            case 9:
                return EnjoyYourTripScreenKt.$r8$lambda$dRhS0_GlIxz1_fUfuwldaJ362BI();
            case 10:
                return EnjoyYourTripScreenKt.$r8$lambda$_NgYbQX_I2Qysj8cwf_SizIIXxo();
            case 11:
                return EnjoyYourTripScreenKt.$r8$lambda$rnEeZNYH_9__BVOuLI6ZShg_61c();
            case 12:
                return EnjoyYourTripScreenKt.$r8$lambda$1NJ90ZMmEQ_XsxMP9jmMUcg8vXI();
            case 13:
                return EnjoyYourTripScreenKt.$r8$lambda$Ai0kgQsQ_eMtUTgqkOB2XJSGfjk();
            case 14:
                return EnjoyYourTripScreenKt.$r8$lambda$oGE0AEShvAx04UTcq80nPNmquCQ();
            // Ids 15 to 17 go to CancelTripOrKeepTripScreenKt.
            case 15:
                return CancelTripOrKeepTripScreenKt.$r8$lambda$A_sPOk_XZQAPcHO3jToBG_j827w();
            case 16:
                return CancelTripOrKeepTripScreenKt.$r8$lambda$lIm0c2W9VR7_S9EmIw_IiiXayQE();
            case 17:
                return CancelTripOrKeepTripScreenKt.$r8$lambda$tjZ43qOMQhYfGs6kEkP61NqJuiE();
            // Ids 18 to 23 go to ChangeCarOrCancelTripScreenKt.
            case 18:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$WlEi_5bt_8fW4wynEFuce3_JfP8();
            case 19:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$LcBcYvokq32PYC_JuuQ8R_uy2JI();
            case 20:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$Nlt_hPpLV65v7yxViB3XG3ZZBLE();
            case 21:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$SVfffc_aG3ZoDcg3gBdYKNujzXA();
            case 22:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$veYJEQI9MwcHycTm_yJ41ESiet0();
            case 23:
                return ChangeCarOrCancelTripScreenKt.$r8$lambda$3Oq_1A6ybOSYNAYsuLe7am9_YeY();
            // Ids 24 to 27 go to HelpOptionErrorScreenKt.
            case 24:
                return HelpOptionErrorScreenKt.$r8$lambda$gjhSLTM9RbTFwYqe_5cCE99WFTA();
            case 25:
                return HelpOptionErrorScreenKt.$r8$lambda$QPRx4E6M2CmA04uMn8RY2_9EGTU();
            case 26:
                return HelpOptionErrorScreenKt.$r8$lambda$zFMJq2Vo_mxZQAhAOo2O9Po1oTM();
            case 27:
                return HelpOptionErrorScreenKt.$r8$lambda$6au9Zxka58ek8q9swCC1BbhKSb8();
            // Ids 28 and the default both call into ThankYouWaitingScreenKt.
            case 28:
                return ThankYouWaitingScreenKt.$r8$lambda$Bpjomui1DwZ5IdTNhRWdeTIAcDw();
            // Reached by every id not matched above, negative ones included.
            default:
                return ThankYouWaitingScreenKt.$r8$lambda$NYcXG3pGdphFUoz74a47aCE9AP4();
        }
    }
}
