package com.dranoza.dranoza.ui.book

import kotlin.jvm.internal.Ref

/**
 * Shared implementation of several no-argument lambdas that capture the same callback and
 * counter; [classId] selects which lambda runs.
 */
class SearchChoiceComposeSheetCounterCallbackDispatcher(
    val function: Function1<Int, Unit>,
    val ref: Ref.IntRef,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val ref = this.ref
        val function = this.function
        // Ids 0 to 2 pick their own lambda. Any other id, including negative ones, falls through
        // to lambda0.
        return when (classId) {
            0 -> lambda1(function, ref)
            1 -> lambda2(function, ref)
            2 -> lambda3(function, ref)
            else -> lambda0(function, ref)
        }
    }
}
