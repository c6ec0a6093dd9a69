/*
 * The two looks PaymentErrorView can take: WARNING uses the yellow backgrounds and ERROR the red
 * ones.
 */
package com.dranoza.dranoza.ui.account

enum class PaymentErrorViewStatus {
    WARNING,
    ERROR
}
