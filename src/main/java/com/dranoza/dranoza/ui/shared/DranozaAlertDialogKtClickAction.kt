package com.dranoza.dranoza.ui.shared

class DranozaAlertDialogKtClickAction(
    val firstAction: Function0<Unit>,
    val label: String,
    val secondAction: Function0<Unit>,
    val classId: Int,
) : Function0<Unit> {

    // classId picks which of the two dialog click lambdas runs
    override fun invoke(): Unit = when (classId) {
        // Only classId 0 picks clickLambda; every other value runs clickLambda1.
        0 -> clickLambda(firstAction, label, secondAction)
        else -> clickLambda1(firstAction, label, secondAction)
    }
}
