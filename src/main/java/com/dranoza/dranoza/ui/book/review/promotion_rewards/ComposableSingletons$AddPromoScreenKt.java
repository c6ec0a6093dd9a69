/*
 * Holds three reusable composable bodies for the promo-code screen: a hint text from the promo
 * hint string, an empty text, and a back-arrow icon tinted with the primary colour. Three static
 * fields are each built once at class load through composableLambdaInstance, each with its own
 * numeric key and constructor argument, and are exposed through the getters. Three static
 * forwarders hand the composer and flags to the private bodies. Each body draws only when the
 * composer says it should, and otherwise skips to the end of its group.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.dranoza.android.uicomponents.theme.ColorKt;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapScreenKt$$ExternalSyntheticLambda10;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AddPromoScreenKt {
    /**
     * Single shared instance through which callers reach the getters, because the getters are
     * instance methods while the fields are static.
     */
    public static final ComposableSingletons$AddPromoScreenKt INSTANCE = new ComposableSingletons$AddPromoScreenKt();
    /**
     * Built once at class initialisation and not reassigned by the code shown, so every call to
     * its getter returns the same object.
     */
    private static Function2<Composer, Integer, Unit> lambda$1846907776 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1846907776,
            false, new ZapmapScreenKt$$ExternalSyntheticLambda10(14));
    private static Function2<Composer, Integer, Unit> lambda$1294904364 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1294904364,
            false, new ZapmapScreenKt$$ExternalSyntheticLambda10(15));
    private static Function2<Composer, Integer, Unit> _lambda$_1630792498 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1630792498,
            false, new ZapmapScreenKt$$ExternalSyntheticLambda10(16));

    /**
     * Forwards to the back-arrow body; the next two forwarders do the same for the hint body and
     * the empty-text body.
     */
    public static Unit $r8$lambda$N7QHfnVxkCNOKiUy4pmeR9eaLJQ(Composer composer, int changed) {
        return lambda__1630792498$lambda$2(composer, changed);
    }

    public static Unit $r8$lambda$fwsr8nF3t_TxUVQHc2P3o0Fu1qs(Composer composer, int changed) {
        return lambda_1846907776$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$wngU73zaQIbIxwaWRS34Qr2rMfo(Composer composer, int changed) {
        return lambda_1294904364$lambda$1(composer, changed);
    }

    // Empty text
    private static final Unit lambda_1294904364$lambda$1(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2, and bit 0 is
        // passed as the second. For example, changed 2 or 6 gives false with 0, while 3 gives true
        // with 1.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OpaqueKey invocation = ComposerKt.invocation;
            TextKt.Text__4IGK_g("", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            // When not executing, the group's earlier output is kept instead of being emitted
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Promo code hint text
    private static final Unit lambda_1846907776$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OpaqueKey invocation = ComposerKt.invocation;
            TextKt.Text__4IGK_g(UnsignedKt.stringResource(composer, R.string.promo_edit_text_hint), null, 0L, 0L, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Back arrow icon
    private static final Unit lambda__1630792498$lambda$2(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OpaqueKey invocation = ComposerKt.invocation;
            // The cancel string is passed as the icon's content description, so it labels the icon
            // for accessibility rather than showing as text.
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back_24dp_green, composer,
                    0);
            long colorPrimary = ColorKt.colorPrimary;
            IconKt.Icon_ww6aTOc(painter, UnsignedKt.stringResource(composer, R.string.cancel), null, colorPrimary,
                    composer, 8, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field directly.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1630792498$dranoza_release() {
        return _lambda$_1630792498;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1294904364$dranoza_release() {
        return lambda$1294904364;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1846907776$dranoza_release() {
        return lambda$1846907776;
    }
}
