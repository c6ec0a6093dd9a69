/*
 * Names three alert outcomes: confirm, cancel and dismiss.
 */
package com.dranoza.dranoza.ui.shared

enum class AlertActionType {
    CONFIRM, CANCEL, DISMISS
}
