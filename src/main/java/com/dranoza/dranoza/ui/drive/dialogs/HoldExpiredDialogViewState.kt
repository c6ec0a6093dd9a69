/*
 * Immutable state for the hold-expired dialog: flags for loading, errors, refresh and nearby-car
 * search, plus detail and cost text, all defaulting off or empty.
 */
package com.dranoza.dranoza.ui.drive.dialogs

data class HoldExpiredDialogViewState(val showLoadingIndicator: Boolean = false,
                                      val showReservationError: Boolean = false,
                                      val reservationErrorDetail: String = "",
                                      val refreshDriveFragment: Boolean = false,
                                      val findCarsNearby: Boolean = false,
                                      val addHoldCost: CharSequence = "")
