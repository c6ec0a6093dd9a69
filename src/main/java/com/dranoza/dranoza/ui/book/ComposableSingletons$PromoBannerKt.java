/*
 * Supplies row content that shows the see_details_button string in the body2 text style, as a
 * single composable lambda with a RowScope receiver. The lambda is built once in a static field
 * and returned by its getter, so each caller gets the same instance.
 */
package com.dranoza.dranoza.ui.book;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dranoza.android.uicomponents.theme.TypeKt;
import com.dranoza.dranoza.R;
import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$PromoBannerKt {
   public static final ComposableSingletons$PromoBannerKt INSTANCE = new ComposableSingletons$PromoBannerKt();
   private static Function3<RowScope, Composer, Integer, Unit> lambda_9121009 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-9121009, false,
         (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> lambda_9121009$lambda_0(scope, composer, changed));

   private static final Unit lambda_9121009$lambda_0(RowScope scope, Composer composer, int changed) {
      // The lambda skips through skipToGroupEnd when the masked changed bits equal 16 and skipping
      // is allowed. The RowScope receiver is never read and the text comes only from resources, so
      // a skipped group still shows the same label.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         OpaqueKey invocation = ComposerKt.invocation;
         TextKt.Text__4IGK_g(
            UnsignedKt.stringResource(composer, R.string.see_details_button),
            null,
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            1,
            0,
            TypeKt.body2,
            composer,
            0,
            3072,
            57342
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$_9121009$dranoza_release() {
      return lambda_9121009;
   }
}
