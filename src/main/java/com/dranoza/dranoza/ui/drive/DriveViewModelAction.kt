/*
 * Wraps a DriveViewModel as a no-argument function whose invoke runs the model lambda selected by
 * classId and returns that lambda's result.
 */
package com.dranoza.dranoza.ui.drive

/** Runs one of the view model's lambdas, chosen by [classId], and returns its result. */
class DriveViewModelAction(
    val model: DriveViewModel,
    val classId: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        // Each id from 0 to 14 maps to the lambda with the same number; any other value, including
        // a negative one, runs lambda15.
        return when (classId) {
            0 -> model.lambda0()
            1 -> model.lambda1()
            2 -> model.lambda2()
            3 -> model.lambda3()
            4 -> model.lambda4()
            5 -> model.lambda5()
            6 -> model.lambda6()
            7 -> model.lambda7()
            8 -> model.lambda8()
            9 -> model.lambda9()
            10 -> model.lambda10()
            11 -> model.lambda11()
            12 -> model.lambda12()
            13 -> model.lambda13()
            14 -> model.lambda14()
            else -> model.lambda15()
        }
    }
}
