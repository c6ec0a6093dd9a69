/*
 * Adapts many composable bodies to one Function2, so a single class can stand in for composable
 * lambdas across the rewards, carousel, challenge, history and details screens. The constructor
 * captures an int and a selector. invoke casts the two incoming arguments to Composer and Integer,
 * then forwards them to the body the selector names, with the captured int placed first. The
 * object holds no state beyond its two final fields, so one instance can be invoked repeatedly
 * with the same outcome for the same inputs.
 */
package com.dranoza.dranoza.ui.rewards;

import androidx.compose.runtime.Composer;

import com.dranoza.dranoza.ui.rewards.challenge.ChallangeBottomSheetKt;
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryScreenKt;
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsScreenKt;

import kotlin.jvm.functions.Function2;

// Shared composable lambda of the rewards screens; lambdaId selects the target.
public final class RewardsCardKtRecomposer implements Function2 {
    /**
     * Selects the target body; values 0 to 28 map to fixed targets and any other value falls
     * through to the default.
     */
    public final int lambdaId;
    /**
     * Passed unchanged as the first argument to whichever body runs, ahead of the composer and the
     * incoming int.
     */
    public final int changed;

    /**
     * The parameter order is changed first, then lambdaId, the reverse of the field order, so
     * swapping the arguments silently selects a different body.
     */
    public RewardsCardKtRecomposer(int changed, int lambdaId) {
        this.changed = changed;
        this.lambdaId = lambdaId;
    }

    /**
     * Throws ClassCastException if composer is not a Composer or force is not an Integer, and
     * NullPointerException when force is null, because intValue is called on the cast result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        // Ids group by file: 0 to 4 RewardsCardKt, 5 to 8 RewardsCarouselViewKt, 9
        // RewardsHowItWorkBottomSheetKt, 10 and 11 RewardsMilestoneProgressViewKt, 12 to 17
        // RewardsScreenKt, 18 and 19 ChallangeBottomSheetKt, 20 to 27 RewardsHistoryScreenKt, and
        // 28 plus the default RewardDetailsScreenKt.
        switch (this.lambdaId) {
            case 0:
                return RewardsCardKt.$r8$lambda$wxdtVh_6OLZZR_u7H5FuMHqzK5o(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 1:
                return RewardsCardKt.$r8$lambda$1BMHB_FBqSJTEyngbJaavlD8PDU(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 2:
                return RewardsCardKt.$r8$lambda$xsgyIHRTqoJUd_Rh_458_bEl4Sg(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 3:
                return RewardsCardKt.$r8$lambda$fxfoHREUwrTvat_ywjEKlU61LeY(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 4:
                return RewardsCardKt.$r8$lambda$w89ZLyQfd1t2M5_XWV86_XuXMOY(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 5:
                return RewardsCarouselViewKt.$r8$lambda$KoP0QE71xIuLZZGebCP7kFZ7Xok(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 6:
                return RewardsCarouselViewKt.$r8$lambda$a96Wi8d46ZUbzO5RIQFJDCjMXx8(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 7:
                return RewardsCarouselViewKt.$r8$lambda$QFSp1OqUIRKEzP8Qk5Rix8LoASQ(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 8:
                return RewardsCarouselViewKt.$r8$lambda$n9nNHgVVqTWZG4ifnFDDzNsoxlo(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 9:
                return RewardsHowItWorkBottomSheetKt.$r8$lambda$uFFEq_wj0_eOl7teiO5vSzT4g50(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 10:
                return RewardsMilestoneProgressViewKt.$r8$lambda$wvL_hoilzFXGXmAXUuKj8iKCb0k(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 11:
                return RewardsMilestoneProgressViewKt.$r8$lambda$HKcVZWWS8JjhLYqJY0iFkD_lEhc(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 12:
                return RewardsScreenKt.$r8$lambda$3s14LKuX0dxojWt5sI1aemjYLx0(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 13:
                return RewardsScreenKt.$r8$lambda$k4eX26Uc3IP8TbFwBZew1f9VurU(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 14:
                return RewardsScreenKt.$r8$lambda$DMKXrdnqkjFWSFgRyO0xIhdPd48(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 15:
                return RewardsScreenKt.$r8$lambda$HbQUwJOEK857YGlx1PYPCnMKWMc(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 16:
                return RewardsScreenKt.$r8$lambda$ncySnZlz3XkJ26_CTFhCsWKNjss(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 17:
                return RewardsScreenKt.$r8$lambda$O4SCsZ1Mg4GA_fBwz3No1BIhM34(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 18:
                return ChallangeBottomSheetKt.$r8$lambda$WDRDhvm2nTo4enTaEYoUOe2XdG8(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 19:
                return ChallangeBottomSheetKt.$r8$lambda$_DAcKx5PHcCmM_pfuSL3PwqyH8k(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 20:
                return RewardsHistoryScreenKt.$r8$lambda$X8d3U72BB17W_lXgAU9mBOmzyFQ(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 21:
                return RewardsHistoryScreenKt.$r8$lambda$iWy5edB20StcqNzpBz9oetQnbQ8(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 22:
                return RewardsHistoryScreenKt.$r8$lambda$f_Xl6P0guzrNzcIGoP_SxC1ZrLc(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 23:
                return RewardsHistoryScreenKt.$r8$lambda$E60Rzj5XCdGI601ddA7ye3zd21E(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 24:
                return RewardsHistoryScreenKt.$r8$lambda$8RCzYR9IY3YxV8lEnzz69_nZHlU(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 25:
                return RewardsHistoryScreenKt.$r8$lambda$H5jbNOVbUEuia1iZ0JigvZbdlsg(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 26:
                return RewardsHistoryScreenKt.$r8$lambda$OhH9iG0zOzlWjDuElCSiT6p_5xs(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 27:
                return RewardsHistoryScreenKt.$r8$lambda$xb2wGJxpQzAb8DowVKM0KUqgGR4(this.changed, (Composer) composer, ((Integer) force).intValue());
            case 28:
                return RewardDetailsScreenKt.$r8$lambda$xFsy0kIHEwgp6THvu_0sYLu5_n0(this.changed, (Composer) composer, ((Integer) force).intValue());
            // Catches 29 and every out-of-range id, such as -1 or 30, so a bad selector runs this
            // details body instead of failing.
            default:
                return RewardDetailsScreenKt.$r8$lambda$1kuEfdBlBrqXVLkam9nKk58D4xE(this.changed, (Composer) composer, ((Integer) force).intValue());
        }
    }
}
