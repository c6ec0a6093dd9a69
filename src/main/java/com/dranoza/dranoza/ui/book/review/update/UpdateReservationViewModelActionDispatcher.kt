/*
 * Adapts one UpdateReservationViewModel to a no-argument function: invoke() picks a static lambda
 * helper on the view model by classId and returns its result, so a single class can stand in for
 * nine different callbacks.
 */
package com.dranoza.dranoza.ui.book.review.update

internal class UpdateReservationViewModelActionDispatcher(
    private val model: UpdateReservationViewModel,
    private val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any classId other than 0 to 7, negatives included, runs lambda8.
        return when (classId) {
            0 -> UpdateReservationViewModel.lambda0(model)
            1 -> UpdateReservationViewModel.lambda1(model)
            2 -> UpdateReservationViewModel.lambda2(model)
            3 -> UpdateReservationViewModel.lambda3(model)
            4 -> UpdateReservationViewModel.lambda4(model)
            5 -> UpdateReservationViewModel.lambda5(model)
            6 -> UpdateReservationViewModel.lambda6(model)
            7 -> UpdateReservationViewModel.lambda7(model)
            else -> UpdateReservationViewModel.lambda8(model)
        }
    }
}
