package com.dranoza.android.uicomponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.dranoza.android.uicomponents.theme.ThemeKt;
import com.dranoza.dranoza.ui.rewards.RedeemTooltipKt$$ExternalSyntheticLambda4;

import kotlin.jvm.functions.Function0;

public abstract class BottomButtonKt {
    public static final void BottomButton(Modifier modifier, String str, Function0 function0, Composer composer, int i, int i2) {
        // Throws NullPointerException on a null str or function0 before any group is opened.
        str.getClass();
        function0.getClass();
        Composer composerImpl = composer.startRestartGroup(-542777875);
        // Worked example: if str and function0 are unchanged, modifier is left to its default (bit 0
        // of i2 set) and bit 0 of i is clear, changed is 2|16|0x180 = 0x192, and 0x192 & 0x93 = 146,
        // so the body may skip. A changed str gives 0x194 & 0x93 = 0x90, which forces it to run.
        int changed = (composerImpl.changed(str) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16)
                | ((i2 & 1) != 0 ? 0x180 : (composerImpl.changed(modifier) ? 0x100 : 0x80));
        if (composerImpl.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion_2;
            }
            OpaqueKey invocation = ComposerKt.invocation;
            ThemeKt.DranozaTheme(ComposableLambdaKt.rememberComposableLambda(766601986,
                    new RedeemTooltipKt$$ExternalSyntheticLambda4(modifier, function0, str), composerImpl), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // This runs on both branches, so every startRestartGroup is closed.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RedeemTooltipKt$$ExternalSyntheticLambda4(str, function0, modifier, i, i2);
        }
    }
}
