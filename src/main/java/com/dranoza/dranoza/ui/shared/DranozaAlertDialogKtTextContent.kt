package com.dranoza.dranoza.ui.shared

import androidx.compose.runtime.Composer

class DranozaAlertDialogKtTextContent(
    val text: String,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    // classId picks which of the two dialog text lambdas runs
    override fun invoke(composer: Composer, intValue: Int): Unit = when (classId) {
        // Only classId 0 selects textLambda; every other value, negatives included, runs
        // textLambda1.
        0 -> textLambda(text, composer, intValue)
        else -> textLambda1(text, composer, intValue)
    }
}
