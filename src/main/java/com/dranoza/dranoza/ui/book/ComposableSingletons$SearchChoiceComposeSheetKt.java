/*
 * Provides one composable lambda that emits nothing. It is created once in a static field and
 * returned by its getter, so every caller that needs a filler content slot shares the same
 * instance.
 */
package com.dranoza.dranoza.ui.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SearchChoiceComposeSheetKt {
   public static final ComposableSingletons$SearchChoiceComposeSheetKt INSTANCE = new ComposableSingletons$SearchChoiceComposeSheetKt();
   private static Function2<Composer, Integer, Unit> lambda_189169830 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(189169830, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> lambda_189169830$lambda_0(composer, changed));

   // Empty content slot
   private static final Unit lambda_189169830$lambda_0(Composer composer, int changed) {
      // Even with no content, the lambda keeps the composer's group protocol: when nothing changed
      // and skipping is allowed, it still calls skipToGroupEnd.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         OpaqueKey invocation = ComposerKt.invocation;
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function2<Composer, Integer, Unit> getLambda$189169830$dranoza_release() {
      return lambda_189169830;
   }
}
