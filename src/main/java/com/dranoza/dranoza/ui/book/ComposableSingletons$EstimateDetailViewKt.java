/*
 * Holds two composable lambdas that each draw the same ic_info_updated icon, tinted
 * iconNeutralMedium, with no content description. composableLambdaInstance wraps each lambda once,
 * in a static field set when the class is initialised. The getters hand back that same instance on
 * every call, so composition code receives a stable object rather than a new lambda each time. The
 * two bodies are identical and differ only in their keys and field names.
 */
package com.dranoza.dranoza.ui.book;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.dranoza.android.uicomponents.theme.ColorKt;
import com.dranoza.dranoza.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$EstimateDetailViewKt {
   public static final ComposableSingletons$EstimateDetailViewKt INSTANCE = new ComposableSingletons$EstimateDetailViewKt();
   private static Function2<Composer, Integer, Unit> lambda_1105168913 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1105168913, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> lambda_1105168913$lambda_0(composer, changed));
   private static Function2<Composer, Integer, Unit> lambda_98512429 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-98512429, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> lambda_98512429$lambda_1(composer, changed));

   private static final Unit lambda_1105168913$lambda_0(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and the composer allows skipping.
      // In that case skipToGroupEnd keeps what was emitted last time, since the icon depends on no
      // inputs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         OpaqueKey invocation = ComposerKt.invocation;
         IconKt.Icon_ww6aTOc(
            PainterResources_androidKt.painterResource(R.drawable.ic_info_updated, composer, 0),
            null,
            null,
            ColorKt.iconNeutralMedium,
            composer,
            56,
            4
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_98512429$lambda_1(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         OpaqueKey invocation = ComposerKt.invocation;
         IconKt.Icon_ww6aTOc(
            PainterResources_androidKt.painterResource(R.drawable.ic_info_updated, composer, 0),
            null,
            null,
            ColorKt.iconNeutralMedium,
            composer,
            56,
            4
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * This getter is the only way to reach the shared instance from outside the class, because the
    * field is private and is assigned only at initialisation.
    */
   public final Function2<Composer, Integer, Unit> getLambda$_1105168913$dranoza_release() {
      return lambda_1105168913;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_98512429$dranoza_release() {
      return lambda_98512429;
   }
}
