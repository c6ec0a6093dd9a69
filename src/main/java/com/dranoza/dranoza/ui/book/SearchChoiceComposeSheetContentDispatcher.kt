/*
 * Lets one class serve as several composable content lambdas. Each instance holds seven untyped
 * slots, the caller's changed flags and a case number. The secondary constructors place their
 * arguments into the slots in a shuffled order. Invoke then reads the slots back so that
 * helpOptionLambda, rewardDetailsLambda or addPromoLambda receives them in the constructor's own
 * order. Cases 0 and 1 can only be built through the primary constructor and go to lambda4 or to a
 * ComposableLambdaImpl held in the first slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.dranoza.ui.book

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import com.dranoza.dranoza.ui.book.review.promotion_rewards.addPromoLambda
import com.dranoza.dranoza.ui.drive.latereturn.error.helpOptionLambda
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda

/**
 * Shared implementation of several composable content lambdas. The captured values are kept in
 * generic slots; [classId] selects which content runs and how the slots are read.
 */
class SearchChoiceComposeSheetContentDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val changedFlags: Int,
    val classId: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * Builds case 3. The first function goes last into `seventh` and function3 goes into `second`.
     * Invoke reads first, seventh, third, fourth, fifth, second, sixth, which restores this
     * parameter order.
     */
    constructor(
        state: State<*>,
        function: Function0<*>,
        function1: Function0<*>,
        function2: Function0<*>,
        snackbarHostState: SnackbarHostState,
        function3: Function1<*, *>,
        function4: Function0<*>,
        changedFlags: Int,
    ) : this(state, function3, function1, function2, snackbarHostState, function4, function, changedFlags, 3)

    /**
     * Builds case 4, which invoke handles in its else branch. Invoke reads seventh, third through
     * sixth, then second, which restores this parameter order.
     */
    constructor(
        state: State<*>,
        function: Function0<*>,
        function1: Function0<*>,
        function2: Function0<*>,
        function3: Function0<*>,
        function4: Function0<*>,
        function5: Function1<*, *>,
        changedFlags: Int,
    ) : this(state, function5, function1, function2, function3, function4, function, changedFlags, 4)

    /**
     * Builds case 2. Invoke reads second, seventh, third, fourth, fifth, sixth, which restores
     * this parameter order, with the SnackbarHostState last.
     */
    constructor(
        state: State<*>,
        function: Function1<*, *>,
        function1: Function0<*>,
        function2: Function1<*, *>,
        function3: Function0<*>,
        function4: Function0<*>,
        snackbarHostState: SnackbarHostState,
        changedFlags: Int,
    ) : this(state, function, function2, function3, function4, snackbarHostState, function1, changedFlags, 2)

    /**
     * The function-type casts check only that a slot holds a function of the right arity. A wrong
     * parameter type surfaces only when the target calls that function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? {
        return when (classId) {
            // Case 0 passes the slots in storage order, with `seventh` as the only no-argument
            // function.
            0 -> lambda4(
                first as State<SearchChoiceViewState>,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                fifth as (Any?) -> Unit,
                sixth as (Any?) -> Unit,
                seventh as () -> Unit,
                changedFlags,
                composer,
                changed,
            )
            1 -> {
                val impl = first as ComposableLambdaImpl
                val isEnabled = fourth as Boolean?
                // Recomposition keeps the caller's flags and forces the "changed" bit.
                val flags = updateChangedFlags(changedFlags) or 1
                // The `changed` argument of invoke is not used here, and only the stored
                // changedFlags reach the lambda.
                impl.invoke(second, third, isEnabled, fifth, sixth, seventh, composer, flags)
                Unit
            }
            2 -> addPromoLambda(
                first as State<Nothing>,
                second as (Any?) -> Unit,
                seventh as () -> Unit,
                third as (Any?) -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as SnackbarHostState,
                changedFlags,
                composer,
                changed,
            )
            3 -> helpOptionLambda(
                first as State<Nothing>,
                seventh as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as SnackbarHostState,
                second as (Any?) -> Unit,
                sixth as () -> Unit,
                changedFlags,
                composer,
                changed,
            )
            else -> rewardDetailsLambda(
                first as State<Nothing>,
                seventh as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                second as (Any?) -> Unit,
                changedFlags,
                composer,
                changed,
            )
        }
    }
}
