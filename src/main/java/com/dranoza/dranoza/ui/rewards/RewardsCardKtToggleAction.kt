/*
 * Turns a captured Boolean callback and value into a no-argument action; id 0 defers to the card
 * toggle handler, and every other id calls back with the negated value.
 */
package com.dranoza.dranoza.ui.rewards

class RewardsCardKtToggleAction(
    val function: Function1<Boolean, *>,
    val value: Boolean,
    val lambdaId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (lambdaId) {
            0 -> onRewardsCardToggleClick(function, value)
            else -> {
                // Reports the flipped value to the callback
                function.invoke(!value)
                Unit
            }
        }
    }
}
