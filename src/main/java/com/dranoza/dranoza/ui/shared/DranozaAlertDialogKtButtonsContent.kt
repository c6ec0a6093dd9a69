/*
 * Carries two button actions and labels so that one call, given a Composer and an Int, passes them
 * all to a button content function.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.runtime.Composer

class DranozaAlertDialogKtButtonsContent(
    val firstAction: Function0<Unit>,
    val firstLabel: String,
    val secondAction: Function0<Unit>,
    val secondLabel: String,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    // classId picks which of the two dialog button lambdas runs
    override fun invoke(composer: Composer, intValue: Int): Unit = when (classId) {
        // classId 0 selects buttonsLambda; any other value, not only 1, selects buttonsLambda1.
        0 -> buttonsLambda(firstAction, firstLabel, secondAction, secondLabel, composer, intValue)
        else -> buttonsLambda1(firstAction, firstLabel, secondAction, secondLabel, composer, intValue)
    }
}
