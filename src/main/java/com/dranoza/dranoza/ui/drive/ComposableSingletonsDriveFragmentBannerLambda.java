/*
 * Four-argument function object whose int id, stored at construction, selects one of four
 * behaviours on invoke. Id 0 calls a ComposableSingletons$DriveFragmentKt function with an
 * AnimatedContentScope, BannerData, Composer and Integer. Id 1 builds a new
 * PlatformSelectionBehaviorsImpl from a CoroutineContext, Context, SelectedTextType and
 * LocaleList. Id 2 and every other id call ComposableSingletons$RewardsHistoryScreenKt functions
 * with a LazyItemScope, two Integers and a Composer.
 */
package com.dranoza.dranoza.ui.drive;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import com.dranoza.android.uicomponents.BannerData;
import com.dranoza.dranoza.ui.rewards.history.ComposableSingletons$RewardsHistoryScreenKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletonsDriveFragmentBannerLambda implements Function4 {
    public final int $r8$classId;

    public ComposableSingletonsDriveFragmentBannerLambda(int classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The arguments arrive untyped, so each case casts them, and a mismatched argument throws
        // ClassCastException. Ids other than 0, 1 and 2, for example 3 or -1, fall to the default
        // branch.
        switch ($r8$classId) {
            case 0:
                return ComposableSingletons$DriveFragmentKt.$r8$lambda$4qk1auCwKfXkROmu1VInyNHkrl0((AnimatedContentScope) p1,
                        (BannerData) p2, (Composer) p3, (Integer) p4);
            case 1:
                {
                    // Case 1 builds a fresh object on every call rather than returning a stored
                    // one.
                    CoroutineContext coroutineContext = (CoroutineContext) p1;
                    Context context = (Context) p2;
                    SelectedTextType selectedTextType = (SelectedTextType) p3;
                    LocaleList localeList = (LocaleList) p4;
                    return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextType, localeList);
                }
            case 2:
                return ComposableSingletons$RewardsHistoryScreenKt.$r8$lambda$quGML0IbY_mz1vblfEZK3AEgXo0((LazyItemScope) p1,
                        (Integer) p2, (Composer) p3, (Integer) p4);
            default:
                return ComposableSingletons$RewardsHistoryScreenKt.$r8$lambda$A3_d00f_BNs_EKhUwXYeDzSINn4((LazyItemScope) p1,
                        (Integer) p2, (Composer) p3, (Integer) p4);
        }
    }
}
