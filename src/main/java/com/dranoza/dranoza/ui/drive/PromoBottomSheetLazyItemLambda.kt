/*
 * A single Function4 object stands in for several four-argument bodies: classId, fixed at
 * construction, picks which one invoke runs, and captured carries the one value that body uses
 * from outside. Cases 0, 4 and the default hand a LazyItemScope, an Int, a Composer and change
 * flags to item functions defined elsewhere. Case 1 runs a three-argument composable inside a
 * skippable group, case 2 resolves a typeface for paragraph intrinsics, and case 3 builds a SQLite
 * cursor. Every case casts captured and the arguments to its own types, so a classId paired with
 * the wrong arguments throws ClassCastException.
 */
package com.dranoza.dranoza.ui.drive

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.OpaqueKey
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import coil.network.RealNetworkObserver
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityViewKt
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem
import com.dranoza.dranoza.ui.rewards.ChallengeDetailViewState
import com.dranoza.dranoza.ui.rewards.challenge.ChallangeBottomSheetKt
import java.util.Objects

/**
 * Four-argument function that runs one of several lambda bodies, chosen by [classId],
 * with [captured] as the captured value.
 */
class PromoBottomSheetLazyItemLambda(val captured: Any?, val classId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (classId) {
            0 -> return PromoBottomSheetKt.couponItemLambda(
                captured as PromoScreenItem.CouponViewState,
                p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int
            )
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = captured as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as LazyItemScope
                val composer = p3 as Composer
                var dirty = p4 as Int
                // When bits 1 and 2 are both clear, the caller gave no change info for scope, so
                // it is worked out here: 4 if the composer sees a changed scope, else 2. For
                // example, dirty 0 with an unchanged scope becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // The first argument is false only when dirty and 0x83 equals 130, that is bits 1
                // and 7 set with bit 0 clear; otherwise the group's content is skipped.
                if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Only bits 1 to 3 are handed on as the inner function's flags; for example,
                    // dirty 0x86 gives 6.
                    function.invoke(scope, composer, dirty and 0xe)
                } else {
                    // Skipping keeps the group's earlier output in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val intrinsics = captured as AndroidParagraphIntrinsics
                val family = p1 as FontFamily
                val weight = p2 as FontWeight
                val style = p3 as FontStyle
                val synthesis = p4 as FontSynthesis
                val fontFamilyResolver = intrinsics.fontFamilyResolver
                val value = style.value
                val value1 = synthesis.value
                val result = (fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(family, weight, value, value1)
                val typeface: Typeface
                if (result !is TypefaceResult.Immutable) {
                    // Non-immutable results are tracked so later font loads can invalidate the paragraph.
                    val tracker = RealNetworkObserver(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.networkCallback as Typeface
                } else {
                    // An immutable result is used directly, and resolvedTypefaces keeps its
                    // previous value.
                    typeface = result.value as Typeface
                }
                return typeface
            }
            3 -> {
                val query = captured as SupportSQLiteQuery
                // p1 is never read; the remaining arguments follow the order of
                // SQLiteDatabase.CursorFactory.newCursor.
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery?
                query.bindTo(FrameworkSQLiteProgram(Objects.requireNonNull(sqliteQuery)))
                // The query's arguments were bound onto sqliteQuery above; a null sqliteQuery
                // fails in requireNonNull before any cursor exists.
                return SQLiteCursor(driver, editTable, sqliteQuery)
            }
            // Case 4 and the default forward the four arguments unchanged; any classId above 4, or
            // below 0, falls to the default.
            4 -> return VehicleAvailabilityViewKt.listItemLambda(
                captured as List<*>, p1 as LazyItemScope,
                p2 as Int, p3 as Composer, p4 as Int
            )
            else -> return ChallangeBottomSheetKt.challengeDetailItemLambda(
                captured as ChallengeDetailViewState,
                p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int
            )
        }
    }
}
