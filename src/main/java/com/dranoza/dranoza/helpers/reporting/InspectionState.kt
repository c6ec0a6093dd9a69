package com.dranoza.dranoza.helpers.reporting

/**
 * Inspection stages, each flagging a running timer and a visible inspection button; only the
 * start, finish and edit stages run the timer.
 */
enum class InspectionState(
    val timerInProgress: Boolean,
    val showInspectionButton: Boolean
) {
    NOT_APPLICABLE(false, false),
    AT_THE_CAR(false, true),
    INITIAL_UNLOCKING(false, true),
    START_INSPECTION(true, true),
    FINISH_INSPECTION(true, true),
    EDIT_INSPECTION(true, true),
    FINISHED_INSPECTION(false, false),
    ALLOWED_TIME_EXCEEDED(false, false)
}
